/*
 * Dialog button handler that closes the whole app: it sets the main screen's result to OK,
 * finishes every activity held in the application's stack and then stops the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.MyApplication;
import cn.ralrotra.client2022346.main;

public final class MainExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private main main;

  public MainExitConfirmListener(main main)
  {
    this.main = main;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // Every tracked activity is finished, then the process ends.
    main.setResult(Activity.RESULT_OK);
    MyApplication.activityStack.finishAll();
    // Exit status 0; this runs only after finishAll returns, and nothing after it runs.
    System.exit(0);
  }
}
