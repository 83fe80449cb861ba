/*
 * WebView client for the content screen that reports errors, keeps history and the refresh button
 * in step, and routes link clicks. Each link URL is parsed by Analytics.parseUrl: reload links
 * update the view's action parameter or page flag and restart view.loadRunnable on a new thread,
 * action links run the indexed entry of pageData.actionItems, and only links marked for the
 * WebView are left to it. Finished pages re-enable network images, swap the refresh button icon
 * and start a PageAsyncTask for the URL.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {

    final ContentShowView view;
    private PageData pageData;

    public ContentWebViewClient(ContentShowView view, PageData pageData) {
        this.view = view;
        this.pageData= pageData;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error)
    {
        // Any SSL error cancels the load rather than proceeding.
        handler.cancel();
    }
    
    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        ContentShowView.getUiHandler(this.view).post(new ContentErrorToastRunnable(this,description));
    }
    
    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon)
    {
        Analytics.log("ZhuiDebug","onPageStarted:" + url);
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url,
    		boolean isReload) {

        // Reloads leave history alone. A new navigation clears the view's page history and, in web
        // mode, pushes the URL onto the back stack unless it contains Jump.aspx? and starts with
        // the configured server URL.
        if(!isReload) {
            ContentShowView.getPageHistory(this.view).clear();
            if(ContentShowView.isWebMode(this.view)) {
                if(!(url.indexOf("Jump.aspx?") >=0 && url.startsWith(ServerConfig.getServerUrl(view.getContext(),"") ))) {
                    ContentShowView.getBackStack(this.view).push(new NavEntry(url, false, true));
                }
            }
        }
    }

	@Override
	public final void onPageFinished(WebView view, String url) {
        Analytics.log("ZhuiDebug","onPageFinished");

        // ContentLoadDataRunnable blocks network images before loading. Unblocking them here lets images
        // load after the page text.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        
        // More than one history entry or a possible forward step shows the next icon; otherwise
        // the no-next icon.
        if(ContentShowView.getPageHistory(this.view).size() > 1 || ContentShowView.getWebView(this.view).canGoForward()) {
            ContentShowView.getRefreshButton(this.view).setImageResource(R.drawable.button_next);
        }
        else {
            ContentShowView.getRefreshButton(this.view).setImageResource(R.drawable.button_nonext);
        }

        PageAsyncTask ayncTask = new PageAsyncTask(ContentShowView.getActivity(this.view),url,0);
        ayncTask.execute(new Object[0]);
        
        super.onPageFinished(view, url);

	}

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView,
    		String url) {

    	final UrlResult urlResult = Analytics.parseUrl(ContentShowView.getActivity(this.view),url);
    	// Web mode is updated for every parsed URL before branching.
    	ContentShowView.setWebMode(this.view,urlResult.loadInWebView);

        if (urlResult.reloadContent){
        	// Empty strings leave the current action parameter and page flag unchanged.
        	if (!urlResult.actionParam.equals("")) {
        		ContentShowView.setActionParam(this.view,urlResult.actionParam);
        	}
        	
        	if (!urlResult.pageParam.equals("")) {
        		ContentShowView.setPageFlag(this.view,urlResult.pageParam);
        	}

        	new Thread(this.view.loadRunnable).start();
        	ContentShowView.getUiHandler(this.view).post(new ContentScrollTopRunnable(this));
        }
        else{
        	if (urlResult.type == UrlType.ACTION) {
            	// The index string must parse as an int, or parseInt throws NumberFormatException;
            	// an index at or beyond the list size does nothing.
            	if (pageData.actionItems.size() > Integer.parseInt(urlResult.index)) {
                	
                    final ActionItem actionItem = (ActionItem) pageData.actionItems.get(Integer.parseInt(urlResult.index));
                    
                    ActionLauncher.runAction(ContentShowView.getActivity(this.view),actionItem,null);
                    	
                }
        	}
        	else {

        		if (urlResult.loadInWebView) {
        			super.shouldOverrideUrlLoading(webView, url);
        			// Returning false lets the WebView load the URL itself; every other path
        			// returns true and the WebView does not navigate.
        			return false;
        		}
        		 else
        		{
        			if (urlResult.type == UrlType.ACTIONGROUP) {
                    	int index = Integer.parseInt(urlResult.index);
                    	Analytics.parseUrl(ContentShowView.getActivity(this.view), "actionitems:"+index);
                    }
        		}
        		
            }
           
        }

        return true;
	}
}
