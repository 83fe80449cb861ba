/*
 * Dialog button that opens RegActivity with isExtends set to true and then finishes the user info
 * activity, so the user does not come back to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022346.RegActivity;

final class RegisterClickListener implements DialogInterface.OnClickListener
{
	private LoginOptionClickListener parent;
	
	RegisterClickListener(LoginOptionClickListener parent)
	{
		this.parent = parent;
	}
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		Intent i = new Intent();
		
		i.setClass(parent.owner.activity, RegActivity.class);

		i.putExtra("isExtends", true);
		
		parent.owner.activity.startActivity(i);
		
		parent.owner.activity.finish();
	}
}
