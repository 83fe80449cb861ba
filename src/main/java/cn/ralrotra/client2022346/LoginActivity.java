/*
 * Shows LoginFormView in BaseActivity's content area and lends out, through getHandler, a Handler
 * created on the UI thread.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginFormView;

public class LoginActivity extends BaseActivity
{
	private Handler handler = new Handler();

	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		container.addView(new LoginFormView(this, this));
	}
}
