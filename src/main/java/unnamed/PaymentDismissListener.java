/*
 * Dialog button handler that closes the dialog, sets the activity's result code to
 * actionItem.uiControl and finishes the activity, so the caller receives that value as the result
 * code.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.PaylistActivity;

public final class PaymentDismissListener
  implements DialogInterface.OnClickListener
{

    private PaylistActivity activity;

    public PaymentDismissListener(PaylistActivity paylistactivity)
    {
        activity = paylistactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int which)
    {
        dialoginterface.dismiss();
        activity.setResult(activity.actionItem.uiControl);
        activity.finish();
    }
}
