/*
 * Handles a click in a post detail view's failure-options dialog. It always dismisses the loading
 * dialog first, then maps the clicked index to an action, an exit or a reload.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 微博详情失败状态的选项：前面的项执行对应动作，倒数第二项（可重试时）重新加载，最后一项退出。
 */
public final class WeiboDetailOptionListener implements DialogInterface.OnClickListener {
	private WeiboDetailPageView view;
	private ResultStatus options;
	private Context context;
	private CharSequence[] labels;

	public WeiboDetailOptionListener(WeiboDetailPageView view, ResultStatus options, Context context, CharSequence[] labels) {
		this.view = view;
		this.options = options;
		this.context = context;
		this.labels = labels;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getLoadingDialog(view).dismiss();
		// Indices below the action count pick that action. For example, with 2 actions and 4
		// labels, 0 and 1 run actions, 3 finishes the activity, and 2 falls through to a reload.
		if (which < options.actions.size()) {
			ActionLauncher.runAction(context, (ActionItem) options.actions.get(which), null);
		} else if (which == labels.length - 1) {
			WeiboDetailPageView.getActivity(view).finish();
		} else {
			WeiboDetailPageView.setLoading(view, false);
			WeiboDetailPageView.startLoading(view, context);
		}
	}
}
