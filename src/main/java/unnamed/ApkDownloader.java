/*
 * Runnable that streams the package from the server's "/pay/alipay.apk" into savePath, then asks
 * the system to open it as an Android package. It runs off the UI thread, so the failure toast is
 * posted with runOnUiThread. The progress dialog is dismissed on both outcomes.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 从服务器下载支付宝安全支付服务的安装包到 savePath，然后打开安装。
 */
final class ApkDownloader implements Runnable {
	private final AlipayInstaller installer;
	private final String savePath;

	ApkDownloader(AlipayInstaller installer, String savePath) {
		this.installer = installer;
		this.savePath = savePath;
	}

	@Override
	public void run() {
		try {
			InputStream in = new URL(ServerConfig.getServerUrl(installer.activity, "") + "/pay/alipay.apk").openStream();
			FileOutputStream out = new FileOutputStream(savePath);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
			// 安装程序需读取缓存目录中的安装包
			new File(savePath).setReadable(true, false);
			installer.dialog.dismiss();
			installer.activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(savePath)),
					"application/vnd.android.package-archive"));
		} catch (final Exception e) {
			installer.dialog.dismiss();
			installer.activity.runOnUiThread(new Runnable() {
				public void run() {
					// String.valueOf turns a null message into the text "null", so makeText always
					// gets a string.
					Toast.makeText(installer.activity, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
