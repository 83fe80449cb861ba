/*
 * Posted to the share screen's handler after a share request throws; shows the exception's message
 * through ShareActivity.showMessage.
 */
package unnamed;

import cn.ralrotra.client2022346.ShareActivity;

final class ShareErrorRunnable implements Runnable {
	private ShareTask task;
	private Exception error;
	
	ShareErrorRunnable(ShareTask task, Exception error) {
		this.task = task;
		this.error = error;
	}
    @Override
    public final void run() {
      ShareActivity.showMessage(task.clickListener.activity, task.clickListener.activity, error.getMessage());
    }
}
