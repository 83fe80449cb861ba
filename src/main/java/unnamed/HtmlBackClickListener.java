package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;

/**
 * Goes back in the WebView history when possible. On the first page it asks whether to exit
 * instead.
 */
public final class HtmlBackClickListener
  implements View.OnClickListener
{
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
					.setIcon(2130837615)
					.setTitle(2131165219)
					.setMessage(2131165364)
					.setPositiveButton(2131165216,
							new HtmlBackExitListener(this))
					.setNegativeButton(2131165217, new HtmlBackCancelListener(this))
					.show();
	}
}
