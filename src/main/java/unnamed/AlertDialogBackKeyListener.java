/*
 * Key listener that ties an AlertDialogActivity's dialog to its activity, so leaving the dialog by
 * the BACK key also ends the screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2022346.component.AlertDialogActivity;

public final class AlertDialogBackKeyListener
  implements DialogInterface.OnKeyListener
{
  private AlertDialogActivity activity;

  public AlertDialogBackKeyListener(AlertDialogActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // BACK closes both the dialog and the activity. Every key is consumed.
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      dialog.dismiss();
      this.activity.finish();
    }
    // Returning true for every key keeps the dialog's own key handling from running, so BACK never
    // reaches its default cancel.
    return true;
  }
}
