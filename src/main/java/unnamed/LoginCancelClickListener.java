package unnamed;

import android.content.DialogInterface;

/**
 * Closes the login or logout prompt and changes nothing.
 */
final class LoginCancelClickListener implements DialogInterface.OnClickListener
{
	LoginCancelClickListener(LoginOptionClickListener parent)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Only dismisses; the parent passed in is not kept.
		dialog.dismiss();
	}
}
