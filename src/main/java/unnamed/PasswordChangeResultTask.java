/*
 * Shows the server's message about a password change as a long toast. The activity is found two
 * parent levels up from the runnable that sent the request.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the password change.
 */
final class PasswordChangeResultTask implements Runnable
{
	private ChangePasswordRunnable runnable;
	private String message;

	PasswordChangeResultTask(ChangePasswordRunnable runnable, String message)
	{
		this.runnable = runnable;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(runnable.parent.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
