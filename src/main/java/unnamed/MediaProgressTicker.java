/*
 * Fires on the scheduler's thread and posts a MediaProgressUpdater to the activity's handler, so
 * the view updates run on the handler's thread.
 */
package unnamed;

import cn.ralrotra.client2022346.MediaPlayerActivity;

final class MediaProgressTicker implements Runnable {
	final MediaPreparedListener listener;

	MediaProgressTicker(MediaPreparedListener mediaPreparedListener) {
		this.listener = mediaPreparedListener;
	}
	@Override
	public final void run() {
		MediaPlayerActivity.getHandler(listener.activity).post(new MediaProgressUpdater(this));
	}
	
	
}
