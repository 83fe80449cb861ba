/*
 * Toggles playback on the media player screen and swaps the button icon to show the action the
 * next tap will take.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.MediaPlayerActivity;
import cn.ralrotra.client2022346.R;

public final class MediaPlayToggleListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public MediaPlayToggleListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
	      // While playing, a tap shows the play icon and pauses; otherwise it shows the pause icon
	      // and starts.
	      if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
		      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
		      MediaPlayerActivity.getPlayer(this.activity).pause();
	      } else {
		      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
		      MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}
  
}
