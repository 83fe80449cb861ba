/*
 * Posted to the UI thread when ContentWebViewClient starts a content reload: scrolls the WebView
 * back to the top-left and shows a long toast with the reloading message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ContentShowView;

final class ContentScrollTopRunnable implements Runnable {
	private ContentWebViewClient client;
	
	ContentScrollTopRunnable(ContentWebViewClient client) {
		this.client = client;
	}
	
	@Override
	public final void run() {
		ContentShowView.getWebView(this.client.view).scrollTo(0,0);
        Toast.makeText(ContentShowView.getActivity(this.client.view), ContentShowView.getActivity(this.client.view).getString(R.string.content_reloading), Toast.LENGTH_LONG).show();
	}
}
