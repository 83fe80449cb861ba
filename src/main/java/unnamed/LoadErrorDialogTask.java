package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.view.CListGridView;

/**
 * Shows the message of a load that threw; the positive button retries and the negative button
 * closes the activity.
 */
final class LoadErrorDialogTask implements Runnable {
	private Exception error;
	final GridLoadTask loader;

	LoadErrorDialogTask(GridLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		try {
			// The message comes from getMessage() and may be null.
			new AlertDialog.Builder(CListGridView.getActivity(this.loader.view)).setIcon(
					2130837615).setTitle(
					2131165219).setMessage(
					error.getMessage()).setPositiveButton(
					2131165218, new ErrorRetryListener(this))
					.setNegativeButton(2131165220,
							new ErrorCancelListener(this)).show();
		} catch(Exception e) {

		}
	}
}
