/*
 * Exit button of the grid load-error dialog: finishes the activity that hosts the grid view, which
 * it reaches through the error task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListGridView;

final class GridErrorCancelListener implements DialogInterface.OnClickListener {

	private GridLoadErrorTask task;

	GridErrorCancelListener(GridLoadErrorTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(task.loader.view).finish();
	}
}
