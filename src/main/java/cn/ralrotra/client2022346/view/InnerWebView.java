/*
 * Runs an in-app browser: a full-size WebView with two floating text panels at the right edge and
 * a hidden bottom toolbar. The toolbar holds a forward button and a reload panel. init attaches
 * touch and drag listeners to the panels and a reload listener to the toolbar's second child. It
 * also sets a WebViewClient that records each non-reload navigation in history and updates the
 * forward icon when a page finishes. The first URL comes from ModulePageView.pageUrl, and helpers
 * share the drag state, history and views through the static accessors.
 */
package cn.ralrotra.client2022346.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.InnerWebChromeClient;
import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebViewDragListener;
import unnamed.InnerWebViewHelper;
import unnamed.InnerWebViewReloadListener;
import unnamed.InnerWebViewTouchListener;
import unnamed.NavEntry;
import unnamed.ShareResultHolder;

/**
 * In-app browser: a WebView under two floating panels that drag up and down together, the close
 * panel (back, or leave) and the back panel (opens the toolbar with next and reload).
 */
public class InnerWebView extends RelativeLayout {
    private Activity activity;
    private WebView webView;
    /**
     * One NavEntry per visited URL, pushed by doUpdateVisitedHistory; reloads are not recorded.
     */
    private Stack history = new Stack();
    private ImageView nextButton;
    private View closePanel;
    private View backPanel;
    private LinearLayout collapsedView;
    /**
     * lastY, dragging and moved keep the panel drag state between touch events; this class only
     * stores them.
     */
    private int lastY;
    private boolean dragging;
    private boolean moved;
    /**
     * Pending file-chooser callback, answered at most once by the result listener set in init.
     */
    private ValueCallback uploadMessage;

    public InnerWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closePanel = panel(context, R.string.web_back);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        addView(closePanel, params);
        backPanel = panel(context, R.string.web_toolbar);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // LEFT_OF and ALIGN_TOP refer to closePanel by the id that panel() assigned. Without that
        // id the rules would have no anchor.
        params.addRule(LEFT_OF, closePanel.getId());
        params.addRule(ALIGN_TOP, closePanel.getId());
        addView(backPanel, params);
        collapsedView = new LinearLayout(context);
        collapsedView.setBackgroundColor(Color.DKGRAY);
        collapsedView.setVisibility(GONE);
        nextButton = new ImageView(context);
        nextButton.setImageResource(R.drawable.button_nonext);
        collapsedView.addView(nextButton);
        // Child order matters: init reaches this reload panel as child 1, after nextButton at 0.
        collapsedView.addView(panel(context, R.string.web_reload));
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(collapsedView, params);
    }

    private static TextView panel(Context context, int text) {
        TextView panel = new TextView(context);
        // generateViewId gives a unique id so RelativeLayout rules can point at this panel.
        panel.setId(View.generateViewId());
        panel.setText(text);
        panel.setTextColor(Color.WHITE);
        // ARGB colour with partial alpha, so the page shows through the panel; the padding is in
        // pixels.
        panel.setBackgroundColor(0xAA000000);
        panel.setPadding(24, 24, 24, 24);
        return panel;
    }

    public void init(BaseActivity activity, ActionItem item, ShareResultHolder holder) {
        this.activity = activity;
        new InnerWebViewHelper(this);
        closePanel.setOnTouchListener(new InnerWebViewTouchListener(this));
        backPanel.setOnTouchListener(new InnerWebViewDragListener(this, item));
        collapsedView.getChildAt(1).setOnClickListener(new InnerWebViewReloadListener(this));
        // Only moves forward; with no forward history a tap does nothing.
        nextButton.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new InnerWebDownloadListener(this));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                if (!isReload) {
                    history.push(new NavEntry(url, false, true));
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // On the first page, history holds one entry and nothing is ahead, so the no-next
                // icon shows. After a link is followed, history holds two entries and the next
                // icon shows.
                nextButton.setImageResource(history.size() > 1 || view.canGoForward() ? R.drawable.button_next : R.drawable.button_nonext);
            }
        });
        // Request code 1 receives the chosen Uri, or null when the result is not OK or has no
        // data. The callback is cleared after that one answer.
        activity.resultListener = (requestCode, resultCode, data) -> {
            if (requestCode == 1 && uploadMessage != null) {
                uploadMessage.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
                uploadMessage = null;
            }
            return true;
        };
        // Loaded last, after the client is installed, so the first page's navigation is recorded
        // in history.
        webView.loadUrl(ModulePageView.pageUrl(activity, item, holder));
    }

    public static Activity getActivity(InnerWebView view) {
        return view.activity;
    }

    public static WebView getWebView(InnerWebView view) {
        return view.webView;
    }

    public static Stack getHistory(InnerWebView view) {
        return view.history;
    }

    public static ImageView getNextButton(InnerWebView view) {
        return view.nextButton;
    }

    public static View getBackPanel(InnerWebView view) {
        return view.backPanel;
    }

    public static View getClosePanel(InnerWebView view) {
        return view.closePanel;
    }

    public static View getCollapsedView(InnerWebView view) {
        return view.collapsedView;
    }

    /**
     * The layout's current height in pixels, which is zero before the first layout pass.
     */
    public static int getMaxBottom(InnerWebView view) {
        return view.getHeight();
    }

    public static int getLastY(InnerWebView view) {
        return view.lastY;
    }

    public static int setLastY(InnerWebView view, int lastY) {
        view.lastY = lastY;
        return lastY;
    }

    public static boolean isDragging(InnerWebView view) {
        return view.dragging;
    }

    public static boolean setDragging(InnerWebView view, boolean dragging) {
        view.dragging = dragging;
        return dragging;
    }

    public static boolean isMoved(InnerWebView view) {
        return view.moved;
    }

    public static boolean setMoved(InnerWebView view, boolean moved) {
        view.moved = moved;
        return moved;
    }

    public static ValueCallback getUploadMessage(InnerWebView view) {
        return view.uploadMessage;
    }

    public static ValueCallback setUploadMessage(InnerWebView view, ValueCallback uploadMessage) {
        view.uploadMessage = uploadMessage;
        return uploadMessage;
    }
}
