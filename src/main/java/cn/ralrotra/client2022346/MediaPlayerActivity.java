/*
 * Plays the media address from the intent's "SourceID" extra in a MediaPlayer drawn onto a
 * SurfaceView. onCreate wires the play, close and seek controls to listeners that reach the
 * player, scheduler and handler through the static getters. It then starts asynchronous
 * preparation, and the prepared listener takes over once the player is ready. The view getters
 * call findViewById each time, so they only find views after setContentView. onDestroy stops the
 * scheduler and the handler before it releases the player.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseListener;
import unnamed.MediaPlayToggleListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekListener;

/**
 * 播放 SourceID 给出的音视频地址：准备好之前显示加载中，之后显示播放/暂停、进度条和时间。
 */
public class MediaPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private MediaPlayer player = new MediaPlayer();
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	private Handler handler = new Handler();

	public static MediaPlayer getPlayer(MediaPlayerActivity a) {
		return a.player;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) {
		return a.scheduler;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.findViewById(R.id.media_play);
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.findViewById(R.id.media_loading);
	}

	public static TextView getTimeView(MediaPlayerActivity a) {
		return a.findViewById(R.id.media_time);
	}

	public static TextView getTitleView(MediaPlayerActivity a) {
		return a.findViewById(R.id.media_title);
	}

	public static SeekBar getSeekBar(MediaPlayerActivity a) {
		return a.findViewById(R.id.media_seek);
	}

	/** 毫秒显示为“分:秒”，如 83000 为 01:23。 */
	public static String formatTime(int ms) {
		// Minutes are not wrapped into hours. For 3725000 ms, 3725000 / 60000 = 62 and 3725 % 60 =
		// 5, shown as 62:05.
		return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_player);
		getPlayButton(this).setOnClickListener(new MediaPlayToggleListener(this));
		findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
		getSeekBar(this).setOnSeekBarChangeListener(new MediaSeekListener(this));
		((SurfaceView) findViewById(R.id.media_surface)).getHolder().addCallback(this);
		player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// Any exception from setting the source or starting preparation is shown as a long
			// error toast, and the activity stays open.
			player.setDataSource(getIntent().getStringExtra("SourceID"));
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(this, getString(R.string.messages_error) + ": " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Video can only be drawn once the surface exists, so the display is attached here rather
		// than in onCreate.
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	protected void onDestroy() {
		// Scheduled tasks and posted messages are cancelled first, so none of them runs against
		// the player after release.
		scheduler.shutdownNow();
		handler.removeCallbacksAndMessages(null);
		player.release();
		super.onDestroy();
	}
}
