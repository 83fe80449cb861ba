/*
 * Lets the button it is attached to be dragged vertically and also treats a tap on it as a back
 * press. ACTION_DOWN records the raw Y and clears the moved flag. ACTION_MOVE shifts this view and
 * the toolbar button together once the finger has moved more than 5 pixels. ACTION_UP without any
 * move goes back in the WebView or asks to exit. The last-Y, dragging and moved values live on
 * HtmlModeActivity and HtmlToolbarDragTouchListener writes them too, so both buttons share one
 * drag state.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;
import cn.ralrotra.client2022346.R;

public final class HtmlDragTouchListener
  implements View.OnTouchListener
{
	/**
	 * Package-visible because HtmlDragExitListener reads it as owner.activity.
	 */
	final HtmlModeActivity activity;

    public HtmlDragTouchListener(HtmlModeActivity activity)
    {
      this.activity = activity;
    }
    
    public final boolean onTouch(View view, MotionEvent event)
    {
      switch (event.getAction())
      {
      case MotionEvent.ACTION_DOWN:
    	  HtmlModeActivity.setLastTouchY(activity,(int)event.getRawY());
    	  HtmlModeActivity.setDragging(activity, true);
    	  HtmlModeActivity.setMoved(activity, false);
        break;
      case MotionEvent.ACTION_UP:
          // a touch without movement acts as a back button click
          if (HtmlModeActivity.hasMoved(activity))
          {
        	  HtmlModeActivity.setDragging(activity, false);
          }
          else{
            if (this.activity.webView.canGoBack())
            {
            	this.activity.webView.goBack();
              // Only this path consumes the event. Every other path returns false, so the view's
              // own touch handling still runs.
              return true;
            }
            new AlertDialog.Builder(this.activity)
            .setIcon(R.drawable.exclamation_thick)
            .setTitle(R.string.AlertTitle)
            .setMessage(R.string.exit_confirm)
            .setPositiveButton(R.string.AlertConfirm, 
            		new HtmlDragExitListener(this))
            		.setNegativeButton(R.string.AlertCancel,
            				new HtmlDragCancelListener(this)).show();
          }
        break;
      case MotionEvent.ACTION_MOVE:
        // newTop and newBottom both shift by the same delta, so the check below reduces to
        // whether the finger moved more than 5 pixels.
        int newTop = view.getTop() + (int)event.getRawY() - HtmlModeActivity.getLastTouchY(activity);
        int viewLeft = view.getLeft();
        int otherLeft = HtmlModeActivity.getToolbarButton(activity).getLeft();
        int viewRight = view.getRight();
        int otherRight = HtmlModeActivity.getToolbarButton(activity).getRight();
        int newBottom = (int)event.getRawY() - HtmlModeActivity.getLastTouchY(activity) + view.getBottom();
        // The check also skips when dragging is off. For example, with a last Y of 300, a raw Y of
        // 304 gives a change of 4 and nothing moves, while 306 gives 6 and both buttons shift down
        // 6 pixels.
        if ((!HtmlModeActivity.isDragging(activity))|| ((Math.abs(newTop - view.getTop()) <= 5) && (Math.abs(newBottom - view.getBottom()) <= 5)))
        	break;
        // keep both buttons inside the vertical bounds
        if (newTop < 0)
        {
          // Pinning the top at 0 sets the bottom to the view height, so the button keeps its size.
          newTop = 0;
          newBottom = view.getHeight();
        }
        // Example: with maxBottom 800, height 100 and newBottom 830, the bottom becomes 800 and
        // the top 700.
        if (newBottom > HtmlModeActivity.getMaxBottom(activity))
        {
          newBottom = HtmlModeActivity.getMaxBottom(activity);
          newTop = newBottom - view.getHeight();
        }
        view.layout(viewLeft, newTop, viewRight, newBottom);
        HtmlModeActivity.getToolbarButton(activity).layout(otherLeft, newTop, otherRight, newBottom);
        // The last Y is only updated after a real move, so small motions add up until they pass
        // the 5-pixel threshold.
        HtmlModeActivity.setLastTouchY(activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(activity, true);
        break;
      }
      return false;
    }
}
