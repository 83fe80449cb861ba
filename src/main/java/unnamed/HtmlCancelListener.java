package unnamed;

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
    // 0 is Activity.RESULT_CANCELED, and the activity stays open.
    activity.setResult(0);
  }
}
