package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

import cn.ralrotra.client2022346.MyWebChromeClient;

/**
 * Closing the JavaScript alert confirms it, so the page's script goes on.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {
	private MyWebChromeClient client;
	private JsResult result;

	JsAlertDismissListener(MyWebChromeClient client, JsResult result) {
		this.client = client;
		this.result = result;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// confirm must be called, or the WebView keeps the page's script waiting on this alert.
		result.confirm();
	}
}
