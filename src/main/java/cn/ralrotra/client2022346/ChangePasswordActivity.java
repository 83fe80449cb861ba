/*
 * Shows ChangePasswordView in BaseActivity's content area and lends out, through getUiHandler, a
 * Handler created on the UI thread.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

public class ChangePasswordActivity extends BaseActivity
{
	private Handler uiHandler = new Handler();

	public static Handler getUiHandler(ChangePasswordActivity activity)
	{
		return activity.uiHandler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		container.addView(new ChangePasswordView(this, this));
	}
}
