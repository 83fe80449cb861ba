/*
 * Dialog button handler that opens ManageAccountActivity from the context of the owning
 * AccountPrompt's host. It passes isExtends=true as an extra and ignores which button was pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022346.ManageAccountActivity;

final class ManageAccountListener
  implements DialogInterface.OnClickListener
{

	private AccountPrompt owner;

	ManageAccountListener(AccountPrompt prompt)
  {
		owner = prompt;
  }

	@Override
	public final void onClick(DialogInterface dialoginterface, int which)
	{
		Intent intent = new Intent(owner.host.context, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		owner.host.context.startActivity(intent);
	}
}
