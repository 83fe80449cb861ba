/*
 * Retry button of the grid load-error dialog: shows the view's progress dialog again and reruns
 * its load task on a new thread, off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListGridView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {
	private GridLoadErrorTask task;
	
	GridErrorRetryListener(GridLoadErrorTask task) {
		this.task = task;
	}
	
    public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(task.loader.view).show();
		new Thread(CListGridView.getLoadTask(task.loader.view)).start();
    }
}
