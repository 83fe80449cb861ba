package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListFullView;
import cn.ralrotra.client2022346.view.ContentShowView;

/**
 * 点击重试加载错误
 */
final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
	/**
	 * 所属的LoadErrorTask
	 */
	private LoadErrorTask errorTask;
	/**
	 * 所属的LoadErrorRunnable (content page HTML load)
	 */
	private LoadErrorRunnable errorRunnable;
	
	LoadErrorRetryListener(LoadErrorTask errorTask) {
		this.errorTask = errorTask;
	}

	LoadErrorRetryListener(LoadErrorRunnable errorRunnable) {
		this.errorRunnable = errorRunnable;
	}

	/**
	 * Retry reruns the same load task on a new thread with the current page and parameters; for the
	 * content page it shows the progress dialog first.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (errorRunnable != null) {
			ContentShowView.getProgressDialog(errorRunnable.owner.view).show();
			new Thread(errorRunnable.owner.view.loadRunnable).start();
			return;
		}
		new Thread(CListFullView.getLoadTask(errorTask.loadTask.listView)).start();
	}
}
