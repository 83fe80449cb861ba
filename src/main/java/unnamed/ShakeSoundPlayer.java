/*
 * Handles a shake on a CShakeView unless it is locked: with no result showing it starts a shake,
 * otherwise it fades and hides the current result, then hides the hint and plays the shake sound.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client2022346.view.CShakeView;

public class ShakeSoundPlayer
{
	public final CShakeView shakeView;

	public ShakeSoundPlayer(CShakeView shakeView)
	{
		this.shakeView = shakeView;
	}

	public void playShakeAnimation()
	{
		if (!CShakeView.isLocked(shakeView))
		{
			if (CShakeView.getResultPanel(shakeView).getVisibility() == View.GONE)
				shakeView.startShake();
			else
			{
				// Only result types 11, 12, 18 and 19 fade a layout; any other type is hidden
				// without animation.
				switch (CShakeView.getResultType(shakeView))
				{
					case 11:
						CShakeView.getCardLayout(shakeView).startAnimation(CShakeView.fadeOutAnimation(shakeView));
						break;
					case 12:
						CShakeView.getDetailLayout(shakeView).startAnimation(CShakeView.fadeOutAnimation(shakeView));
						break;
					case 18:
						CShakeView.getFavoriteLayout(shakeView).startAnimation(CShakeView.fadeOutAnimation(shakeView));
						break;
					case 19:
						CShakeView.getLinkLayout(shakeView).startAnimation(CShakeView.fadeOutAnimation(shakeView));
						break;
					default:
						break;
				}

				shakeView.hideResult();
			}

			CShakeView.hintView(shakeView).setVisibility(View.INVISIBLE);
			SoundPlayer soundPlayer = CShakeView.soundPlayer(shakeView);
			// play at the current music volume
			float f = (float) soundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / soundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			// Sound stored at key 1, played once at normal rate; e.g. music volume 6 of 15 gives
			// 0.4 on both channels.
			soundPlayer.soundPool.play((Integer) soundPlayer.soundIds.get(1), f, f, 1, 0, 1.0F);
		}
	}
}
