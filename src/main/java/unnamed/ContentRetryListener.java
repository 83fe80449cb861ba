package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.ContentShowView;

/**
 * Retry of the content load error: shows the progress dialog and loads the HTML again.
 */
final class ContentRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable owner;

	ContentRetryListener(LoadErrorRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ContentShowView.getProgressDialog(owner.owner.view).show();
		new Thread(owner.owner.view.loadRunnable).start();
	}
}
