/*
 * Posted to the page's UI handler when loading throws. It shows the exception message in a dialog
 * whose Retry and Exit buttons go to WeiboDetailErrorRetryListener and
 * WeiboDetailErrorCancelListener; any exception while building the dialog is only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 在微博详细内容页面显示异常信息的Runnable
 * 
 *
 */
final class WeiboDetailErrorDialog implements Runnable {
	//异常事件
	private Exception error;
	/**
	 * Package-visible so that both button listeners can reach the page view through the task.
	 */
	final WeiboDetailLoadTask task;
	
	WeiboDetailErrorDialog(WeiboDetailLoadTask task, Exception error) {
		super();
		this.task = task;
		this.error = error;
	}
	
	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(task.view))
			.setIcon(R.drawable.exclamation_thick)
			.setTitle(R.string.AlertTitle)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.AlertRetry, new WeiboDetailErrorRetryListener(this))
			.setNegativeButton(R.string.AlertExit, new WeiboDetailErrorCancelListener(this))
			.show();

		} catch (Exception ex) {ex.printStackTrace();}
	}
}
