/*
 * Retry button of the load-error dialog. It runs the page's load runnable on a new background
 * thread and shows the page's loading dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 重试加载微博页面
 *
 */
final class WeiboDetailErrorRetryListener implements DialogInterface.OnClickListener {
	private WeiboDetailErrorDialog dialog;
	WeiboDetailErrorRetryListener(WeiboDetailErrorDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getLoadRunnable(this.dialog.task.view)).start();
		WeiboDetailPageView.getLoadingDialog(this.dialog.task.view).show();
	}
}
