/*
 * Shown on the UI thread when the main screen's configuration fails to load. The dialog's message
 * is the error text that MainLoadRunnable stored before posting this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;

/**
 * 配置读取失败时显示重试和取消的对话框。
 */
final class MainLoadErrorRunnable implements Runnable {
	final MainLoadRunnable outer;

	MainLoadErrorRunnable(MainLoadRunnable outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		// Retry hands this runnable to the retry listener, so the listener can reach the same
		// MainLoadRunnable; the other button gets only the activity.
		new AlertDialog.Builder(outer.activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.AlertTitle)
				.setMessage(outer.error).setPositiveButton(R.string.AlertRetry, new MainRetryClickListener(this))
				.setNegativeButton(R.string.AlertExit, new MainCancelClickListener(outer.activity)).show();
	}
}
