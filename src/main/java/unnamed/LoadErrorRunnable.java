/*
 * Shows the load exception's message in a dialog offering retry and exit, handled by
 * LoadErrorRetryListener and LoadErrorCancelListener. If building or showing the dialog throws,
 * the message is shown in a long toast instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ContentShowView;

final class LoadErrorRunnable implements Runnable {

	private Exception error;
	final ContentLoadHtmlRunnable owner;
	
	LoadErrorRunnable(ContentLoadHtmlRunnable owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public final void run() {
		try{
		new AlertDialog.Builder(ContentShowView.getActivity(this.owner.view)).setIcon(R.drawable.exclamation_thick)
		.setTitle(R.string.AlertTitle)
		.setMessage(error.getMessage())
		.setPositiveButton(R.string.AlertRetry, new LoadErrorRetryListener(this))
		.setNegativeButton(R.string.AlertExit, new LoadErrorCancelListener(this))
		.show();
		}
	catch(Exception e) {
		Toast.makeText(ContentShowView.getActivity(this.owner.view), error.getMessage(), Toast.LENGTH_LONG).show();
	}
	}
}
