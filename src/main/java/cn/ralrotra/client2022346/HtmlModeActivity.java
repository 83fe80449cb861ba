/*
 * Builds a vertical layout with a title bar at the top, the WebView in a frame that holds three
 * floating buttons, and a hidden toolbar at the bottom, then loads the intent's data URL. Drag
 * state, the upload callback and the views are exposed through static getters and setters so the
 * listener classes can share them with this activity. Title changes are copied into the custom
 * title text, and back steps through the page history before asking to exit. File chooser results
 * with request code 1 go to the stored upload callback, which is then cleared.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Stack;

import unnamed.HtmlBackClickListener;
import unnamed.HtmlBackOrExitClickListener;
import unnamed.HtmlCancelListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlDownloadListener;
import unnamed.HtmlDragTouchListener;
import unnamed.HtmlExitListener;
import unnamed.HtmlForwardClickListener;
import unnamed.HtmlModeStarter;
import unnamed.HtmlModeTouchListener;
import unnamed.HtmlReloadClickListener;
import unnamed.HtmlToolbarDragTouchListener;
import unnamed.HtmlWebViewClient;

/**
 * HTML mode: the page of the intent's data in a WebView under an own title bar, with a toolbar
 * (back, forward, reload) that the floating toolbar button brings up, and a floating back button.
 * Both floating buttons drag up and down together. Extra "FullScreen": bars hidden, an expand mark
 * shows until the page is touched.
 */
public class HtmlModeActivity extends Activity {
	public WebView webView;
	public Handler handler = new Handler();
	/**
	 * Final, so listeners that read it always see the same object.
	 */
	public final Config config = new Config();
	public Stack history = new Stack();
	public String pageTitle;
	private ValueCallback uploadCallback;
	/**
	 * Touch state the drag listeners share through the static accessors.
	 */
	private int lastTouchY;
	private boolean dragging;
	private boolean moved;
	private TextView titleView;
	private View titleBar, toolbar, backButton, toolbarButton, expandButton;

	public static final class Config {
		public boolean fullScreen, customTitle;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		new HtmlModeStarter(this);
		config.fullScreen = getIntent().getBooleanExtra("FullScreen", false);
		// The cookie sync manager has to exist before the WebView uses cookies.
		CookieSyncManager.createInstance(this);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		bar.addView(button(this, R.string.web_back, new HtmlBackOrExitClickListener(this)));
		bar.addView(titleView = new TextView(this));
		// First child of the vertical layout, so the title bar sits at the top.
		root.addView(titleBar = bar);
		RelativeLayout frame = new RelativeLayout(this);
		webView = new WebView(this);
		frame.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		// No click listener is set; its touch listener handles the drag.
		backButton = button(this, R.string.web_back, null);
		backButton.setOnTouchListener(new HtmlDragTouchListener(this));
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.CENTER_VERTICAL);
		frame.addView(backButton, params);
		toolbarButton = button(this, R.string.web_toolbar, null);
		toolbarButton.setOnTouchListener(new HtmlToolbarDragTouchListener(this));
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// These rules refer to the back button by the id that button() generated, so the toolbar
		// button sits just left of it at the same height.
		params.addRule(RelativeLayout.LEFT_OF, backButton.getId());
		params.addRule(RelativeLayout.ALIGN_TOP, backButton.getId());
		frame.addView(toolbarButton, params);
		expandButton = button(this, R.string.web_expand, null);
		expandButton.setOnTouchListener(new HtmlModeTouchListener(this));
		frame.addView(expandButton, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 gives the frame all the height the bars leave.
		root.addView(frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		bar = new LinearLayout(this);
		bar.addView(button(this, R.string.web_back, new HtmlBackClickListener(this)));
		bar.addView(button(this, R.string.web_forward, new HtmlForwardClickListener(this)));
		bar.addView(button(this, R.string.web_reload, new HtmlReloadClickListener(this)));
		// Added last, so the toolbar sits at the bottom, and it stays hidden until shown.
		root.addView(toolbar = bar);
		toolbar.setVisibility(View.GONE);
		// Full screen hides the title bar and shows the expand mark instead.
		titleBar.setVisibility(config.fullScreen ? View.GONE : View.VISIBLE);
		expandButton.setVisibility(config.fullScreen ? View.VISIBLE : View.GONE);
		setContentView(root);
		webView.getSettings().setJavaScriptEnabled(true);
		// Network images are not fetched while this is set.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new HtmlChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new HtmlDownloadListener(this));
		// The WebView uses the same touch listener type as the expand mark.
		webView.setOnTouchListener(new HtmlModeTouchListener(this));
		// setTitle reaches onTitleChanged, which copies the text into titleView; titleView already
		// exists at this point.
		setTitle(R.string.app_name);
		webView.loadUrl(getIntent().getDataString());
	}

	private static TextView button(Context context, int text, View.OnClickListener listener) {
		TextView button = new TextView(context);
		// A generated id is needed for the RelativeLayout rules that place one view relative to
		// another.
		button.setId(View.generateViewId());
		button.setText(text);
		button.setTextColor(Color.WHITE);
		// Semi-transparent black, so the page shows through the floating buttons.
		button.setBackgroundColor(0xAA000000);
		button.setPadding(24, 24, 24, 24);
		button.setOnClickListener(listener);
		return button;
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		titleView.setText(title);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			new AlertDialog.Builder(this).setIcon(R.drawable.exclamation_thick).setTitle(R.string.AlertTitle).setMessage(R.string.exit_confirm)
					.setPositiveButton(R.string.AlertConfirm, new HtmlExitListener(this))
					.setNegativeButton(R.string.AlertCancel, new HtmlCancelListener(this)).show();
		}
		// Consuming the key keeps the system from finishing the activity.
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelling or returning no data delivers null, and clearing the callback keeps a later
		// result from reaching it again.
		if (requestCode == 1 && uploadCallback != null) {
			uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
			uploadCallback = null;
		}
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
		return activity.uploadCallback;
	}

	public static ValueCallback setUploadCallback(HtmlModeActivity activity, ValueCallback uploadCallback) {
		// Each setter returns the value it stored.
		activity.uploadCallback = uploadCallback;
		return uploadCallback;
	}

	public static int getLastTouchY(HtmlModeActivity activity) {
		return activity.lastTouchY;
	}

	public static int setLastTouchY(HtmlModeActivity activity, int lastTouchY) {
		activity.lastTouchY = lastTouchY;
		return lastTouchY;
	}

	public static boolean isDragging(HtmlModeActivity activity) {
		return activity.dragging;
	}

	public static boolean setDragging(HtmlModeActivity activity, boolean dragging) {
		activity.dragging = dragging;
		return dragging;
	}

	public static boolean hasMoved(HtmlModeActivity activity) {
		return activity.moved;
	}

	public static boolean setMoved(HtmlModeActivity activity, boolean moved) {
		activity.moved = moved;
		return moved;
	}

	/** The floating buttons move within the page's frame. */
	public static int getMaxBottom(HtmlModeActivity activity) {
		// The height of the frame that holds the floating buttons.
		return ((View) activity.backButton.getParent()).getHeight();
	}

	public static View getBackButton(HtmlModeActivity activity) {
		return activity.backButton;
	}

	public static View getToolbarButton(HtmlModeActivity activity) {
		return activity.toolbarButton;
	}

	public static View getToolbar(HtmlModeActivity activity) {
		return activity.toolbar;
	}

	public static View getTitleBar(HtmlModeActivity activity) {
		return activity.titleBar;
	}

	public static View getExpandButton(HtmlModeActivity activity) {
		return activity.expandButton;
	}
}
