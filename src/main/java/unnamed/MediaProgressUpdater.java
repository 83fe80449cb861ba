/*
 * Updates the time label and seek bar from the player's current position and duration. It does
 * nothing while the player is paused.
 */
package unnamed;

import android.widget.ProgressBar;

import cn.ralrotra.client2022346.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {
	private MediaProgressTicker ticker;
	
	MediaProgressUpdater(MediaProgressTicker mediaProgressTicker) {
		this.ticker = mediaProgressTicker;
	}
    @Override
    public final void run() {
      if (MediaPlayerActivity.getPlayer(ticker.listener.activity).isPlaying()) {
        // Held as a float so the ratio below is a fractional division instead of integer division,
        // which would give 0.
        float current_position = MediaPlayerActivity.getPlayer(ticker.listener.activity).getCurrentPosition();
        int duration = MediaPlayerActivity.getPlayer(ticker.listener.activity).getDuration();
        MediaPlayerActivity.getTimeView(ticker.listener.activity)
          .setText(MediaPlayerActivity.formatTime((int) current_position) + " / " + MediaPlayerActivity.formatTime(duration));
        
        // Example: 30000 ms into a 120000 ms clip gives 0.25, which sets progress 250 on a bar
        // whose max is 1000.
        float rate = current_position / duration;
        ProgressBar progressBar = MediaPlayerActivity.getSeekBar(ticker.listener.activity);
        int progress = (int)(rate * progressBar.getMax());
        progressBar.setProgress(progress);
      }
    }
}
