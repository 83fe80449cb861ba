/*
 * Builds the user info screen from the login preferences: it inflates the layout, sets the header
 * title, and shows the stored user name and password, with a placeholder when no password is
 * stored. The login button's label and its click dialog depend on whether a login string is stored
 * when the view is created.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.UserInfoActivity;

public final class UserInfoView extends RelativeLayout
{
	/**
	 * Read by LoginOptionClickListener and the dialog listeners it creates, to show dialogs, start
	 * activities and finish.
	 */
	final UserInfoActivity activity;
	
	public UserInfoView(final UserInfoActivity activity, Context context)
	{
		super(context);
		
		this.activity = activity;
		
		inflate(context, R.layout.userinfo, this);
		
		activity.setHeaderTitle(getResources().getString(R.string.txt_title_userinfo), null);
		
		SharedPreferences sharedPref = activity.getSharedPreferences("login", 0);
		String userName = sharedPref.getString("username", "");
		String password = sharedPref.getString("password", "");
		
		TextView txtUserName = findViewById(R.id.txt_user_name);
		txtUserName.setText(activity.getString(R.string.conf_account_name) + "：" + userName);
		
		TextView txtPassword = findViewById(R.id.txt_user_password);
		if(password.equals(""))
		{
			password = activity.getString(R.string.account_none);
		}
		txtPassword.setText(activity.getString(R.string.user_password) + "：" + password);
		
		TextView btn_login = findViewById(R.id.btn_login);
		String loginStr = activity.getSharedPreferences("login", 0).getString("loginstr", "");
		// Only the empty case changes the label; otherwise the text from the layout stays.
		if(loginStr.equals(""))
		{
			btn_login.setText(getResources().getString(R.string.menu_login));
		}
		btn_login.setOnClickListener(new LoginOptionClickListener(this, activity, loginStr));
	}
}
