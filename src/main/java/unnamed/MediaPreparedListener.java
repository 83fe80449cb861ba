/*
 * Runs once the media is prepared. It hides the loading view, shows the time display, sets the
 * title and starts playback. It then schedules a ticker on the activity's scheduler that refreshes
 * progress once a second.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.ralrotra.client2022346.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	/**
	 * Read by MediaProgressTicker and MediaProgressUpdater to reach the activity's handler, player
	 * and views.
	 */
	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity mediaPlayerActivity) {
		this.activity = mediaPlayerActivity;
	}
	@Override
	public final void onPrepared(MediaPlayer player) {
	      MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
	      MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
	      MediaPlayerActivity.getTitleView(activity).setText("film");
	      // Playback starts before the ticker is scheduled, so the first tick, one second later,
	      // finds the player running.
	      player.start();
	      // refresh the time and progress display once a second
	      MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new MediaProgressTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
	}
	
}
