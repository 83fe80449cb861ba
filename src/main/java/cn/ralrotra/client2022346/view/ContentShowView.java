/*
 * Shows HTML that a worker thread builds for an action, inside a vertical stack of title bar,
 * WebView, touch hint and bottom bar. init wires the WebView's clients, touch and download
 * handlers and the activity callbacks. It then starts loadRunnable on a new thread under a
 * progress dialog; helpers read and write this view's state through the static accessors.
 * onHtmlLoaded, on the UI thread, installs a WebViewClient bound to the current result and loads
 * the content. Linked pages go on backStack, which goBack unwinds until it is back at the
 * content's own HTML.
 */
package cn.ralrotra.client2022346.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ResultStatus;
import unnamed.ContentActionCallback;
import unnamed.ContentChromeClient;
import unnamed.ContentDownloadListener;
import unnamed.ContentLoadDataRunnable;
import unnamed.ContentLoadHtmlRunnable;
import unnamed.ContentReloadCallback;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient;
import unnamed.NavEntry;
import unnamed.PageData;
import unnamed.ShareResultHolder;

/**
 * Content page: the server's HTML for an action in a WebView, with a title bar and a bottom bar that
 * a touch brings back. Helpers reach its state through the static accessors below.
 */
public class ContentShowView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private String sourceId;
    /**
     * Starts at 1 and has no setter in this class; helpers read it through getPageIndex.
     */
    private int pageIndex = 1;
    private String pageFlag = "0";
    private StringBuilder htmlBuilder = new StringBuilder();
    private PageData result;
    private SharedPreferences preferences;
    private boolean nightMode;
    private int screenWidth;
    private boolean loading;
    private ProgressDialog progressDialog;
    private Handler uiHandler = new Handler();
    private WebView webView;
    private ImageView refreshButton;
    private Stack pageHistory = new Stack();
    /**
     * Raw Stack of NavEntry objects with the page on screen on top. goBack treats emptying it as
     * the return to the content's own HTML.
     */
    private Stack backStack = new Stack();
    private boolean webMode;
    private TextView hintView;
    private TextView titleBar;
    private LinearLayout bottomBar;
    private float downX;
    private float moveX;
    /**
     * Pending file-chooser callback, answered at most once by the result listener set in init.
     */
    private ValueCallback uploadCallback;
    /**
     * Public, unlike the other fields. init and the retry entry in showFailure each start it on a
     * new Thread.
     */
    public Runnable loadRunnable = new ContentLoadHtmlRunnable(this);

    public ContentShowView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        webView = new WebView(context);
        // Height 0 with weight 1 makes the WebView take all the height that the bars and the hint
        // leave.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        hintView = new TextView(context);
        hintView.setText(R.string.web_touch_hint);
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomBar = new LinearLayout(context);
        refreshButton = new ImageView(context);
        refreshButton.setImageResource(R.drawable.button_nonext);
        bottomBar.addView(refreshButton);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(BaseActivity activity, ActionItem item, ShareResultHolder holder) {
        this.activity = activity;
        actionItem = item;
        sourceId = item.sourceId;
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        titleBar.setText(item.title);
        // Both bars start hidden, so at first only the WebView shows, plus the touch hint when
        // displayMode is not 1.
        titleBar.setVisibility(GONE);
        bottomBar.setVisibility(GONE);
        hintView.setVisibility(item.displayMode == 1 ? GONE : VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
        webView.setDownloadListener(new ContentDownloadListener(this));
        webView.setOnTouchListener(new ContentTouchListener(this, item));
        // Goes forward when the WebView has forward history; otherwise it reloads the current
        // page.
        refreshButton.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            } else {
                webView.reload();
            }
        });
        activity.setLoadListener(new ContentActionCallback(this));
        activity.setRetryListener(new ContentReloadCallback(this));
        // Request code 1 is the file chooser's. A RESULT_OK with data passes the picked Uri;
        // anything else passes null, which tells the page that no file was chosen. The callback is
        // then cleared so the same ValueCallback is never answered twice.
        activity.resultListener = (requestCode, resultCode, data) -> {
            if (requestCode == 1 && uploadCallback != null) {
                uploadCallback.onReceiveValue(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
                uploadCallback = null;
            }
            return true;
        };
        // Indeterminate and cancelable; kept so the retry entry in showFailure can show it again.
        progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.loading), true, true);
        new Thread(loadRunnable).start();
    }

    /** UI thread: the page's links go through a client that knows this result, then the HTML is shown. */
    public static void onHtmlLoaded(ContentShowView view) {
        // The background is set before the content loads, so the area behind the page follows
        // night mode.
        view.webView.setBackgroundColor(view.nightMode ? Color.BLACK : Color.WHITE);
        // A new client is built on every call, so it holds the result that was just stored and not
        // an earlier one.
        view.webView.setWebViewClient(new ContentWebViewClient(view, view.result));
        new ContentLoadDataRunnable(view).run();
    }

    /** Worker thread: the failed status's actions, then retry unless noMore, then exit. */
    public void showFailure(final BaseActivity activity, final ResultStatus status) {
        // Cleared on the calling worker thread. The dialog itself is posted, because it must be
        // built on the UI thread.
        loading = false;
        uiHandler.post(() -> {
            final CharSequence[] labels = status.labels(activity);
            // With one action and a retry entry, labels has three items: 0 runs the action, 1
            // retries and 2 finishes. With noMore there are two items, and index 1 is exit.
            new AlertDialog.Builder(activity).setTitle(status.title).setIcon(R.drawable.exclamation_thick).setItems(labels, (dialog, which) -> {
                if (which < status.actions.size()) {
                    ActionLauncher.runAction(activity, (ActionItem) status.actions.get(which), null);
                } else if (which == labels.length - 1) {
                    activity.finish();
                } else {
                    progressDialog.show();
                    new Thread(loadRunnable).start();
                }
            }).show();
        });
    }

    /** Back key: the previous page of the back stack, else the content's own page; false when none is left. */
    public static boolean goBack(ContentShowView view) {
        // With entries A, B, C and C on screen, C and B are popped and B's url is loaded. With
        // only A, popping empties the stack, webMode turns off and the content HTML is shown
        // again.
        if (view.backStack.isEmpty()) {
            return false;
        }
        view.backStack.pop();
        if (view.backStack.isEmpty()) {
            view.webMode = false;
            new ContentLoadDataRunnable(view).run();
        } else {
            // ContentWebViewClient pushes the page again when it is shown
            view.webView.loadUrl(((NavEntry) view.backStack.pop()).url);
        }
        return true;
    }

    public static BaseActivity getActivity(ContentShowView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(ContentShowView view) {
        return view.actionItem;
    }

    public static String getSourceId(ContentShowView view) {
        return view.sourceId;
    }

    public static int getPageIndex(ContentShowView view) {
        return view.pageIndex;
    }

    public static String getPageFlag(ContentShowView view) {
        return view.pageFlag;
    }

    public static String setPageFlag(ContentShowView view, String pageFlag) {
        view.pageFlag = pageFlag;
        return pageFlag;
    }

    /**
     * Writes into the ActionItem given to init, so every holder of that object sees the new
     * parameter on later loads.
     */
    public static String setActionParam(ContentShowView view, String actionParam) {
        view.actionItem.actionParam = actionParam;
        return actionParam;
    }

    public static StringBuilder getHtmlBuilder(ContentShowView view) {
        return view.htmlBuilder;
    }

    public static StringBuilder setHtmlBuilder(ContentShowView view, StringBuilder htmlBuilder) {
        view.htmlBuilder = htmlBuilder;
        return htmlBuilder;
    }

    /** Stores the result of Analytics.buildHtml. */
    public static PageData setHtmlBuilder(ContentShowView view, PageData result) {
        view.result = result;
        return result;
    }

    public static PageData getResult(ContentShowView view) {
        return view.result;
    }

    /**
     * result is null until setHtmlBuilder(view, PageData) stores one, so this may only be called
     * after a load has produced a result.
     */
    public static String getHtml(ContentShowView view) {
        return view.result.html;
    }

    public static SharedPreferences getPreferences(ContentShowView view) {
        return view.preferences;
    }

    /**
     * The only writer of nightMode; onHtmlLoaded reads it to pick the WebView background.
     */
    public static boolean setNightMode(ContentShowView view, boolean nightMode) {
        view.nightMode = nightMode;
        return nightMode;
    }

    /**
     * Width in pixels, read once in init.
     */
    public static int getScreenWidth(ContentShowView view) {
        return view.screenWidth;
    }

    public static boolean isLoading(ContentShowView view) {
        return view.loading;
    }

    public static boolean setLoading(ContentShowView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static ProgressDialog getProgressDialog(ContentShowView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(ContentShowView view) {
        return view.uiHandler;
    }

    public static WebView getWebView(ContentShowView view) {
        return view.webView;
    }

    public static ImageView getRefreshButton(ContentShowView view) {
        return view.refreshButton;
    }

    public static Stack getPageHistory(ContentShowView view) {
        return view.pageHistory;
    }

    public static Stack getBackStack(ContentShowView view) {
        return view.backStack;
    }

    public static boolean isWebMode(ContentShowView view) {
        return view.webMode;
    }

    public static boolean setWebMode(ContentShowView view, boolean webMode) {
        view.webMode = webMode;
        return webMode;
    }

    public static View getHintView(ContentShowView view) {
        return view.hintView;
    }

    public static View getTitleBar(ContentShowView view) {
        return view.titleBar;
    }

    public static View getBottomBar(ContentShowView view) {
        return view.bottomBar;
    }

    /**
     * downX and moveX keep horizontal touch positions between events; this class only stores them.
     */
    public static float getDownX(ContentShowView view) {
        return view.downX;
    }

    public static float setDownX(ContentShowView view, float downX) {
        view.downX = downX;
        return downX;
    }

    public static float getMoveX(ContentShowView view) {
        return view.moveX;
    }

    public static float setMoveX(ContentShowView view, float moveX) {
        view.moveX = moveX;
        return moveX;
    }

    public static ValueCallback getUploadCallback(ContentShowView view) {
        return view.uploadCallback;
    }

    public static ValueCallback setUploadCallback(ContentShowView view, ValueCallback uploadCallback) {
        view.uploadCallback = uploadCallback;
        return uploadCallback;
    }
}
