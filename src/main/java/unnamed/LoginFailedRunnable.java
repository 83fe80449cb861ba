/*
 * Shows a long toast with the status message of the refused login result, on the activity reached
 * through the login task.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message of a refused login.
 */
final class LoginFailedRunnable implements Runnable
{
	private LoginTask task;
	private ApiResult result;

	LoginFailedRunnable(LoginTask task, ApiResult result)
	{
		this.task = task;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText(task.click.form.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
