/*
 * Shows the update answer's status message as a long toast in the options adapter's activity,
 * reached through the check task.
 */
package unnamed;

import android.widget.Toast;

/**
 * No newer version: shows the server's message.
 */
final class UpdateFailureRunnable implements Runnable
{
	private UpdateCheckTask task;
	private UpdateResponse result;

	UpdateFailureRunnable(UpdateCheckTask task, UpdateResponse result)
	{
		this.task = task;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText(task.owner.adapter.activity, result.response.message, Toast.LENGTH_LONG).show();
	}
}
