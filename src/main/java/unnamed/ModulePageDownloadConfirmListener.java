/*
 * Handles the confirm button of the module page's download prompt. It opens the download URL with
 * an ACTION_VIEW intent from the ModulePageView's activity, so whatever app resolves the URL
 * handles the file.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2022346.view.ModulePageView;

/**
 * 确认下载Listener
 * 
 *
 */
final class ModulePageDownloadConfirmListener implements DialogInterface.OnClickListener {
	private String url;
	private ModulePageDownloadListener owner;

	ModulePageDownloadConfirmListener(ModulePageDownloadListener owner, String url){
		super();
		this.owner = owner;
		this.url = url;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		ModulePageView.getActivity(owner.view).startActivity(intent);
	}
}
