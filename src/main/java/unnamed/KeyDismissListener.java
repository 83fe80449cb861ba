package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.ralrotra.client2022346.component.AlertDialogActivity;

public final class KeyDismissListener
  implements DialogInterface.OnKeyListener
{
  private AlertDialogActivity activity;

  public KeyDismissListener(AlertDialogActivity paramAlertDialogActivity)
  {
    this.activity = paramAlertDialogActivity;
  }

  public final boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is BACK; it closes both the dialog and the activity. Every key is consumed.
    if (paramInt == 4)
    {
      paramDialogInterface.dismiss();
      this.activity.finish();
    }
    return true;
  }
}
