/*
 * Drives a ModulePageView's WebView: it logs page starts, cancels loads on SSL errors, and routes
 * links. When a load finishes, it enables images, shows the view, clears the page's loading flag
 * and syncs cookies. Mail, map and phone links go to the system; Analytics.parseUrl classifies
 * every other link and decides whether the WebView loads it or the app takes it.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2022346.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient {
	/**
	 * Holds the ModulePageView. Callback parameters named view are the WebView, so the code writes
	 * this.view wherever it means the page view.
	 */
	private ModulePageView view;
	
	public ModulePageWebViewClient(ModulePageView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		Analytics.log("ZhuiDebug", "onPageStarted:" + url);
	}//end onPageStart
	
	@Override
	public final void onReceivedSslError (WebView view, SslErrorHandler handler, 
			SslError error) {
			//证书错误时取消加载
			handler.cancel() ;
	}
	
	/**
	 * 页面加载完成后开启图片加载并同步Cookie
	 * @param view 加载的视图
	 * @param url 跳转URL
	 */
	@Override
	public final void onPageFinished(WebView view, String url) {
		Analytics.log("ZhuiDebug","onPageFinished");		
		super.onPageFinished(view, url);
		// These two settings switch on network images and automatic image loading once the page
		// has finished.
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		CookieSyncManager.getInstance().sync();
		// Every finished load starts a PageAsyncTask with the URL and 0.
		new PageAsyncTask(ModulePageView.getActivity(this.view), url, 0).execute(new Object[] {});

	}//end onPageFinished

	/**
	 * 处理页面内链接跳转
	 */
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		//处理网页中发邮件、拨电话等各种路由行为
		if (url.startsWith("mailto:") || url.startsWith("geo:")  
	            || url.startsWith("tel:")) {  
		    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));  
		    ModulePageView.getActivity(this.view).startActivity(intent);  
		    return true;  
		} else {
			UrlResult result = Analytics.parseUrl(ModulePageView.getActivity(this.view), url);
			// Returning false lets the WebView load the URL itself; the true returns below keep
			// the WebView from loading it.
			if (result.loadInWebView) {
				super.shouldOverrideUrlLoading(view, url); 
				return false;
			} else {
			    if(result.type == UrlType.ACTIONGROUP) {
			        // result.index must be a decimal integer, or parseInt throws
			        // NumberFormatException. A value of "12" becomes "actionitems:12".
			        int groupID = Integer.parseInt(result.index);
				    Analytics.parseUrl(ModulePageView.getActivity(this.view), "actionitems:" + groupID);
			        return true;
			    } else {
			    	return true;
			    }
	        }
		}
	}//end shouldOverrideUrlLoading
}
