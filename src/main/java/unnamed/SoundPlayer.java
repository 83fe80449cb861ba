/*
 * Sets up a SoundPool with one stream on the music channel and loads the shake sound. The pool's
 * sound id is stored under key 1.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import cn.ralrotra.client2022346.R;

import java.util.HashMap;

/**
 * 摇一摇的音效：声音 1 是摇动声。
 */
public final class SoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
	public HashMap soundIds = new HashMap();

	public SoundPlayer(Context ctx) {
		audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
		// SoundPool.load is asynchronous, so the sound may not be ready to play as soon as the
		// constructor returns.
		soundIds.put(1, soundPool.load(ctx, R.raw.shake, 1));
	}
}
