package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;
import cn.ralrotra.client2022346.R;

/**
 * Lets the floating back button be dragged vertically, with the toolbar button moving alongside. A
 * tap without movement acts as back.
 */
public final class HtmlDragTouchListener
  implements View.OnTouchListener
{
	final HtmlModeActivity activity;

    public HtmlDragTouchListener(HtmlModeActivity htmlmodeactivity)
    {
      this.activity = htmlmodeactivity;
    }
    
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      int restoreLeft;
      
      // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE.
      switch (paramMotionEvent.getAction())
      {
      case 0:
    	  // Raw screen coordinates are used because the view itself moves during the drag, which
    	  // would shift view-relative coordinates.
    	  HtmlModeActivity.setLastTouchY(activity,(int)paramMotionEvent.getRawY());
    	  HtmlModeActivity.setDragging(activity, true);
    	  HtmlModeActivity.setMoved(activity, false);
        break;
      case 1:
          // a touch without movement acts as a back button click
          if (HtmlModeActivity.hasMoved(activity))
          {
        	  HtmlModeActivity.setDragging(activity, false);
          }
          else{
            if (this.activity.webView.canGoBack())
            {
            	this.activity.webView.goBack();
              // Consumes the release once the tap has gone back.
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
      case 2:
        // restoreTop and otherBottom both shift by the same delta, so the check below reduces to
        // whether the finger moved more than 5 pixels.
        int restoreTop = paramView.getTop() + (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(activity);
        restoreLeft = paramView.getLeft();
        int otherLeft = HtmlModeActivity.getToolbarButton(activity).getLeft();
        int restoreRight = paramView.getRight();
        int otherRight = HtmlModeActivity.getToolbarButton(activity).getRight();
        int otherBottom = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastTouchY(activity) + paramView.getBottom();
        // Moves of 5 pixels or less are ignored, so jitter does not count as a drag and a tap
        // still acts as back.
        if ((!HtmlModeActivity.isDragging(activity))|| ((Math.abs(restoreTop - paramView.getTop()) <= 5) && (Math.abs(otherBottom - paramView.getBottom()) <= 5)))
        	break;
        // keep both buttons inside the vertical bounds
        if (restoreTop < 0)
        {
          restoreTop = 0;
          otherBottom = 0 + paramView.getHeight();
        }
        // The height is kept when the bottom is capped: with a max bottom of 800 and a height of
        // 60, the button ends up spanning 740 to 800.
        if (otherBottom > HtmlModeActivity.getMaxBottom(activity))
        {
          otherBottom = HtmlModeActivity.getMaxBottom(activity);
          restoreTop = otherBottom - paramView.getHeight();
        }
        paramView.layout(restoreLeft, restoreTop, restoreRight, otherBottom);
        // The toolbar button gets the same top and bottom, so both buttons stay level.
        HtmlModeActivity.getToolbarButton(activity).layout(otherLeft, restoreTop, otherRight, otherBottom);
        // The reference point moves after each applied step, so the next delta is measured from
        // this position.
        HtmlModeActivity.setLastTouchY(activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setMoved(activity, true);
        break;
      }
      // Returning false leaves the event to the view's own handling.
      return false;
    }
}
