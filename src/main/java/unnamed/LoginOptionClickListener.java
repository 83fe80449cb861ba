/*
 * Handles the login button on the user info view by asking what to do next. An empty login string
 * offers login, registration or cancel; otherwise the user is asked to confirm logout. The dialog
 * listeners reach the activity through this object's owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.UserInfoActivity;

final class LoginOptionClickListener implements View.OnClickListener
{
	final UserInfoView owner;
	
	/**
	 * Captured once at construction, so a login made after the view was built does not change
	 * which dialog appears.
	 */
	private String loginString;
	
    LoginOptionClickListener(UserInfoView _owner, UserInfoActivity activity, String loginString)
    {
    	this.owner = _owner;
    	
    	this.loginString = loginString;
    }
    
	public final void onClick(View v)
	{
		if(this.loginString.equals(""))
		{
			new AlertDialog.Builder(this.owner.activity)
	         .setIcon(R.drawable.ic_dialog_alert).setTitle(
	        		 R.string.conf_popup_title)
	         .setMessage(this.owner.activity.getString(
	        		 R.string.ask_return_login))
	         .setPositiveButton(R.string.login, new OpenLoginClickListener(this))
	         .setNeutralButton(R.string.menu_login_reg, new RegisterClickListener(this))
	         .setNegativeButton(R.string.AlertCancel,
	        		 new LoginCancelClickListener(this)).show();
		}
		else
		{
			new AlertDialog.Builder(this.owner.activity)
	         .setIcon(R.drawable.ic_dialog_alert).setTitle(
	        		 R.string.conf_popup_title)
	         .setMessage(R.string.ask_logout_confirm)
	         .setPositiveButton(R.string.AlertConfirm, new LogoutClickListener(this))
	         .setNegativeButton(R.string.AlertCancel, new LoginCancelClickListener(this)).show();
		}
	}

}
