/*
 * Shows one alert built from intent extras, with the message taken from "ReturnCode". The status
 * flag, the UI control code and the action are kept for the click and back-key listeners, which
 * read them through the static getters.
 */
package cn.ralrotra.client2022346.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2022346.R;

import unnamed.ActionItem;
import unnamed.DialogClickListener;
import unnamed.AlertDialogBackKeyListener;

/**
 * 服务器结果的提示窗口：成功的结果（Status）按其界面控制码确认，失败的结果提供其动作。
 */
public class AlertDialogActivity extends Activity {
	private boolean confirm;
	private int resultCode;
	private ActionItem pendingAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Absent extras default to a status of false and a control code of 0.
		confirm = intent.getBooleanExtra("Status", false);
		resultCode = intent.getIntExtra("UIControl", 0);
		pendingAction = (ActionItem) intent.getSerializableExtra("ActionItem");
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.AlertTitle)
				.setMessage(intent.getStringExtra("ReturnCode"))
				.setPositiveButton(pendingAction.title.equals("") ? getString(R.string.confirm) : pendingAction.title,
						new DialogClickListener(this))
				.setOnKeyListener(new AlertDialogBackKeyListener(this)).show();
	}

	public static boolean isConfirm(AlertDialogActivity activity) {
		return activity.confirm;
	}

	public static int resultCode(AlertDialogActivity activity) {
		return activity.resultCode;
	}

	public static ActionItem pendingAction(AlertDialogActivity activity) {
		return activity.pendingAction;
	}
}
