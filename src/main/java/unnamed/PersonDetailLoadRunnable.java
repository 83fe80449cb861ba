package unnamed;

import cn.ralrotra.client2022346.view.PersonDetailPageView;

/**
 * Shows the failure callback on the person page, through the owning load task's view.
 */
final class PersonDetailLoadRunnable implements Runnable {
	private ResultStatus detail;
	private PersonDetailLoadTask owner;
	
	PersonDetailLoadRunnable(PersonDetailLoadTask owner, ResultStatus detail) {
		this.owner = owner;
		this.detail = detail;
	}
	
    @Override
    public final void run()
    {
    	owner.view.showFailure(PersonDetailPageView.getActivity(this.owner.view),this.detail);
    	
    }
}
