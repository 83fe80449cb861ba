/*
 * Shows an About dialog when its option is clicked. The title is the app name; the message is the
 * version label, a full-width colon, then the current version string, all read from the adapter's
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022346.R;

/**
 * Option 4: shows the application's name and version.
 */
final class AboutOptionClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;

	AboutOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		// The OK button has no listener, so pressing it only closes the dialog.
		new AlertDialog.Builder(adapter.activity).setTitle(R.string.app_name)
			.setMessage(adapter.activity.getString(R.string.txt_version) + "：" + adapter.activity.getString(R.string.txt_current_version))
			.setPositiveButton(R.string.okay, null).show();
	}
}
