package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.MyApplication;
import cn.ralrotra.client2022346.main;

public final class LogoutDialogListener
  implements DialogInterface.OnClickListener
{
  private main main;

  public LogoutDialogListener(main paramMain)
  {
    this.main = paramMain;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // -1 is RESULT_OK. Every tracked activity is finished, then the process ends.
    main.setResult(-1);
    MyApplication.activityStack.finishAll();
    System.exit(0);
  }
}
