package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;

public final class HtmlBackOrExitClickListener
  implements View.OnClickListener
{
	final HtmlModeActivity activity;

	public HtmlBackOrExitClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
  {
		// Same back-or-confirm-exit behaviour as HtmlBackClickListener, but with its own dialog
		// listeners.
		if (activity.webView.canGoBack())
			activity.webView.goBack();
		else  
	      	(new AlertDialog.Builder(activity))
	        	.setIcon(2130837615)
	        	.setTitle(2131165219)
	        	.setMessage(2131165364)
	        	.setPositiveButton(2131165216, 
	        		new HtmlBackExitConfirmListener(this))
        		.setNegativeButton(2131165217, new HtmlBackOrExitCancelListener(this)).show();		
  }
}
