/*
 * Exit button of the load-error dialog. It finishes the activity of the WeiboDetailPageView,
 * reached through the dialog's task, which closes the detail page.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 放弃加载微博页面
 * 
 *
 */
final class WeiboDetailErrorCancelListener implements DialogInterface.OnClickListener {
	private WeiboDetailErrorDialog dialog;
	WeiboDetailErrorCancelListener(WeiboDetailErrorDialog dialog) {
		super();
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(this.dialog.task.view).finish();
	}
}
