/*
 * Lets the user drag a handle view up and down, with the InnerWebView's close panel moving
 * alongside it. A touch that never moved counts as a tap, and the tap collapses the panels. The
 * drag state lives on the InnerWebView: the last raw Y, a dragging flag and a moved flag are set
 * on down, read on move and checked on up.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.view.InnerWebView;

public final class InnerWebViewDragListener implements View.OnTouchListener {
	private ActionItem item;
	private InnerWebView webView;

	public InnerWebViewDragListener(InnerWebView webView, ActionItem item) {
		super();
		this.webView = webView;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
			int curY;
			switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				InnerWebView.setLastY(webView, (int)event.getRawY());
				InnerWebView.setDragging(webView, true);
				InnerWebView.setMoved(webView, false);
				break;
			case MotionEvent.ACTION_MOVE:
					curY = (int)event.getRawY();
					int deltaY = curY - InnerWebView.getLastY(webView);
					int left = v.getLeft();
					int webLeft = InnerWebView.getClosePanel(webView).getLeft();
					int right = v.getRight();
					int webRight = InnerWebView.getClosePanel(webView).getRight();
					int top = v.getTop() + deltaY;
					int bottom = v.getBottom() + deltaY;
					if (InnerWebView.isDragging(webView)) //按下后才开始拖动
					{
						// Top and bottom both shift by deltaY, so this test reduces to |deltaY| >
						// 5. Smaller moves do not update the last Y, so they add up until one
						// passes the threshold.
						if ((Math.abs(top - v.getTop()) > 5) ||
							(Math.abs(bottom - v.getBottom()) > 5))
						{
							// Clamps the handle to the range 0..maxBottom and keeps its height.
							// For example, top 100, bottom 160 and deltaY -120 give top -20, which
							// is corrected to 0..60.
							if (top < 0) {
								top = 0;
								bottom = v.getHeight();
							}
							if (bottom > InnerWebView.getMaxBottom(webView))
							{
								bottom = InnerWebView.getMaxBottom(webView);
								top = bottom - v.getHeight(); 
							}
							v.layout(left, top, right, bottom);
							InnerWebView.getClosePanel(webView).layout(webLeft, top, webRight, bottom);
							InnerWebView.setLastY(webView, (int)event.getRawY());
							InnerWebView.setMoved(webView, true);
						}
					}
					break;
			case MotionEvent.ACTION_UP:
				// A tap collapses the panels only when item.mode is not 1.
				if (!InnerWebView.isMoved(webView) && item.mode != 1)
				{
					InnerWebView.getClosePanel(webView).setVisibility(View.GONE);
					InnerWebView.getBackPanel(webView).setVisibility(View.GONE);
					InnerWebView.getCollapsedView(webView).setVisibility(View.VISIBLE);
				}
				InnerWebView.setDragging(webView, false);
				break;
			}
			// Returning false leaves the event unconsumed, so the view's own handlers still
			// receive it.
			return false;
		}//end onTouch
}
