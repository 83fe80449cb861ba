/*
 * Posted through the list view's handler after a load throws. It shows an alert with the
 * exception's message and two buttons: Retry reruns the load task, and Cancel finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListFullView;

/**
 * 加载出现错误时的任务
 */
final class LoadErrorTask implements Runnable {
	/**
	 * 所属的CListFullLoadTask
	 */
	final CListFullLoadTask loadTask;
	/**
	 * 发生的错误
	 */
	private Exception error;
	LoadErrorTask(CListFullLoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}
	@Override
	public final void run() {
		// Any exception from building or showing the dialog is ignored.
		try {
			new AlertDialog.Builder(CListFullView.getActivity(loadTask.listView))
			.setIcon(R.drawable.ic_dialog_alert)
			.setTitle(R.string.dialogWarning)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.labelRetry,
					new LoadErrorRetryListener(this))
			.setNegativeButton(R.string.labelCancel,
					new LoadErrorExitListener(this)).show();
		} catch (Exception e) {
			// nothing
		}
	}
}
