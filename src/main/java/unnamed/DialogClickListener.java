/*
 * Decides what the dialog's button does. In confirm mode the activity's result code chooses: 1, 2
 * and 6 are returned as the activity result before finishing, 7 and 8 bring up the main screen,
 * and any other code just finishes. Outside confirm mode, any pending action is run instead.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022346.component.AlertDialogActivity;
import cn.ralrotra.client2022346.main;

public final class DialogClickListener
  implements DialogInterface.OnClickListener
{
  private AlertDialogActivity activity;

  public DialogClickListener(AlertDialogActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    if (AlertDialogActivity.isConfirm(this.activity))
    {
      switch (AlertDialogActivity.resultCode(this.activity))
      {
      default:
        this.activity.finish();
        return;
      case 1:
        this.activity.setResult(1);
        this.activity.finish();
        return;
      case 2:
        this.activity.setResult(2);
        this.activity.finish();
        return;
      case 6:
        this.activity.setResult(6);
        this.activity.finish();
        return;
      case 7:
        Intent intent = new Intent(this.activity, main.class);
        // CLEAR_TOP plus SINGLE_TOP reuses a running main instance and removes the activities
        // above it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.activity.startActivity(intent);
        return;
      // Code 8 falls through to the launch below, which also asks main to reload.
      case 8:
      }
      Intent intent = new Intent(this.activity, main.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("RELOAD", true);
      this.activity.startActivity(intent);
      return;
    }
    if (AlertDialogActivity.pendingAction(this.activity) != null)
      ActionLauncher.runAction(this.activity, AlertDialogActivity.pendingAction(this.activity), null);
  }
}
