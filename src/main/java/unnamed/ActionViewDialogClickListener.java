/*
 * Turns a tap in the action menu dialog into one of three outcomes, chosen by position: run a
 * listed action, load more actions, or close the host activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.ActionView;

/**
 * 以菜单形式显示操作列表对话框的点击事件的监听器
 */
public final class ActionViewDialogClickListener implements DialogInterface.OnClickListener {

	/** 操作视图。 */
	private ActionView actionView;

	/** 操作列表的数据。 */
    private ResultStatus dialogData;

	/** 默认的操作列表数据。 */
	private CharSequence[] items;

	/**
	 * 构造方法。
	 *
	 * @param actionView
	 *            操作视图
	 * @param mDialogData
	 *            操作列表的数据
	 * @param mItems
	 *            默认的操作列表数据
	 */
	public ActionViewDialogClickListener(ActionView actionView, ResultStatus mDialogData,
			CharSequence[] mItems) {
		this.actionView = actionView;
		this.dialogData = mDialogData;
		this.items = mItems;
	}

	/**
	 * 点击列表里面的项的时候，执行点击事件。
	 *
	 * @param dialog
	 *            Dialog
	 * @param which
	 *            列表的序列
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // Example with 3 actions: positions 0 to 2 run that action. If noMore is false, position 3
        // shows the loading dialog and starts the load-more runnable on a new thread. Otherwise,
        // only the last index of items closes the activity.
        if(which < dialogData.actions.size()) {
            //执行操作列表指定的操作
            ActionLauncher.runAction(ActionView.getHostActivity(actionView),
                    (ActionItem) dialogData.actions.get(which), null);
        } else if ((which == dialogData.actions.size()) && !dialogData.noMore) {
            //加载更多操作
            ActionView.getLoadingDialog(actionView).show();
            new Thread(ActionView.getLoadMoreRunnable(actionView)).start();
        } else if (which == items.length - 1) {
            //关闭窗口
            ActionView.getHostActivity(actionView).finish();
        }
    }
}
