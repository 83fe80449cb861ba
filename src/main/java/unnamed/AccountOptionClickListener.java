/*
 * Opens the account management screen from the option list, using the adapter's activity as the
 * launching context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.ManageAccountActivity;

/**
 * Option 1: opens account management.
 */
final class AccountOptionClickListener implements View.OnClickListener
{
	private OptionListAdapter adapter;

	AccountOptionClickListener(OptionListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(adapter.activity, ManageAccountActivity.class);
		// Passes the flag "isExtends" as true to the started activity.
		intent.putExtra("isExtends", true);
		adapter.activity.startActivity(intent);
	}
}
