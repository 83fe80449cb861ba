/*
 * Dialog button handler that ends the whole app. It sets RESULT_OK on the activity and calls
 * MyApplication.instance.exitAll, then calls System.exit(0), after which nothing else in the
 * process runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.HtmlModeActivity;
import cn.ralrotra.client2022346.MyApplication;

public final class HtmlExitListener
  implements DialogInterface.OnClickListener
{

	private HtmlModeActivity activity;

	public HtmlExitListener(HtmlModeActivity htmlmodeactivity)
  {
    activity = htmlmodeactivity;
  }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
  {
    activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.exitAll();
    System.exit(0);
  }
}
