/*
 * Posted by ContentLoadHtmlRunnable to the UI handler after a successful HTML build, it calls the
 * view's onHtmlLoaded step.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ContentShowView;

final class ContentHtmlLoadedRunnable implements Runnable {
	private ContentLoadHtmlRunnable owner;
	
	ContentHtmlLoadedRunnable(ContentLoadHtmlRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		ContentShowView.onHtmlLoaded(owner.view);
	}
}
