/*
 * Builds a generic page inside a sliding layout: a header with the title and optional retry and
 * refresh buttons, an optional tab row, a content frame and a bottom menu bar. onCreate reads the
 * ActionItem and InnerItem extras, then either shows a result holder passed in the intent or loads
 * the action on a worker thread and posts the result back through handler. showView picks a
 * content view by the holder's view type and then takes the result status's actions as the menu.
 * Content views and subclasses register callbacks, and the lifecycle methods forward to each one
 * only when it is set.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client2022346.component.LayoutRelative;
import cn.ralrotra.client2022346.component.ModulePageLayout;
import cn.ralrotra.client2022346.view.*;

import unnamed.*;

/**
 * 通用页面：标题栏、分组标签、内容区和底部导航栏；内容区显示动作结果对应的页面。
 */
public class BaseActivity extends Activity {
	/**
	 * Content area between the tab row and the menu bar; showView and subclasses add their page
	 * view here once super.onCreate has returned.
	 */
	public FrameLayout container;
	public ImageLoader imageLoader = new ImageLoader();
	public Integer defaultImage = R.drawable.icon;
	/**
	 * Root view of the window; page sits inside it, and its width is the distance moveBy must
	 * reach before the page closes.
	 */
	public LayoutRelative slidingLayout;
	public BaseMenuBar menuBar;
	/** 需要 startActivityForResult 结果的页面在此登记。 */
	public PreferenceManager.OnActivityResultListener resultListener;
	public ActionItem actionItem;
	public InnerItem innerItem;
	private LinearLayout page;
	private TextView titleView;
	private Button retryButton, refreshButton;
	private ActionCallback loadListener;
	private Retryable retryListener;
	private RefreshCallback refreshListener;
	private DestroyCallback destroyCallback;
	private SaveStateCallback saveStateCallback;
	private Runnable pauseHelper, resumeHelper;
	private MapRestoreHelper restoreHelper;
	/**
	 * Raw list of ActionItem taken from the group or module; null when innerItem has neither.
	 */
	private ArrayList tabItems;
	private ArrayList menuActions = new ArrayList();
	/**
	 * started stays false until the first onResume, so loadListener is told only about later
	 * resumes; animating blocks the swipe callback from starting another task.
	 */
	private boolean started, animating;
	/**
	 * Horizontal translation of page built up by moveBy.
	 */
	private int offset;
	/**
	 * Created during construction on the UI thread, so posts from load's worker thread run on that
	 * thread.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 页面是白底，文字和控件用浅色主题的深色
		setTheme(android.R.style.Theme_Light_NoTitleBar);
		super.onCreate(savedInstanceState);
		MyApplication.activityStack.register(this);
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		innerItem = (InnerItem) intent.getSerializableExtra("InnerItem");
		slidingLayout = new LayoutRelative(this);
		page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(0xFFFFFFFF);
		// -1 is MATCH_PARENT, so page fills the sliding layout.
		slidingLayout.addView(page, -1, -1);
		LinearLayout header = new LinearLayout(this);
		header.setBackgroundColor(0xFF3A8FD9);
		header.setGravity(Gravity.CENTER_VERTICAL);
		titleView = new TextView(this);
		titleView.setTextColor(0xFFFFFFFF);
		titleView.setTextSize(18);
		titleView.setPadding(16, 8, 8, 8);
		// Width 0 with weight 1 lets the title take all the header space the two buttons leave.
		header.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
		retryButton = new Button(this);
		retryButton.setText(R.string.labelRetry);
		retryButton.setOnClickListener(v -> retryListener.retry());
		// Hidden until setRetryListener sets a non-null listener, so the click only happens once a
		// listener exists.
		retryButton.setVisibility(View.GONE);
		header.addView(retryButton);
		refreshButton = new Button(this);
		refreshButton.setText(R.string.actionbar_reload);
		BaseActivityHelper helper = new BaseActivityHelper(this);
		refreshButton.setOnClickListener(v -> helper.refresh());
		refreshButton.setVisibility(View.GONE);
		header.addView(refreshButton);
		page.addView(header, -1, -2);
		// Views stack in the order they are added, so the tab row lands between the header and the
		// content area.
		addTabs();
		container = new FrameLayout(this);
		// Height 0 with weight 1 gives the container all the height the header, tabs and menu bar
		// leave.
		page.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
		menuBar = new BaseMenuBar(this);
		page.addView(menuBar, -1, -2);
		setContentView(slidingLayout);
		// Falls back to the app name when no ActionItem was passed.
		setHeaderTitle(actionItem != null ? actionItem.title : getString(R.string.app_name), null);
		// Pages with displayMode 1 get no swipe callback.
		if (actionItem != null && actionItem.displayMode != 1) {
			LayoutRelative.setScrollCallback(slidingLayout, () -> {
				if (!animating) {
					// Passes the layout width and one eighth of it, at least 1; for example a
					// width of 1080 gives 135, and a width of 0 before layout still gives 1.
					new BatchProgressTask(this).execute(new Integer[] { slidingLayout.getWidth(), Math.max(1, slidingLayout.getWidth() / 8) });
				}
			});
		}
		// A result holder in the intent takes precedence and is shown without loading.
		ShareResultHolder holder = (ShareResultHolder) intent.getSerializableExtra("ApiFormShowList");
		if (holder != null) {
			showView(holder);
		} else if (actionItem != null && (!actionItem.actionId.equals("") || !actionItem.sourceId.equals("")
				|| !actionItem.url.equals(""))) {
			load();
		}
	}

	/** 分组的各项显示为标签，当前项高亮。 */
	private void addTabs() {
		// A group's items win over a module's actions.
		tabItems = innerItem == null ? null : innerItem.group != null ? innerItem.group.items
				: innerItem.module != null ? innerItem.module.actions : null;
		// With fewer than two entries there is nothing to switch between, so no tab row is added.
		if (tabItems == null || tabItems.size() < 2) {
			return;
		}
		HorizontalScrollView scroll = new HorizontalScrollView(this);
		LinearLayout tabs = new LinearLayout(this);
		scroll.addView(tabs);
		for (int i = 0; i < tabItems.size(); i++) {
			ActionItem item = (ActionItem) tabItems.get(i);
			TextView tab = new TextView(this);
			tab.setText(item.title);
			tab.setPadding(24, 12, 24, 12);
			// The tab whose index matches selectedTab is coloured as selected; with -1 none is.
			tab.setTextColor(getResources().getColor(i == selectedTab() ? R.color.text_item_selected : R.color.text_item_normal));
			tab.setOnClickListener(new ActivityIndexClickListener(this, i));
			tabs.addView(tab);
		}
		page.addView(scroll, -1, -2);
	}

	private int selectedTab() {
		// A tab matches only when both action id and title equal the current action's; the first
		// match wins, and -1 means no action or no match.
		for (int i = 0; actionItem != null && i < tabItems.size(); i++) {
			ActionItem item = (ActionItem) tabItems.get(i);
			if (item.actionId.equals(actionItem.actionId) && item.title.equals(actionItem.title)) {
				return i;
			}
		}
		return -1;
	}

	/** 在后台执行页面的动作，完成后显示结果。 */
	private void load() {
		// Analytics.loadAction runs off the UI thread, and every view change after it goes through
		// handler.
		new Thread(() -> {
			try {
				ShareResultHolder holder = Analytics.loadAction(this, actionItem.zid, actionItem.actionId,
						actionItem.sourceId, actionItem.actionParam, actionItem, false);
				handler.post(() -> {
					// A result that reports failure shows its status message with only an OK
					// button and leaves the content unchanged.
					if (holder.status.success) {
						showView(holder);
					} else {
						new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.AlertTitle)
								.setMessage(holder.status.message)
								.setPositiveButton(R.string.okay, new EmptyDialogClickListener(this)).show();
					}
				});
			} catch (Exception e) {
				// String.valueOf turns a null exception message into the text "null"; Retry calls
				// load again on a new thread, and Exit finishes the page.
				handler.post(() -> new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert)
						.setTitle(R.string.AlertTitle).setMessage(String.valueOf(e.getMessage()))
						.setPositiveButton(R.string.AlertRetry, (d, w) -> load())
						.setNegativeButton(R.string.AlertExit, (d, w) -> finish()).show());
			}
		}).start();
	}

	/** 按结果的页面类型创建页面，放入内容区。 */
	public void showView(ShareResultHolder holder) {
		// The old page is removed first, so the container holds at most one child, which
		// onBackPressed reads as child 0.
		container.removeAllViews();
		// Views get an empty ActionItem when the page has none.
		ActionItem item = actionItem != null ? actionItem : new ActionItem();
		View view;
		try {
			// A null view type or any error while building a view lands in the catch, which logs
			// it and returns with the container left empty and the menu unchanged.
			switch (holder.view) {
			case "list": {
				CListView v = new CListView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "fulllist": {
				CListFullView v = new CListFullView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "grid": {
				CListGridView v = new CListGridView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "imgtxt": {
				CListGridImgTxtView v = new CListGridImgTxtView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "gallery": {
				CListGalleryView v = new CListGalleryView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "map": {
				CListMapView v = new CListMapView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "shake": {
				CShakeView v = new CShakeView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "weibo": {
				WeiboDetailPageView v = new WeiboDetailPageView(this);
				// This type parses holder.data as JSON into PageData instead of passing the
				// holder; bad JSON ends in the catch.
				v.init(this, item, new PageData(new JSONObject(holder.data)));
				view = v;
				break;
			}
			case "person": {
				PersonDetailPageView v = new PersonDetailPageView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "module": {
				ModulePageLayout v = new ModulePageLayout(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "content": {
				ContentShowView v = new ContentShowView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "commodity": {
				CommodityDetailPageView v = new CommodityDetailPageView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "modulepage": {
				ModulePageView v = new ModulePageView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			case "web": {
				InnerWebView v = new InnerWebView(this);
				v.init(this, item, holder);
				view = v;
				break;
			}
			default: {
				ActionView v = new ActionView(this);
				// Unknown view types fall back to ActionView, given the intent's ShareType extra
				// or 0.
				v.bind(this, item, holder, getIntent().getIntExtra("ShareType", 0));
				view = v;
			}
			}
		} catch (Exception e) {
			Analytics.log("showView", e.toString());
			return;
		}
		container.addView(view);
		// The menu is taken from the result only after its view has been added.
		applyResult(holder);
	}

	/**
	 * The second argument is ignored.
	 */
	public void setHeaderTitle(String title, Object unused) {
		titleView.setText(title);
	}

	public void setLoadListener(ActionCallback listener) {
		loadListener = listener;
	}

	public void setRetryListener(Retryable listener) {
		retryListener = listener;
		// The retry button is visible exactly when a listener is set.
		retryButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
	}

	public void setRefreshListener(RefreshCallback listener) {
		refreshListener = listener;
		refreshButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
	}

	public void setDestroyCallback(DestroyCallback callback) {
		destroyCallback = callback;
	}

	public void setSaveStateCallback(SaveStateCallback callback) {
		saveStateCallback = callback;
	}

	public void setPauseHelper(Runnable helper) {
		pauseHelper = helper;
	}

	public void setRestoreHelper(MapRestoreHelper helper) {
		restoreHelper = helper;
	}

	public void setResumeHelper(Runnable helper) {
		resumeHelper = helper;
	}

	/** 页面结果状态中的动作作为菜单。 */
	public void applyResult(Object result) {
		try {
			// Reads the public field "status" by reflection, so any result object with such a
			// field works; a missing field or a wrong type is logged and leaves the menu as it
			// was.
			ResultStatus status = (ResultStatus) result.getClass().getField("status").get(result);
			menuActions = status.actions;
		} catch (Exception e) {
			Analytics.log("applyResult", e.toString());
		}
	}

	/** 底部菜单按钮：选择页面的动作。 */
	public void onMenuClick() {
		// With no actions the menu button does nothing.
		if (menuActions.size() > 0) {
			ActionLauncher.showActionChooser(this, menuActions, innerItem);
		}
	}

	public void handleAction(ActionItem item, InnerItem inner) {
		ActionLauncher.runAction(this, item, inner);
	}

	/** 打开分组中的第 index 项，代替当前页面。 */
	public void handleItemClick(int index, boolean replace) {
		// Tapping the tab already shown does nothing.
		if (index == selectedTab()) {
			return;
		}
		ActionLauncher.runAction((Context) this, (ActionItem) tabItems.get(index), innerItem);
		// With replace the current page finishes after the new one starts, so the new page takes
		// its place.
		if (replace) {
			finish();
		}
	}

	public void refresh() {
		// A refresh listener is preferred over a retry listener; with neither set nothing happens.
		if (refreshListener != null) {
			refreshListener.onRefresh();
		} else if (retryListener != null) {
			retryListener.retry();
		}
	}

	public static void moveBy(BaseActivity activity, int px) {
		// Each call shifts the page by px; for example with a width of 1080, eight calls of 135
		// reach 1080 and finish the page.
		activity.offset += px;
		activity.page.setTranslationX(activity.offset);
		if (activity.offset >= activity.slidingLayout.getWidth()) {
			activity.finish();
		}
	}

	public static boolean setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
		// Returns the value it set.
		return animating;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeHelper != null) {
			resumeHelper.run();
		}
		// Skips the first resume, which directly follows onCreate.
		if (started && loadListener != null) {
			loadListener.onResume();
		}
		started = true;
	}

	@Override
	protected void onPause() {
		// The helper runs before the system pause.
		if (pauseHelper != null) {
			pauseHelper.run();
		}
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		if (restoreHelper != null) {
			restoreHelper.restoreMapState(state);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The system state is saved first, then the callback adds its own entries to the same
		// bundle.
		super.onSaveInstanceState(outState);
		if (saveStateCallback != null) {
			saveStateCallback.onSaveInstanceState(outState);
		}
	}

	@Override
	protected void onDestroy() {
		if (destroyCallback != null) {
			// The callback runs before the system teardown.
			destroyCallback.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// 内容页先在它的网页历史中后退
		View view = container.getChildAt(0);
		// Falls back to the default back only when the child is not a ContentShowView or its
		// goBack returns false.
		if (!(view instanceof ContentShowView && ContentShowView.goBack((ContentShowView) view))) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 60234 is handled here; every other result goes to resultListener when
		// one is set.
		if (requestCode == 60234) {
			// 1 关闭，2 刷新，6 关闭并刷新上一页
			if (resultCode == 1) {
				finish();
			} else if (resultCode == 2) {
				refresh();
			} else if (resultCode == 6) {
				// Result 2 makes a BaseActivity that started this page with the same request code
				// refresh itself.
				setResult(2);
				finish();
			}
		} else if (resultListener != null) {
			resultListener.onActivityResult(requestCode, resultCode, data);
		}
	}
}
