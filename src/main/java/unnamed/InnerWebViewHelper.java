/*
 * Declares only a constructor, which takes an InnerWebView and keeps nothing.
 */
package unnamed;

import cn.ralrotra.client2022346.view.InnerWebView;

public final class InnerWebViewHelper {
	public InnerWebViewHelper(InnerWebView webView) {}
}
