/*
 * Options-list handler that returns to the main activity from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.main;

/**
 * Option 5: back to the main screen.
 */
final class MainScreenOptionClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;

	MainScreenOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP finishes the activities above an existing main instance, and SINGLE_TOP reuses
		// that instance instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(intent);
	}
}
