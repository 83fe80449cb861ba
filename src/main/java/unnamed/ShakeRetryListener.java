/*
 * Retry handler for the shake error dialog; it reaches the shake view through the task that showed
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CShakeView;

/**
 * 摇一摇失败的对话框按钮：关闭对话框，重新开始检测摇动，可以再摇一次。
 */
final class ShakeRetryListener implements DialogInterface.OnClickListener {
	private ShakeErrorDialogTask task;

	ShakeRetryListener(ShakeErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The restart comes after the dismissal, so detection resumes once the dialog is closed.
		CShakeView.getShakeController(task.view).restart();
	}
}
