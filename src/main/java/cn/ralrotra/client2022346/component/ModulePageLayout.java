/*
 * Native module page: a scroll view around one vertical column. init fills the column from the
 * "modules" array of the result holder's JSON, one view per module in array order. build picks the
 * view by the module's kind, and any kind it does not handle is laid out item by item through
 * buildItem. Gallery and pager modules start a background scrolling thread when they are built,
 * and these threads are interrupted when the page leaves the window. Helper classes read the host
 * activity, image loader, default image, screen width and colour scheme through the static
 * accessors.
 */
package cn.ralrotra.client2022346.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import unnamed.*;

/**
 * 原生模块页面：按服务器的模块数据依次显示列表、图片格、画廊、文字行、图片、搜索框、自定义布局和播放按钮。
 * 模块的助手类通过下面的静态方法访问它。
 */
public class ModulePageLayout extends ScrollView {
	/**
	 * Index 0 is never applied, because applyItemStyle only uses themes 1 to 7.
	 */
	private static final int[] THEMES = { 0, 0xFFFFFFFF, 0xFFF7F7F7, 0xFF3A8FD9, 0xFF555555, 0xFFFFF3E0, 0xFFE8F5E9, 0xFFFCE4EC };
	private BaseActivity activity;
	private LinearLayout page;
	private Scheme scheme = new Scheme();
	/** 画廊的自动滚动线程，页面离开窗口时结束。 */
	private final ArrayList<Thread> scrollThreads = new ArrayList<Thread>();

	/** 列表行和分隔线的颜色。 */
	public static final class Scheme {
		public int evenRowColor = 0xFFFFFFFF, oddRowColor = 0xFFF7F7F7, altEvenRowColor = 0xFFE3F2FD,
				altOddRowColor = 0xFFFFFFFF, highlightDividerColor = 0xFFFF6600, dividerColor = 0xFFCCCCCC;
	}

	public static BaseActivity getHostActivity(ModulePageLayout l) {
		return l.activity;
	}

	public static ImageLoader getImageLoader(ModulePageLayout l) {
		// Throws NullPointerException before init, since activity is only set there;
		// getDefaultImage behaves the same way.
		return l.activity.imageLoader;
	}

	public static Integer getDefaultImage(ModulePageLayout l) {
		return l.activity.defaultImage;
	}

	public static int pageWidth(ModulePageLayout l) {
		// Full screen width in pixels, not the measured width of this view.
		return l.getResources().getDisplayMetrics().widthPixels;
	}

	public static Scheme colorScheme(ModulePageLayout l) {
		return l.scheme;
	}

	/** 按主题（1-7）设置行的背景，返回文字颜色。 */
	public static int applyItemStyle(ModulePageLayout l, View row, int theme) {
		// Example: theme 3 sets THEMES[3] as the background and returns white, while theme 0 or 9
		// leaves the background alone and returns 0xFF333333.
		if (theme > 0 && theme < THEMES.length) {
			row.setBackgroundColor(THEMES[theme]);
		}
		return theme == 3 || theme == 4 ? Color.WHITE : 0xFF333333;
	}

	public ModulePageLayout(Context context) {
		super(context);
		page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		addView(page);
	}

	@Override
	protected void onDetachedFromWindow() {
		// interrupt only sets each thread's interrupt status or wakes it from sleep or wait. The
		// list is not cleared, and the threads are not restarted on reattach.
		for (Thread t : scrollThreads) {
			t.interrupt();
		}
		super.onDetachedFromWindow();
	}

	/** 显示结果数据中 modules 的各个模块。 */
	public void init(BaseActivity activity, ActionItem item, ShareResultHolder holder) throws JSONException {
		this.activity = activity;
		// Malformed data throws JSONException to the caller. A missing or non-array "modules"
		// gives null and leaves the page empty. Each call appends, so calling init twice shows the
		// modules twice.
		JSONArray modules = new JSONObject(holder.data).optJSONArray("modules");
		for (int i = 0; modules != null && i < modules.length(); i++) {
			page.addView(build(new ModuleConfig(modules.getJSONObject(i))));
		}
	}

	private View build(ModuleConfig c) {
		Context ctx = getContext();
		// kind must not be null, because a switch on a null String throws NullPointerException.
		switch (c.kind) {
		case "list": {
			ListContainerView v = new ListContainerView(this, ctx);
			v.list.setAdapter(new ListItemAdapter(this, ctx, c.items, c));
			v.list.setOnItemClickListener(new ModuleItemClickListener(this, c.items));
			return v;
		}
		case "panel": {
			ListPanelLayout v = new ListPanelLayout(this, ctx);
			v.list.setAdapter(new ListItemAdapter(this, ctx, c.items, c));
			v.list.setOnItemClickListener(new ModuleDefaultItemClickListener(this, c.items));
			return v;
		}
		case "grid": {
			GridContainerView v = new GridContainerView(this, ctx);
			// A zero or negative column count still gives one grid column, though the adapter
			// receives the raw value.
			v.grid.setNumColumns(Math.max(1, c.columns));
			v.grid.setAdapter(new ImageGridAdapter(this, ctx, c.items, c.columns, c));
			v.grid.setOnItemClickListener(new ModuleDefaultItemClickListener(this, c.items));
			return v;
		}
		case "gallery": {
			GalleryContainerView v = new GalleryContainerView(this, ctx);
			v.gallery.setAdapter(new ImageGridAdapter(this, ctx, c.items, c.columns, c));
			v.gallery.setOnItemClickListener(new ModuleItemClickListener(this, c.items));
			// The thread starts as soon as the module is built, before the page is attached, and
			// is recorded so that detach can interrupt it.
			Thread slideshow = new Thread(new GallerySlideshowRunnable(this, v, c.items, c));
			scrollThreads.add(slideshow);
			slideshow.start();
			return v;
		}
		case "pager": {
			GalleryPagerLayout v = new GalleryPagerLayout(this, ctx);
			// The adapter gets one column whatever the module says, and the indicator shows one
			// page per item.
			v.gallery.setAdapter(new ImageGridAdapter(this, ctx, c.items, 1, c));
			v.pageIndicator.setPageCount(c.items.size());
			v.gallery.setOnItemSelectedListener(new GallerySelectionListener(this, v));
			v.gallery.setOnItemClickListener(new ModuleDefaultItemClickListener(this, c.items));
			Thread autoScroll = new Thread(new GalleryAutoScrollRunnable(this, v, c.items));
			scrollThreads.add(autoScroll);
			autoScroll.start();
			return v;
		}
		case "search": {
			InputFieldLayout v = new InputFieldLayout(this, ctx);
			v.label.setText(R.string.module_search);
			v.label.setOnClickListener(new SearchClickListener(this, v, c));
			return v;
		}
		case "custom":
			return new SizedContentLayout(this, ctx, c.layout);
		}
		// Every other kind, including those buildItem handles and unknown ones, becomes a row when
		// columns is above 1 and a column otherwise. Example: kind "thumb" with columns 3 and
		// three items gives a horizontal row of three 96 dp thumbnails.
		LinearLayout block = new LinearLayout(ctx);
		block.setOrientation(c.columns > 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		for (Object o : c.items) {
			ModuleItem item = (ModuleItem) o;
			block.addView(buildItem(c, item, ctx));
		}
		return block;
	}

	/** 逐项显示的模块：文字行、图片和播放按钮；点击执行项目的动作。 */
	private View buildItem(ModuleConfig c, ModuleItem item, Context ctx) {
		View v;
		int w = pageWidth(this);
		switch (c.kind) {
		case "text": {
			// A text row starts selected only when its first action is a default one; an item with
			// no actions is unselected.
			boolean selected = item.actions.size() > 0 && ((ActionItem) item.actions.get(0)).isDefault;
			TextItemLayout t = new TextItemLayout(this, ctx, c, selected);
			t.textView.setText(Html.fromHtml(item.title));
			v = t;
			break;
		}
		case "plain": {
			PlainTextLayout t = new PlainTextLayout(this, ctx);
			t.textView.setText(Html.fromHtml(item.title));
			v = t;
			break;
		}
		case "single": {
			SingleTextLayout t = new SingleTextLayout(this, ctx);
			t.textView.setText(item.title);
			t.textView.setSingleLine(true);
			v = t;
			break;
		}
		case "header": {
			ImageHeaderLayout h = new ImageHeaderLayout(this, ctx);
			// Headers span the screen at half that height, so a width of 1080 px gives 1080 by
			// 540.
			showImage(h.image, item, w, w / 2);
			v = h;
			break;
		}
		case "thumb": {
			ImageThumbLayout t = new ImageThumbLayout(this, ctx);
			int size = DisplayUtil.dipToPx(ctx, 96);
			showImage(t.image, item, size, size);
			v = t;
			break;
		}
		case "player":
			// Returned directly, so the player row gets no click listener of its own and only its
			// buttons respond.
			return buildPlayer(item, ctx);
		default:
			v = new View(ctx);
		}
		// Every non-player item view, including the empty view for unknown kinds, uses the same
		// listener as the first button of a player row.
		v.setOnClickListener(new ModulePlayAllClickListener(this, item));
		return v;
	}

	private void showImage(ImageView image, ModuleItem item, int width, int height) {
		// The image must already have layout params from its parent layout, or this throws
		// NullPointerException. The same width and height also go into the image address.
		image.getLayoutParams().width = width;
		image.getLayoutParams().height = height;
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		activity.imageLoader.loadImage(getContext(), Analytics.buildImageUrl(getContext(), item.imageUrl, width, height), image,
				activity.defaultImage, 0, 0, null, 0);
	}

	/** 播放项：标题和五个播放按钮。 */
	private View buildPlayer(ModuleItem item, Context ctx) {
		LinearLayout row = new LinearLayout(ctx), buttons = new LinearLayout(ctx);
		row.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(ctx);
		title.setText(item.title);
		title.setPadding(10, 10, 10, 0);
		row.addView(title);
		row.addView(buttons);
		// listeners and texts are parallel arrays of five. The loop follows texts, so both arrays
		// must keep the same length and order.
		View.OnClickListener[] listeners = { new ModulePlayAllClickListener(this, item), new ModulePlayFirstClickListener(this, item),
				new ModulePlayLastClickListener(this, item), new ModuleRepeatPlayClickListener(this, item),
				new ModuleShufflePlayClickListener(this, item) };
		int[] texts = { R.string.module_play_all, R.string.module_play_first, R.string.module_play_last,
				R.string.module_play_repeat, R.string.module_play_shuffle };
		for (int i = 0; i < texts.length; i++) {
			Button b = new Button(ctx);
			b.setText(texts[i]);
			b.setOnClickListener(listeners[i]);
			// Zero width with weight 1 gives each button an equal share of the row.
			buttons.addView(b, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		return row;
	}
}
