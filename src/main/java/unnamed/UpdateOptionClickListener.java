package unnamed;

import android.view.View;

/**
 * Option 3: checks the server for a newer version in the background.
 */
final class UpdateOptionClickListener implements View.OnClickListener
{
	final OptionListAdapter adapter;

	UpdateOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		// The check runs on a new thread, so the click returns at once.
		new Thread(new UpdateCheckTask(this)).start();
	}
}
