package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.MediaPlayerActivity;

public final class MediaPlayToggleListener implements View.OnClickListener {
	private MediaPlayerActivity activity;
	
	public MediaPlayToggleListener(MediaPlayerActivity mediaplayeractivity) {
		this.activity = mediaplayeractivity;
	}
	@Override
	public final void onClick(View v) {
	      if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
		      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837718);
		      MediaPlayerActivity.getPlayer(this.activity).pause();
	      } else {
		      MediaPlayerActivity.getPlayButton(this.activity).setImageResource(2130837717);
		      MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}
  
}
