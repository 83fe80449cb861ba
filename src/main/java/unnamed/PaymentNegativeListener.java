/*
 * Negative button of the payment-plugin dialog: it only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 银联支付控件未安装：不安装，关闭对话框。
 */
final class PaymentNegativeListener implements DialogInterface.OnClickListener {
	PaymentNegativeListener(PaymentTask task) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
