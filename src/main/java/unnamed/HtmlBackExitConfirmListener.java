/*
 * Confirm button of the exit dialog opened by HtmlBackOrExitClickListener. It sets RESULT_OK on
 * the owner's activity, calls MyApplication.instance.exitAll and then ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.MyApplication;

final class HtmlBackExitConfirmListener
  implements DialogInterface.OnClickListener
{

	private HtmlBackOrExitClickListener owner;

	HtmlBackExitConfirmListener(HtmlBackOrExitClickListener htmlbackorexitclicklistener)
  {
		owner = htmlbackorexitclicklistener;
  }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
	{
		owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
	}
}
