/*
 * Shows ChangeUsernameView in BaseActivity's content area and lends out, through getUiHandler, a
 * Handler created on the UI thread.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity
{
	private Handler uiHandler = new Handler();

	public static Handler getUiHandler(ChangeUsernameActivity activity)
	{
		return activity.uiHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		container.addView(new ChangeUsernameView(this, this));
	}
}
