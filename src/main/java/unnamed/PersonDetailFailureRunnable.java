/*
 * Passes a failed ResultStatus, with the view's activity, to the person detail view's showFailure
 * when run.
 */
package unnamed;

import cn.ralrotra.client2022346.view.PersonDetailPageView;

final class PersonDetailFailureRunnable implements Runnable {
	private ResultStatus status;
	private PersonDetailLoadTask owner;
	
	PersonDetailFailureRunnable(PersonDetailLoadTask owner, ResultStatus status) {
		this.owner = owner;
		this.status = status;
	}
	
    @Override
    public final void run()
    {
    	owner.view.showFailure(PersonDetailPageView.getActivity(this.owner.view),this.status);
    	
    }
}
