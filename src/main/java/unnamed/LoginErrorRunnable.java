/*
 * Shows a long toast with the net_error text and the exception message, on the activity reached
 * through the login task's click and form.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022346.R;

/**
 * Shows why a login request could not be made.
 */
final class LoginErrorRunnable implements Runnable
{
	private LoginTask task;
	private Exception error;

	LoginErrorRunnable(LoginTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	public final void run()
	{
		Toast.makeText(task.click.form.activity, task.click.form.activity.getString(R.string.net_error) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
