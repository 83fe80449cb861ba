package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the session: the logout dialog just closes.
 */
final class LoginCancelClickListener implements DialogInterface.OnClickListener
{
	LoginCancelClickListener(LoginOptionClickListener parent)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
