/*
 * Reloads the page in the InnerWebView's inner WebView when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.InnerWebView;

public final class InnerWebViewReloadListener implements View.OnClickListener {
	private InnerWebView webView;

	public InnerWebViewReloadListener(InnerWebView webView){
		super();
		this.webView = webView;
	}
	
	@Override
	public final void onClick(View v) {
		InnerWebView.getWebView(webView).reload();
	}
}
