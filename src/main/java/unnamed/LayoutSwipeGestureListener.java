/*
 * Gesture callbacks for a LayoutRelative: touch-down marks it as dragging and scrolls report
 * whether they form a swipe, both only while its gesture and swipe flags are set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2022346.component.LayoutRelative;

public final class LayoutSwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative layout;

  public LayoutSwipeGestureListener(LayoutRelative layout)
  {
    this.layout = layout;
  }

  public final boolean onDown(MotionEvent e)
  {
    if ((this.layout.gestureEnabled) && (this.layout.swipeEnabled))
      LayoutRelative.setDragging(this.layout, true);
    return super.onDown(e);
  }

  public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
  {
    boolean swipe;
    // A null start or current event never counts as a swipe.
    if ((e1 != null) && (e2 != null))
    {
      if ((this.layout.gestureEnabled) && (this.layout.swipeEnabled))
      {
        if ((!LayoutRelative.isDragging(this.layout)) && (LayoutRelative.scrollCallback(this.layout) != null))
          LayoutRelative.scrollCallback(this.layout);
        // consumed only for a rightward, almost horizontal drag
        swipe = (e1.getX() - e2.getX() < 0.0F) && (Math.abs(e1.getY() - e2.getY()) < 6.0F);
      }
      else
      {
        swipe = false;
      }
    }
    else
    {
      swipe = false;
    }
    // E.g. a drag from (200,100) to (260,103) gives e1.x-e2.x = -60 and a y gap of 3, so true is
    // returned.
    return swipe;
  }
}
