/*
 * Loads a server web page into a WebView that stays invisible while it loads. init resolves the
 * URL once and sets up cookies, the WebView clients and the activity callbacks, then calls
 * loadPage. The loading flag and the WebView's visibility together decide whether loadPage starts
 * a load. Helpers change the flag through setLoading.
 */
package cn.ralrotra.client2022346.view;

import android.content.Context;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageLoadListener;
import unnamed.ModulePageRetryListener;
import unnamed.ModulePageWebViewClient;
import unnamed.ServerConfig;
import unnamed.ShareResultHolder;

/**
 * Module page: a web page of the server, shown once it has finished loading.
 */
public class ModulePageView extends LinearLayout {
    private BaseActivity activity;
    private WebView webView;
    private String url;
    private boolean loading;

    public ModulePageView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.setVisibility(INVISIBLE);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(BaseActivity activity, ActionItem item, ShareResultHolder holder) {
        this.activity = activity;
        url = pageUrl(activity, item, holder);
        // Creates the process-wide CookieSyncManager before the first load.
        CookieSyncManager.createInstance(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        activity.setLoadListener(new ModulePageLoadListener(this));
        activity.setRetryListener(new ModulePageRetryListener(this));
        loadPage(this);
    }

    /** "url" of the action's answer, a path on the item's server, or else the item's sourceId. */
    public static String pageUrl(Context context, ActionItem item, ShareResultHolder holder) {
        // If holder.data is {"url":"/a"}, the server URL for item.serverKey is put in front of /a.
        // If data is not JSON, the exception is ignored and sourceId is used, prefixed only when
        // it starts with a slash.
        String url = item.sourceId;
        try {
            url = new JSONObject(holder.data).optString("url", url);
        } catch (JSONException e) {
        }
        return url.startsWith("/") ? ServerConfig.getServerUrl(context, item.serverKey) + url : url;
    }

    public static BaseActivity getActivity(ModulePageView view) {
        return view.activity;
    }

    /** Loads the page unless it is shown or on its way. */
    public static void loadPage(ModulePageView view) {
        // Skips when a load is running or the page is already visible. A page that stayed hidden
        // can be loaded again once the flag is cleared.
        if (!view.loading && view.webView.getVisibility() != VISIBLE) {
            reloadPage(view);
        }
    }

    /** The page stays hidden, images blocked, until onPageFinished. */
    public static void reloadPage(ModulePageView view) {
        // Set before loadUrl, so a loadPage call during the load does nothing; only setLoading
        // clears it.
        view.loading = true;
        view.webView.setVisibility(INVISIBLE);
        view.webView.getSettings().setBlockNetworkImage(true);
        view.webView.loadUrl(view.url);
    }

    public static boolean setLoading(ModulePageView view, boolean loading) {
        view.loading = loading;
        return loading;
    }
}
