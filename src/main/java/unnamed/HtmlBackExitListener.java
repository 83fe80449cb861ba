/*
 * Confirm button of the exit dialog opened by HtmlBackClickListener. It marks the owner's activity
 * RESULT_OK, closes everything through MyApplication.instance.exitAll and terminates the process,
 * so nothing runs after it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.MyApplication;

final class HtmlBackExitListener
  implements DialogInterface.OnClickListener
{

	private HtmlBackClickListener owner;

	HtmlBackExitListener(HtmlBackClickListener htmlbackclicklistener)
  {
		owner = htmlbackclicklistener;
  }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
  {
		// System.exit ends the process, so exitAll has to run before it.
		owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
  }
}
