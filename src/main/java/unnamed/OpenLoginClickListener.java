/*
 * Dialog button that opens LoginActivity with isExtends set to true and then finishes the user
 * info activity, so going back from login does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022346.LoginActivity;

final class OpenLoginClickListener implements DialogInterface.OnClickListener
{
	private LoginOptionClickListener parent;
	
	OpenLoginClickListener(LoginOptionClickListener parent)
	{
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		Intent i = new Intent();
		
		i.setClass(parent.owner.activity, LoginActivity.class);

		i.putExtra("isExtends", true);
		
		parent.owner.activity.startActivity(i);
		
		parent.owner.activity.finish();
	}
}
