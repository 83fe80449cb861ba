package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.ralrotra.client2022346.component.LayoutRelative;

public final class LayoutSwipeGestureListener extends GestureDetector.SimpleOnGestureListener
{
  private LayoutRelative layout;

  public LayoutSwipeGestureListener(LayoutRelative paramLayoutRelative)
  {
    this.layout = paramLayoutRelative;
  }

  public final boolean onDown(MotionEvent paramMotionEvent)
  {
    // Dragging is flagged on every down while both gesture and swipe are enabled.
    if ((this.layout.gestureEnabled) && (this.layout.swipeEnabled))
      LayoutRelative.setDragging(this.layout, true);
    return super.onDown(paramMotionEvent);
  }

  public final boolean onScroll(MotionEvent paramMotionEvent1, MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2)
  {
    boolean swipe;
    // Either event can be null; that case is treated as not consumed.
    if ((paramMotionEvent1 != null) && (paramMotionEvent2 != null))
    {
      if ((this.layout.gestureEnabled) && (this.layout.swipeEnabled))
      {
        if ((!LayoutRelative.isDragging(this.layout)) && (LayoutRelative.scrollCallback(this.layout) != null))
          LayoutRelative.scrollCallback(this.layout);
        // consumed only for a rightward, almost horizontal drag
        swipe = (paramMotionEvent1.getX() - paramMotionEvent2.getX() < 0.0F) && (Math.abs(paramMotionEvent1.getY() - paramMotionEvent2.getY()) < 6.0F);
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
    // Moving from x 100 to x 180 with 4 px vertical drift returns true. A drift of 6 px, or a
    // leftward move, returns false.
    return swipe;
  }
}
