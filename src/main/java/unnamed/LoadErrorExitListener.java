/*
 * Cancel handler of the load error dialog: it finishes the activity hosting the list view, reached
 * through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListFullView;

/**
 * 点击加载错误的退出按钮
 */
final class LoadErrorExitListener implements DialogInterface.OnClickListener {
	/**
	 * 所属的LoadErrorTask
	 */
	private LoadErrorTask errorTask;
	
	LoadErrorExitListener(LoadErrorTask errorTask) {
		this.errorTask = errorTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListFullView.getActivity(errorTask.loadTask.listView).finish();
	}
}
