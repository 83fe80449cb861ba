package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the in-app browser's download question: nothing is downloaded.
 */
final class InnerWebDownloadCancelListener implements DialogInterface.OnClickListener {
	private InnerWebDownloadListener owner;

	InnerWebDownloadCancelListener(InnerWebDownloadListener owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing; pressing a dialog button already closes it, so no download starts.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
