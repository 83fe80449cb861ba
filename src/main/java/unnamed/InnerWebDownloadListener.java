/*
 * Intercepts downloads from an InnerWebView and asks the user before acting. The dialog's confirm
 * button goes to InnerWebDownloadConfirmListener, which receives the URL, and its cancel button
 * goes to InnerWebDownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.InnerWebView;

public final class InnerWebDownloadListener implements DownloadListener {
	/**
	 * Package-visible so that InnerWebDownloadConfirmListener can reach the view's activity.
	 */
	final InnerWebView webView;
	
	public InnerWebDownloadListener(InnerWebView webView) {
		super();
		this.webView = webView;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength)	 {
		new AlertDialog.Builder(InnerWebView.getActivity(webView)).setIcon(R.drawable.exclamation_thick)
			.setTitle(R.string.AlertTitle)
			.setMessage(R.string.VideoDownAlert)
			.setPositiveButton(R.string.AlertConfirm,
				new InnerWebDownloadConfirmListener(this, url))
			.setNegativeButton(R.string.AlertCancel,
				new InnerWebDownloadCancelListener(this))
			.show();
	}
}
