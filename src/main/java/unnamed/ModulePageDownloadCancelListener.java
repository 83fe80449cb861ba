/*
 * Listener for a download dialog's cancel button. It keeps the download listener that created it,
 * and its click handler runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 取消下载Listener
 */
final class ModulePageDownloadCancelListener implements DialogInterface.OnClickListener {
	private ModulePageDownloadListener owner;

	ModulePageDownloadCancelListener(ModulePageDownloadListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
