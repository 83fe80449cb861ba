/*
 * Handles the button of a result dialog, reaching the task and activity through the owning
 * ActionResultRunnable's owner. That task's uiControl, read at click time, decides whether the
 * activity finishes, returns a result or hands control back to main.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022346.main;

final class ResultDialogListener
  implements DialogInterface.OnClickListener
{
  private ActionResultRunnable owner;

  ResultDialogListener(ActionResultRunnable owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Acts only when the result item is enabled. uiControl 2 to 5 and unknown values do nothing.
    if (this.owner.result.item.enabled)
    {
      switch (this.owner.owner.task.uiControl)
      {
      case 2:
      case 3:
      case 4:
      case 5:
      default:
        return;
      case 1:
        this.owner.owner.activity.finish();
        return;
      case 6:
        // uiControl 6 reports result 2 before finishing.
        this.owner.owner.activity.setResult(2);
        this.owner.owner.activity.finish();
        return;
      case 7:
        Intent intent = new Intent(this.owner.owner.activity, main.class);
        // CLEAR_TOP with SINGLE_TOP lets an existing main receive the intent rather than be
        // recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.owner.owner.activity.startActivity(intent);
        return;
      // 8 falls out of the switch: main is started with CLEAR_TOP only and a RELOAD extra.
      case 8:
      }
      Intent intent = new Intent(this.owner.owner.activity, main.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.putExtra("RELOAD", true);
      this.owner.owner.activity.startActivity(intent);
    }
  }
}
