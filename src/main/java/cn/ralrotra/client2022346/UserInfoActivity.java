/*
 * Screen that adds a UserInfoView, given this activity, to the base activity's container.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		container.addView(new UserInfoView(this, this));
	}
}
