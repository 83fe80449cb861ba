/*
 * Reports a failed username-change request as a long toast. The toast reads the network-error
 * text, a colon, and the exception's message, shown in the activity reached through the runnable's
 * two parent links.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022346.R;

/**
 * Shows why the username change request could not be made.
 */
final class UsernameChangeErrorTask implements Runnable
{
	private ChangeUsernameRunnable runnable;
	private Exception error;

	UsernameChangeErrorTask(ChangeUsernameRunnable runnable, Exception error)
	{
		this.runnable = runnable;
		this.error = error;
	}

	public final void run()
	{
		Toast.makeText(runnable.parent.parent.activity, runnable.parent.parent.activity.getString(R.string.net_error) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
