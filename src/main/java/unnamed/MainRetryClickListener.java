/*
 * Handles the retry button of the load-error dialog. It logs the restart, marks the main activity
 * as loading and runs its load-content runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.main;

/**
 * 在错误窗口中选择重试时候的点击事件的监听器。
 */
final class MainRetryClickListener implements DialogInterface.OnClickListener {
	/** 所属对象。 */
	private MainLoadErrorRunnable owner;

	/**
	 * 构造方法。
	 *
	 * @param errorDialog
	 *            所属对象
	 */
	MainRetryClickListener(MainLoadErrorRunnable errorDialog) {
		this.owner = errorDialog;
	}

	/**
	 * 启动重新加载的动作。
	 *
	 * @param dialog
	 *            弹出的窗口
	 * @param whichButton
	 *            点击按钮
	 */
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		Analytics.log("loadContent Start 4");
		// The flag is set before the thread starts, so it is already true while the load runs.
		main.setLoading(owner.outer.activity, true); // 标记正在加载
		new Thread(main.getLoadContentRunnable(owner.outer.activity)).start();
	}
}
