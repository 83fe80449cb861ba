/*
 * Confirm button of the exit dialog opened by HtmlDragTouchListener. It sets RESULT_OK on the
 * owner's activity, calls exitAll and ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.MyApplication;

final class HtmlDragExitListener
  implements DialogInterface.OnClickListener
{

	private HtmlDragTouchListener owner;

	HtmlDragExitListener(HtmlDragTouchListener htmldragtouchlistener)
  {
		owner = htmldragtouchlistener;
  }

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
  {
		owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exitAll();
		System.exit(0);
  }
}
