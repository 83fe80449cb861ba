/*
 * Goes back one page in the activity's WebView when history allows. Otherwise it shows the exit
 * confirmation, with HtmlBackExitConfirmListener on confirm and HtmlBackOrExitCancelListener on
 * cancel.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;
import cn.ralrotra.client2022346.R;

public final class HtmlBackOrExitClickListener
  implements View.OnClickListener
{
	/**
	 * Package-visible because HtmlBackExitConfirmListener reads it as owner.activity.
	 */
	final HtmlModeActivity activity;

	public HtmlBackOrExitClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
  {
		if (activity.webView.canGoBack())
			activity.webView.goBack();
		else  
	      	(new AlertDialog.Builder(activity))
	        	.setIcon(R.drawable.exclamation_thick)
	        	.setTitle(R.string.AlertTitle)
	        	.setMessage(R.string.exit_confirm)
	        	.setPositiveButton(R.string.AlertConfirm, 
	        		new HtmlBackExitConfirmListener(this))
        		.setNegativeButton(R.string.AlertCancel, new HtmlBackOrExitCancelListener(this)).show();		
  }
}
