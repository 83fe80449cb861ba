/*
 * Back button for the web page screen. It steps back in the WebView history when it can. Otherwise
 * it asks whether to leave, with HtmlBackExitListener on confirm and HtmlBackCancelListener on
 * cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;
import cn.ralrotra.client2022346.R;

public final class HtmlBackClickListener
  implements View.OnClickListener
{
	/**
	 * Package-visible so that HtmlBackExitListener can reach the activity through owner.activity.
	 */
	final HtmlModeActivity activity;

	public HtmlBackClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.webView.canGoBack())
			activity.webView.goBack();
		else 
			(new AlertDialog.Builder(activity))
					.setIcon(R.drawable.exclamation_thick)
					.setTitle(R.string.AlertTitle)
					.setMessage(R.string.exit_confirm)
					.setPositiveButton(R.string.AlertConfirm,
							new HtmlBackExitListener(this))
					.setNegativeButton(R.string.AlertCancel, new HtmlBackCancelListener(this))
					.show();
	}
}
