/*
 * Turns a finished action's response into UI on the activity of the owning ActionProgressThread.
 * When the response carries actions, the first one is handed to AlertDialogActivity, which is
 * started for a result. Otherwise a plain alert shows the return code, and its exit button is
 * wired to ResultDialogListener with this runnable as owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.AlertDialogActivity;

import java.io.Serializable;

final class ActionResultRunnable implements Runnable
{
	final ActionProgressThread owner;
    final ActionResult result;

    ActionResultRunnable(ActionProgressThread owner, ActionResult result)
    {
        this.owner = owner;
        this.result = result;
    }

	public final void run()
	{
		// Only the first action in the list is used; a null or empty list falls through to the
		// plain alert.
		if(this.result.response.actions!=null && this.result.response.actions.size()>0)
		{
			Intent intent = new Intent(this.owner.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", this.result.response.returnCode);
            intent.putExtra("Status", this.result.response.success);
            ActionItem clickedActionItem = (ActionItem)this.result.response.actions.get(0);
            intent.putExtra("UIControl", clickedActionItem.uiControl);
            intent.putExtra("ActionItem", (Serializable) this.result.response.actions.get(0));
            this.owner.activity.startActivityForResult(intent, 60234);
		}
		else
		{
			new AlertDialog.Builder(this.owner.activity)
            .setIcon(R.drawable.ic_dialog_alert)
            .setTitle(R.string.conf_popup_title)
            .setMessage(this.result.response.returnCode)
            .setNegativeButton(R.string.AlertExit, new ResultDialogListener(this)).show();
		}
	}
}
