package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.AlarmAlert;

/**
 * Closes the new-content alert: the dialog and the alert's activity.
 */
public final class AlarmCancelClickListener implements DialogInterface.OnClickListener
{
	private Activity activity;

	public AlarmCancelClickListener(AlarmAlert alert)
	{
		this.activity = alert;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		// Cancel ends the whole alert, not just its dialog.
		activity.finish();
	}
}
