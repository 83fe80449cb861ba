/*
 * Keeps an action view and a result holder until the callback resumes. At that point it passes the
 * holder's action, with a null second argument, to the view's host activity to handle.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ActionView;

/**
 * 回调时执行操作的实现。
 */
public final class ActionCallbackImpl implements ActionCallback {
	/** 操作视图。 */
	private ActionView actionView;

	/** 结果的数据。 */
	private ShareResultHolder itemAction;

	/**
	 * 构造方法。
	 * 
	 * @param actionView
	 *            操作视图
	 * @param mItemAction
	 *            操作功能的数据
	 */
	public ActionCallbackImpl(ActionView actionView, ShareResultHolder mItemAction) {
		this.actionView = actionView;
		this.itemAction = mItemAction;
	}

	/**
	 * 回调时，回到窗口所执行的功能。
	 */
	@Override
	public void onResume() {
		// 执行命令
		ActionView.getHostActivity(actionView).handleAction(itemAction.action, null);
	}
}
