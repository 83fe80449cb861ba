/*
 * Positive button of the missing-plugin dialog. It starts the plugin install through
 * PayPluginLauncher, using the activity of the task that showed the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 银联支付控件未安装：安装控件。
 */
final class PaymentPositiveListener implements DialogInterface.OnClickListener {
	private final PaymentTask task;

	PaymentPositiveListener(PaymentTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		PayPluginLauncher.installPlugin(task.activity);
	}
}
