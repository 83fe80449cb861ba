/*
 * Runs on the UI thread after a password change request throws. It shows the localized network
 * error text, a colon and the exception message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022346.R;

/**
 * Shows why the password change request could not be made.
 */
final class PasswordChangeErrorTask implements Runnable
{
	private ChangePasswordRunnable runnable;
	private Exception error;

	PasswordChangeErrorTask(ChangePasswordRunnable runnable, Exception error)
	{
		this.runnable = runnable;
		this.error = error;
	}

	public final void run()
	{
		// The activity is reached through two parent links, starting from the runnable that sent
		// the request.
		Toast.makeText(runnable.parent.parent.activity, runnable.parent.parent.activity.getString(R.string.net_error) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
