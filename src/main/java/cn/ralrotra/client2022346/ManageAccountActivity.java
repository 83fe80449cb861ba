/*
 * Screen that adds the account management view to the container supplied by its base activity.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		container.addView(new ManageAccountView(this, this));
	}
}
