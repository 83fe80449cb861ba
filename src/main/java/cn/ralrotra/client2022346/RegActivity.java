/*
 * Screen that adds a RegView, given this activity, to the base activity's container.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;

import unnamed.RegView;

public class RegActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		container.addView(new RegView(this, this));
	}
}
