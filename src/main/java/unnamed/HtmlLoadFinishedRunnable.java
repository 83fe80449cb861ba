package unnamed;

import cn.ralrotra.client2022346.view.ContentShowView;

/**
 * Runs on the UI thread so the view can react to the finished HTML.
 */
final class HtmlLoadFinishedRunnable implements Runnable {
	private LoadHtmlRunnable owner;
	
	HtmlLoadFinishedRunnable(LoadHtmlRunnable owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		ContentShowView.onHtmlLoaded(owner.view);
	}
}
