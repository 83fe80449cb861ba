/*
 * Shows a commodity's detail HTML in a full-size WebView. init records the activity and action and
 * registers load and refresh callbacks on the activity. It then shows a spinner and runs the
 * shared loader on a new thread. The loader reaches this view's fields through the static
 * accessors and passes HTML to setUI, which posts it to the UI thread. On failure, showStatus
 * clears the loading flag, dismisses the spinner and offers a choice dialog; its retry entry calls
 * reload, which starts the same loader on another new thread.
 */
package cn.ralrotra.client2022346.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DetailHtmlLoader;
import unnamed.DetailLoadCallback;
import unnamed.DetailRefreshCallback;
import unnamed.PageData;
import unnamed.ResultStatus;
import unnamed.ShareResultHolder;

/**
 * Commodity detail: the server's detail HTML in a WebView, loaded off the UI thread by DetailHtmlLoader.
 */
public class CommodityDetailPageView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem params;
    private PageData result;
    private boolean loading;
    /**
     * Created with the view, so it posts to the Looper of the thread that built the view. setUI
     * relies on this to reach the WebView from the loader's thread.
     */
    private Handler handler = new Handler();
    /**
     * One Runnable shared by init and reload; each load starts it on a fresh Thread rather than
     * reusing a thread.
     */
    private Runnable loader = new DetailHtmlLoader(this);
    private ProgressDialog progressDialog;
    private WebView webView;

    public CommodityDetailPageView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(BaseActivity activity, ActionItem item, ShareResultHolder holder) {
        this.activity = activity;
        params = item;
        activity.setLoadListener(new DetailLoadCallback(this));
        activity.setRefreshListener(new DetailRefreshCallback(this));
        // Indeterminate and cancelable, from the two true arguments. It is kept in a field so
        // showStatus can dismiss it and reload can show the same instance again.
        progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.loading), true, true);
        new Thread(loader).start();
    }

    /** Called on the loader's thread. */
    public void setUI(BaseActivity activity, final String html) {
        // The HTML is handed over as UTF-8 text/html data with empty base and history URLs, not
        // fetched by the WebView.
        handler.post(() -> webView.loadDataWithBaseURL("", html, "text/html", "utf-8", ""));
    }

    /** The failed status's actions, then retry unless noMore, then exit. */
    public void showStatus(final BaseActivity activity, final ResultStatus status) {
        loading = false;
        progressDialog.dismiss();
        final CharSequence[] labels = status.labels(activity);
        // With two actions and a retry entry, labels has four items: indexes 0 and 1 run those
        // actions, 2 reloads and 3 finishes the activity. With noMore there are three labels,
        // index 2 is exit, and the reload branch cannot be reached.
        new AlertDialog.Builder(activity).setTitle(status.title).setIcon(R.drawable.exclamation_thick).setItems(labels, (dialog, which) -> {
            if (which < status.actions.size()) {
                ActionLauncher.runAction(activity, (ActionItem) status.actions.get(which), null);
            } else if (which == labels.length - 1) {
                activity.finish();
            } else {
                reload(this, activity);
            }
        }).show();
    }

    /** The loader leaves the flag set after a success, so it is cleared here. */
    public static void reload(CommodityDetailPageView view, BaseActivity activity) {
        view.loading = false;
        // Reshows the dialog created in init, so init must have run before any reload.
        view.progressDialog.show();
        new Thread(view.loader).start();
    }

    public static BaseActivity getActivity(CommodityDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getParams(CommodityDetailPageView view) {
        return view.params;
    }

    public static PageData setHtml(CommodityDetailPageView view, PageData result) {
        view.result = result;
        return result;
    }

    public static PageData getResult(CommodityDetailPageView view) {
        return view.result;
    }

    public static boolean isLoading(CommodityDetailPageView view) {
        return view.loading;
    }

    public static boolean setLoading(CommodityDetailPageView view, boolean loading) {
        view.loading = loading;
        return loading;
    }

    public static Handler getHandler(CommodityDetailPageView view) {
        return view.handler;
    }

    public static Runnable getLoader(CommodityDetailPageView view) {
        return view.loader;
    }

    public static ProgressDialog getProgressDialog(CommodityDetailPageView view) {
        return view.progressDialog;
    }
}
