/*
 * Dialog button handler that sets RESULT_OK on the PhoneGap activity. It then asks the application
 * to exit all activities and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.MyApplication;
import cn.ralrotra.client2022346.PhoneGap;

public final class PhoneGapExitListener implements DialogInterface.OnClickListener {
  private PhoneGap gap;
  
  public PhoneGapExitListener(PhoneGap phonegap) {
    this.gap = phonegap;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    gap.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitAll();
    // System.exit ends the process right after exitAll returns.
    System.exit(0);
  }
}
