/*
 * Offers an available update on screen. run builds an alert with the version notes, a cancel
 * button and a download button whose listener is this object. A click on that button opens the
 * download URL with an ACTION_VIEW intent from the same activity that hosts the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client2022346.OptionListActivity;
import cn.ralrotra.client2022346.R;

/**
 * Offers the newer version: the dialog shows the version notes, the positive button opens the download.
 */
final class UpdateResultRunnable implements Runnable, DialogInterface.OnClickListener
{
	private UpdateCheckTask task;
	private String info;
	private String url;

	UpdateResultRunnable(UpdateCheckTask task, String info, String url)
	{
		this.task = task;
		this.info = info;
		this.url = url;
	}

	public final void run()
	{
		new AlertDialog.Builder(task.owner.adapter.activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.update_found)
			.setMessage(info).setPositiveButton(R.string.update_download, this)
			.setNegativeButton(R.string.cancel, null).show();
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		OptionListActivity activity = task.owner.adapter.activity;
		// The pressed button is not checked, because only the positive button uses this listener.
		// Any app that handles ACTION_VIEW for the URL may open it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
