/*
 * Starts a one-second fade from full to zero opacity on main's splash view and marks that view
 * GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2022346.main;

public final class FadeOutTask
  implements Runnable
{
  private main main;

  public FadeOutTask(main activity)
  {
    this.main = activity;
  }

  public final void run()
  {
    AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
    fadeOut.setDuration(1000L);
    main.splashView(this.main).startAnimation(fadeOut);
    main.splashView(this.main).setVisibility(View.GONE);
  }
}
