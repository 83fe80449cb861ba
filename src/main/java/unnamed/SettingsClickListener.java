/*
 * Opens LocalSettingsActivity from the adapter's OptionListActivity when the row it is attached to
 * is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.LocalSettingsActivity;

final class SettingsClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;
	
	SettingsClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	public final void onClick(View v)
	{
		Intent intent = new Intent(this.adapter.activity, LocalSettingsActivity.class);
		this.adapter.activity.startActivity(intent);
	}
}
