package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Closing the in-app browser's JavaScript alert confirms it, so the page's script goes on.
 */
final class InnerWebJsAlertListener implements DialogInterface.OnClickListener {
	private InnerWebChromeClient client;
	private JsResult result;

	InnerWebJsAlertListener(InnerWebChromeClient client, JsResult result) {
		this.client = client;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Without confirm the WebView keeps waiting on the alert, and the page's script stays
		// blocked.
		result.confirm();
	}
}
