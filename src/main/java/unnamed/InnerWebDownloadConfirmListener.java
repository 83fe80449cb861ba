/*
 * Handles a confirmed download prompt. It hands the download URL to the system as an ACTION_VIEW
 * intent, started from the activity of the owner's InnerWebView, so the file goes to whichever app
 * resolves that URL.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2022346.view.InnerWebView;

final class InnerWebDownloadConfirmListener implements DialogInterface.OnClickListener {

	private String url;
	private InnerWebDownloadListener owner;

	InnerWebDownloadConfirmListener(InnerWebDownloadListener owner, String url) {
		super();
		this.owner = owner;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		InnerWebView.getActivity(owner.webView).startActivity(intent);
	}
}
