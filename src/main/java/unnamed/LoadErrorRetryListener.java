package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListFullView;

/**
 * 点击重试加载错误
 */
final class LoadErrorRetryListener implements DialogInterface.OnClickListener {
	/**
	 * 所属的LoadErrorTask
	 */
	private LoadErrorTask errorTask;
	
	LoadErrorRetryListener(LoadErrorTask errorTask) {
		this.errorTask = errorTask;
	}

	/**
	 * Retry reruns the same load task on a new thread with the current page and parameters.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListFullView.getLoadTask(errorTask.loadTask.listView)).start();
	}
}
