/*
 * Seeks the player when the user drags the seek bar, converting the bar position into a
 * millisecond offset within the media.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client2022346.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
	private MediaPlayerActivity activity;
	
	public MediaSeekListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onStopTrackingTouch(SeekBar seekbar) {
	}
	@Override
	public final void onStartTrackingTouch(SeekBar seekbar) {
	}
	@Override
	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// Updates made in code, such as those from MediaProgressUpdater, arrive with fromUser
		// false and are ignored, so they do not cause seeks.
		if (!fromUser)
			return;
		// map the bar position onto the media duration
		double rate = progress * 1.0
			/ seekbar.getMax();
		int duration = MediaPlayerActivity.getPlayer(activity).getDuration();
		// Example: progress 500 on a max of 1000 with a 200000 ms duration seeks to 100000 ms.
		int playPosition = (int) (rate * duration);
		MediaPlayerActivity.getPlayer(activity).seekTo(playPosition);
		seekbar.setProgress(progress);
	}
}
