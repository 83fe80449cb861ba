/*
 * State shared with ApkDownloader while the payment service is installed. It holds the activity
 * that starts the install and the progress dialog the downloader dismisses.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.ralrotra.client2022346.PaylistActivity;

/**
 * 安装支付宝安全支付服务：下载时的窗口和进度框。
 */
final class AlipayInstaller {
	final Activity activity;
	ProgressDialog dialog;

	AlipayInstaller(PaylistActivity activity) {
		this.activity = activity;
	}
}
