/*
 * WebView client for the web page screen. It cancels every SSL error, posts load errors to the
 * activity's handler and pushes visited URLs onto activity.history. After each page finishes it
 * sets the title, syncs cookies and starts a PageAsyncTask. Links are routed through
 * Analytics.parseUrl, whose result decides whether the WebView loads the URL itself.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2022346.HtmlModeActivity;
import cn.ralrotra.client2022346.R;

public final class HtmlWebViewClient extends WebViewClient
{
	final HtmlModeActivity activity;

	public HtmlWebViewClient(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // cancel() stops loading a resource whose certificate failed, so no such load continues.
    handler.cancel();
  }

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The error description is handed to the activity's handler rather than
    // handled here.
    this.activity.handler.post(new HtmlErrorToastRunnable(this, description));
  }

	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
  {
    // jump pages on the own server are not recorded in the history
    if ((url.indexOf("Jump.aspx?") < 0) || (!url.startsWith(ServerConfig.getServerUrl(view.getContext(), ""))))
    	this.activity.history.push(new NavEntry(url, false, true));
  }

	public final void onPageFinished(WebView view, String url)
  {
    // Network images are loaded again once the page has finished.
    view.getSettings().setBlockNetworkImage(false);
    // With config.customTitle set, the title and pageTitle stay as they are. Otherwise HTML in the
    // page title is decoded by Html.fromHtml, and a null title falls back to app_name while
    // pageTitle stores null.
    if (!this.activity.config.customTitle)
    {
      if (view.getTitle() != null)
      	this.activity.setTitle(Html.fromHtml(view.getTitle()));
      else
      	this.activity.setTitle(R.string.app_name);
      this.activity.pageTitle = view.getTitle();
    }
    CookieSyncManager.getInstance().sync();
    new PageAsyncTask(this.activity, url, 0).execute(new Object[0]);
    super.onPageFinished(view, url);
  }

	public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    boolean bool;
    // Returning false lets the WebView load the URL, and true means the app handled it. For
    // ACTIONGROUP an index of "12" leads to a second parseUrl call with "actionitems:12". A
    // non-numeric index throws NumberFormatException.
    UrlResult urlResult = Analytics.parseUrl(this.activity, url);
    if (urlResult.loadInWebView)
    {
    	super.shouldOverrideUrlLoading(view, url);
    	bool = false;
    }
    else if (urlResult.type == UrlType.ACTIONGROUP)
    {
    	String actionId = urlResult.index;
    	Analytics.parseUrl(this.activity, "actionitems:" + Integer.parseInt(actionId));
    	bool = true;
    }
    else
    {
    	bool = true;
    }
    return bool;
  }
}
