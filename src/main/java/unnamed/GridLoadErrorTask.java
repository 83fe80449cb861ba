/*
 * Posted to the grid view's UI handler when a load throws. Shows an alert with the exception's
 * message, whose Retry button reruns the load and whose Exit button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListGridView;

final class GridLoadErrorTask implements Runnable {
	private Exception error;
	final GridLoadTask loader;

	GridLoadErrorTask(GridLoadTask loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		// Any exception thrown while building or showing the dialog is caught and ignored, and no
		// dialog appears in that case.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(this.loader.view)).setIcon(
					R.drawable.exclamation_thick).setTitle(
					R.string.AlertTitle).setMessage(
					error.getMessage()).setPositiveButton(
					R.string.AlertRetry, new GridErrorRetryListener(this))
					.setNegativeButton(R.string.AlertExit,
							new GridErrorCancelListener(this)).show();
		} catch(Exception e) {

		}
	}
}
