/*
 * Long toast shown when the update check throws. It shows the localized network error text plus
 * the exception message, in the activity reached through the task's owner and adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022346.R;

/**
 * The update check could not be made.
 */
final class UpdateErrorRunnable implements Runnable
{
	private UpdateCheckTask task;
	private Exception error;

	UpdateErrorRunnable(UpdateCheckTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	public final void run()
	{
		Toast.makeText(task.owner.adapter.activity, task.owner.adapter.activity.getString(R.string.net_error) + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
