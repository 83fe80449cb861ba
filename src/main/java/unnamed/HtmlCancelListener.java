/*
 * Dialog button handler that only records RESULT_CANCELED on the activity. The dialog itself
 * closes through the standard AlertDialog button behaviour.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.HtmlModeActivity;

public final class HtmlCancelListener
  implements DialogInterface.OnClickListener
{

	private HtmlModeActivity activity;

	public HtmlCancelListener(HtmlModeActivity htmlmodeactivity)
  {
    activity = htmlmodeactivity;
  }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
  {
    // The activity stays open.
    activity.setResult(Activity.RESULT_CANCELED);
  }
}
