/*
 * Lets the toolbar button be dragged vertically together with the back button, and opens the
 * toolbar when it is tapped. It shares the last-Y, dragging and moved state on HtmlModeActivity
 * with HtmlDragTouchListener, and uses the same 5-pixel threshold and the same clamping between 0
 * and getMaxBottom. A tap is a touch where no move passed the threshold after ACTION_DOWN. It
 * shows the toolbar and hides both floating buttons.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.HtmlModeActivity;

public final class HtmlToolbarDragTouchListener
  implements View.OnTouchListener
{

	private HtmlModeActivity activity;

	public HtmlToolbarDragTouchListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(activity, false);
			HtmlModeActivity.setDragging(activity, true);
			break;
		case MotionEvent.ACTION_UP:
			// a touch without movement shows the toolbar and hides the floating buttons
			if (HtmlModeActivity.hasMoved(activity));
			else { 
				if (HtmlModeActivity.getToolbar(activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbar(activity).setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackButton(activity).setVisibility(View.GONE);
					HtmlModeActivity.getToolbarButton(activity).setVisibility(View.GONE);
				}
			}
			// Dragging is cleared on every ACTION_UP here, whether or not the button moved.
			HtmlModeActivity.setDragging(activity, false);
			break;
		case MotionEvent.ACTION_MOVE:
			// The change is measured from the last Y at which the buttons actually moved. For
			// example, with a last Y of 200, a finger at 203 is ignored, and a later 207 moves
			// both buttons by 7.
			int delta = (int) event.getRawY() - HtmlModeActivity.getLastTouchY(activity);
			
			int otherLeft = HtmlModeActivity.getBackButton(activity).getLeft();
			int viewLeft = view.getLeft();
			int newTop = view.getTop() + delta;
			int otherRight = HtmlModeActivity.getBackButton(activity).getRight();
			int viewRight = view.getRight();
			int newBottom = delta + view.getBottom();
			if (!HtmlModeActivity.isDragging(activity)
					|| (Math.abs(newTop - view.getTop()) <= 5 && Math.abs(newBottom - view.getBottom()) <= 5))
				break;
			
			// Example: with a height of 120 and newTop -15, the top becomes 0 and the bottom 120.
			if (newTop < 0) {
				newTop = 0;
				newBottom = view.getHeight();
			}

			// Example: with maxBottom 900, height 120 and newBottom 915, the bottom becomes 900
			// and the top 780.
			if (newBottom > HtmlModeActivity.getMaxBottom(activity)) {
				newBottom = HtmlModeActivity.getMaxBottom(activity);
				newTop = newBottom - view.getHeight();
			}
			view.layout(viewLeft, newTop, viewRight, newBottom);
			HtmlModeActivity.getBackButton(activity)
					.layout(otherLeft, newTop, otherRight, newBottom);
			HtmlModeActivity.setLastTouchY(activity, (int) event.getRawY());
			HtmlModeActivity.setMoved(activity, true);
			break;
		}
		// Always false, so the touch is never consumed here.
		return false;
	}
}
