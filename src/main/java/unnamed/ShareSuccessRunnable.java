/*
 * Posted to the share screen's handler when ShareTask gets a reply whose status is not success;
 * shows the status message stored in the activity's result holder.
 */
package unnamed;

import cn.ralrotra.client2022346.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
	private ShareTask task;
	
	ShareSuccessRunnable(ShareTask task) {
		this.task = task;
	}
    @Override
    public final void run() {
      // shows the message returned by the server
      ShareActivity.showMessage(task.clickListener.activity, task.clickListener.activity, ShareActivity.getFormShowList(task.clickListener.activity).status.message);
    }
}
