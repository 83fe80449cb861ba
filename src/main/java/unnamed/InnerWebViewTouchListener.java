/*
 * Uses the same drag handling as InnerWebViewDragListener, but here the back panel follows the
 * handle and a tap acts as a back button. On a tap, the WebView goes back if it can, and the next
 * button's image is then chosen from the history size and the forward state. If there is no back
 * history, the hosting activity finishes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.InnerWebView;

public final class InnerWebViewTouchListener implements View.OnTouchListener {
	private InnerWebView webView;

	public InnerWebViewTouchListener(InnerWebView webView) {
		super();
		this.webView = webView;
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
				int webLeft = InnerWebView.getBackPanel(webView).getLeft();
				int right = v.getRight();
				int webRight = InnerWebView.getBackPanel(webView).getRight();
				int top = v.getTop() + deltaY;
				int bottom = v.getBottom() + deltaY;
				if (InnerWebView.isDragging(webView)) //按下后才开始拖动
				{
					// Both tests reduce to |deltaY| > 5, because top and bottom are each shifted
					// by deltaY. The last Y is advanced only after a real move.
					if ((Math.abs(top - v.getTop()) > 5) ||
						(Math.abs(bottom - v.getBottom()) > 5))
					{
						// Clamping keeps the height fixed. With maxBottom 800 and height 60, a
						// bottom of 830 becomes 800 and the top becomes 740.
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
						InnerWebView.getBackPanel(webView).layout(webLeft, top, webRight, bottom);
						InnerWebView.setLastY(webView, (int)event.getRawY());
						InnerWebView.setMoved(webView, true);
					}
				}
				break;
		case MotionEvent.ACTION_UP:
			if (!InnerWebView.isMoved(webView))
			{
				if (InnerWebView.getWebView(webView).canGoBack()) {
					InnerWebView.getWebView(webView).goBack();
					// The next button shows as enabled when the history list has more than one
					// entry, or when the WebView can go forward after this goBack.
					if((InnerWebView.getHistory(webView).size() > 1) 
							|| InnerWebView.getWebView(webView).canGoForward()) {
						InnerWebView.getNextButton(webView).setImageResource(R.drawable.button_next);
					} else {
						InnerWebView.getNextButton(webView).setImageResource(R.drawable.button_nonext);
					}
				} else {
					InnerWebView.getActivity(webView).finish();
				}
			}
			InnerWebView.setDragging(webView, false);
			break;
		}
		return false;
	}//end onTouch
}
