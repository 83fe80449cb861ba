/*
 * Shows a server result to the user. If the result has at least one action, it opens
 * AlertDialogActivity for a result with request code 60234, passing the return code, the success
 * flag, the first action's UI control and the first action itself. Otherwise it shows a plain
 * alert with the message and an exit button whose null listener just dismisses the alert.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.AlertDialogActivity;

import java.io.Serializable;

/**
 * 提示用户服务器返回结果的动作。
 *
 */
final class ResultDialogRunnable implements Runnable {
	/** 提示的消息。 */
	private String message;

	/** 提示消息的Activity对象。 */
	private Activity activity;

	/** 返回的数据。 */
	private ResultStatus dataItem;

	/**
	 * 构造方法。
	 *
	 */
	ResultDialogRunnable(ResultStatus mData, Activity mActivity,
			String mMessage) {
		this.dataItem = mData;
		this.activity = mActivity;
		this.message = mMessage;
	}

	@Override
	public void run() {
		if (dataItem != null && dataItem.actions != null && dataItem.actions.size() > 0) {
			Intent i = new Intent(activity, AlertDialogActivity.class);
			i.putExtra("ReturnCode", dataItem.returnCode);
			i.putExtra("Status", dataItem.success);
			i.putExtra("UIControl", ((ActionItem) dataItem.actions.get(0)).uiControl);
			// The first action is cast to Serializable to go into the intent, so it must implement
			// that interface.
			i.putExtra("ActionItem", (Serializable) dataItem.actions.get(0));
			activity.startActivityForResult(i, 60234);
		} else {
			// 弹出窗口，提示返回结果
			new AlertDialog.Builder(activity)
                    .setIcon(R.drawable.exclamation_thick)
                    .setTitle(R.string.AlertTitle).setMessage(message)
                    .setNegativeButton(R.string.AlertExit,
                            null).show();
		}
	}
}
