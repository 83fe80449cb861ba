package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * Cancel of the download question of the content page and of the HTML mode: nothing is downloaded.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	private DownloadListener owner;

	DownloadCancelListener(DownloadListener owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing. The dialog button dismisses the dialog by itself, and owner is never read.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
