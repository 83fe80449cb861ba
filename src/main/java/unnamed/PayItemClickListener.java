/*
 * Handles a tap on one payment row, branching on the entry's kind. Kind 1 checks for a specific
 * payment package: if it is missing, an APK is downloaded on a background thread; otherwise a
 * PaymentTask starts. Kind 2 shows a progress dialog and starts a PaymentTask directly. Other
 * kinds do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.ralrotra.client2022346.PaylistActivity;

import java.util.List;

final class PayItemClickListener implements View.OnClickListener {
	private PayListAdapter adapter;
	
	/**
	 * Index into adapter.items, fixed when the row view was built.
	 */
	private int position;
	
	PayItemClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public final void onClick(View v) {
    switch (((PayEntry) adapter.items.get(position)).kind) {
      case 1:
    	  // Alipay: download the Alipay package first when it is not installed
    	  AlipayInstaller installer = new AlipayInstaller(adapter.paylistActivity);
      	// Flag 0 returns basic package info, which is enough to compare package names.
      	List<PackageInfo> packages = installer.activity.getPackageManager().getInstalledPackages(0);
      	boolean isInstalled = false;
      	for (int i = 0; i < packages.size(); i++) {
      		PackageInfo packageInfo = packages.get(i);
      		if(packageInfo.packageName.equalsIgnoreCase("com.alipay.android.app")) {
      			isInstalled = true;
      			break;
      		}
      	}

      	if (!isInstalled) {
      		// The download target is temp.apk inside the app's cache directory.
      		String saveDir = installer.activity.getCacheDir().getAbsolutePath() + "/temp.apk";
      		// The dialog is kept on the installer object, which the downloader thread receives.
      		installer.dialog= Analytics.showProgressDialog(installer.activity,null, installer.activity.getString(2131165192), false);
      		Thread downApkThread = new Thread(new ApkDownloader(installer, saveDir));
      		downApkThread.start();
      	}
      	// When the package was missing, this tap starts only the download and no payment.
      	if (isInstalled) {
          new PaymentTask(adapter.paylistActivity, adapter.paylistActivity.paymentData, adapter.context, ((PayEntry) adapter.items.get(position)).kind).execute();
        }
        break;

        case 2:
        PaylistActivity.setProgressDialog(adapter.paylistActivity, ProgressDialog.show(adapter.paylistActivity, "", 
      		adapter.paylistActivity.getString(2131165252)));
        new PaymentTask(adapter.paylistActivity, adapter.paylistActivity.paymentData, adapter.context, ((PayEntry) adapter.items.get(position)).kind).execute();
        break;
    }
  }
}
