/*
 * Shows the image for the SourceID extra in a zoomable WebView, with a bottom toolbar that Toolbar
 * can show or toggle. onCreate wires the WebView and root listeners, the close and album buttons
 * and an action grid, then starts LoadImageTask. Other classes reach the WebView and the source id
 * through the static getters.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.*;

/**
 * 大图查看：在 WebView 中显示 SourceID 给出的图片，点击切换工具栏（首页、刷新、相册、关闭）。
 */
public class ImageViewerActivity extends Activity {
	public final Toolbar toolbar = new Toolbar();
	private WebView webView;
	private View bar;

	/** 底部工具栏。 */
	public final class Toolbar {
		public void show() {
			bar.setVisibility(View.VISIBLE);
		}

		public void toggle() {
			// Each call flips the toolbar between shown and gone.
			bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}

	public static String getSourceId(ImageViewerActivity a) {
		return a.getIntent().getStringExtra("SourceID");
	}

	public static WebView getWebView(ImageViewerActivity a) {
		return a.webView;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		webView = findViewById(R.id.viewer_web);
		bar = findViewById(R.id.viewer_toolbar);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		webView.setOnClickListener(new ImageViewerClickListener(this));
		findViewById(R.id.viewer_root).setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.viewer_album).setOnClickListener(v -> startActivity(new Intent(this, AlbumActivity.class)));
		ArrayList items = new ArrayList();
		// The grid gets two items, each with only buttonType set, to 100 and then 105.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.buttonType = type;
			items.add(item);
		}
		((GridView) findViewById(R.id.viewer_actions)).setAdapter(new ImageListAdapter(this, this, items));
		// Loading starts only after every view and listener is in place.
		new LoadImageTask(this, getSourceId(this)).execute();
	}
}
