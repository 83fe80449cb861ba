package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022346.R;

/**
 * Shows the WebView's error description of the HTML-mode page as a long toast.
 */
final class HtmlErrorToastRunnable implements Runnable {
	private HtmlWebViewClient client;
	private String message;

	HtmlErrorToastRunnable(HtmlWebViewClient client, String message) {
		this.client = client;
		this.message = message;
	}

	@Override
	public final void run() {
		// Prefix and message are joined by ": "; a null message shows as "null".
		Toast.makeText(client.activity, client.activity.getString(R.string.messages_error) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
