/*
 * Shows a person detail load error with retry and exit buttons; PersonErrorRetryListener restarts
 * the view's load runnable and PersonErrorCancelListener finishes the activity. If the dialog
 * cannot be shown, the stack trace is printed and nothing appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable {
	private Exception error;
	final PersonDetailLoadTask owner;
	
	PersonDetailErrorRunnable(PersonDetailLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public final void run() {
    	try{
			new AlertDialog.Builder(PersonDetailPageView.getActivity(this.owner.view))
			.setIcon(R.drawable.exclamation_thick)
			.setTitle(R.string.AlertTitle)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.AlertRetry, new PersonErrorRetryListener(this))
			.setNegativeButton(R.string.AlertExit, new PersonErrorCancelListener(this))
			.show();
		}
		catch(Exception e){
    		e.printStackTrace();
    	}
	}

}
