/*
 * Opens the download URL with an ACTION_VIEW intent from the captured activity when the dialog's
 * confirm button is pressed. Both constructors only need the activity; the HtmlDownloadListener
 * one leaves owner null, which onClick does not read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2022346.view.ContentShowView;

 final class DownloadConfirmListener
		implements android.content.DialogInterface.OnClickListener {
	
	private String url;
	private ContentDownloadListener owner;
	private android.app.Activity activity;
	
	DownloadConfirmListener(ContentDownloadListener owner, String url) {
		this.owner = owner;
		this.url = url;
		this.activity = ContentShowView.getActivity(owner.view);
	}

	DownloadConfirmListener(HtmlDownloadListener owner, String url) {
		this.url = url;
		this.activity = owner.activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{

        Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));

		activity.startActivity(intent);
	}
}
