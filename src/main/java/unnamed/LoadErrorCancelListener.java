package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.ContentShowView;

/**
 * Close button of the content load error: leaves the page.
 */
final class LoadErrorCancelListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable owner;

	LoadErrorCancelListener(LoadErrorRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Finishes the activity that holds the content view, reached through the error runnable's
		// owner.
		ContentShowView.getActivity(owner.owner.view).finish();
	}
}
