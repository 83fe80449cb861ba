/*
 * Handles a tap on a share target. Types 1 and 2 are refused with a message when wxApi exists but
 * reports its app as not installed. Otherwise it shows a cancelable spinner dialog and runs a
 * ShareTask for the tapped position on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2022346.MyApplication;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
  final ShareActivity activity;
  
  public ShareItemClickListener(ShareActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // share types 1 and 2 need WeChat to be installed
    if ((((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 1 || ((ShareItem) ShareActivity.getShareItems(activity).get(position)).type == 2) && MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()) {
      ShareActivity.showMessage(activity, activity, activity.getString(R.string.message_uninstall));
    } else {
      // A new dialog replaces any earlier one on the activity; ShareTask dismisses it on success
      // or on an exception.
      ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
      ShareActivity.getProgressDialog(activity).setCancelable(true);
      ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
      ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.loading));
      ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
      ShareActivity.getProgressDialog(activity).show();
      // The network work runs on a worker thread so the UI stays responsive.
      new Thread(new ShareTask(this, position)).start();
    }
  }
}
