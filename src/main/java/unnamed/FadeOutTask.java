package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2022346.main;

public final class FadeOutTask
  implements Runnable
{
  private main main;

  public FadeOutTask(main paramMain)
  {
    this.main = paramMain;
  }

  public final void run()
  {
    AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
    localAlphaAnimation.setDuration(1000L);
    main.splashView(this.main).startAnimation(localAlphaAnimation);
    // GONE takes effect right after the one-second fade starts, not when it finishes.
    main.splashView(this.main).setVisibility(View.GONE);
  }
}
