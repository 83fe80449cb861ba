package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.main;

/**
 * 选择取消时所执行的事件的监听器。
 */
public final class MainCancelClickListener implements DialogInterface.OnClickListener {

	/** Activity对象。 */
	private main activity;

	/**
	 * 构造方法。
	 * 
	 * @param mActivity
	 *            活动窗口
	 */
	public MainCancelClickListener(main mActivity) {
		this.activity = mActivity;
	}

	/**
	 * 点击取消的时候执行取消的动作。
     *
	 * @param dialog
	 *            弹出的窗口
	 * @param which
	 *            点击按钮
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the result code is set, and this listener does not finish the activity.
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
