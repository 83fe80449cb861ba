/*
 * Shows the server's reply to a username change as a long toast, in the activity reached through
 * the runnable's two parent links.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to the username change.
 */
final class UsernameChangeResultTask implements Runnable
{
	private ChangeUsernameRunnable runnable;
	private String message;

	UsernameChangeResultTask(ChangeUsernameRunnable runnable, String message)
	{
		this.runnable = runnable;
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(runnable.parent.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
