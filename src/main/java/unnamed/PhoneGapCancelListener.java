/*
 * Dialog button handler that sets RESULT_CANCELED on the PhoneGap activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.PhoneGap;

public final class PhoneGapCancelListener implements DialogInterface.OnClickListener {
  private PhoneGap gap;
  
  public PhoneGapCancelListener(PhoneGap phonegap) {
    gap = phonegap;
  }
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    gap.setResult(Activity.RESULT_CANCELED);
  }
}
