/*
 * Shows a long toast with the localized error prefix, a colon and the given message;
 * ContentWebViewClient posts it to the UI handler when a page load fails.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ContentShowView;

final class ContentErrorToastRunnable implements Runnable {
	private ContentWebViewClient client;
	private String message;
	
	ContentErrorToastRunnable(ContentWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}
	
	@Override
	public final void run() {
        Toast.makeText(ContentShowView.getActivity(client.view), ContentShowView.getActivity(client.view).getString(R.string.messages_error)+": "+message, Toast.LENGTH_LONG).show();
	}
}
