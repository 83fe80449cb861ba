/*
 * Retries by reloading whatever page the content view's WebView currently holds.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ContentShowView;

public final class ContentReloadCallback implements Retryable {

	private ContentShowView view;
	
	public ContentReloadCallback(ContentShowView view) {
		this.view = view;
	}

    @Override
    public void retry() {

        ContentShowView.getWebView(this.view).reload();
    }
	
}
