package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.AlarmAlert;

/**
 * Closes the dialog; for the new-content alert it also closes the alert's activity.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener
{
	private Activity activity;

	CancelClickListener(LoginOptionClickListener parent)
	{
	}

	public CancelClickListener(AlarmAlert alert)
	{
		this.activity = alert;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		if (activity != null)
		{
			activity.finish();
		}
	}
}
