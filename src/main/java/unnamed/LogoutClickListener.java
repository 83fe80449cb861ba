/*
 * Logs the user out when the confirm button is pressed: it blanks the shared login string and
 * stored credentials, resets the TSID and haveSend preferences, sets result code 1 and closes the
 * user info activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutClickListener implements DialogInterface.OnClickListener
{
	private LoginOptionClickListener parent;
	
	LogoutClickListener(LoginOptionClickListener parent)
	{
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		ServerConfig.loginString = "";

		SharedPreferences.Editor editor = parent.owner.activity.getSharedPreferences("login", 0).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		
		// Set before finish so the caller receives result 1 when the activity closes.
		parent.owner.activity.setResult(1);
		
		SharedPreferences pref = parent.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2022346_preferences", 0);
		PrefsStore prefer = new PrefsStore(pref);
		prefer.putString("TSID", "");
		prefer.putBoolean("haveSend",false);
		
		parent.owner.activity.finish();
	}
}
