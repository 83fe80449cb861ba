/*
 * Touch listener for the content web view that brings the bars back on touch and decides, per
 * move, whether the activity's sliding layout may take touches. It always returns false, so the
 * web view still handles every event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.view.ContentShowView;

public final class ContentTouchListener implements android.view.View.OnTouchListener {

	private ContentShowView view;
    private ActionItem item;
	
	public ContentTouchListener(ContentShowView view, ActionItem item) {
		this.view = view;
        this.item = item;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {

        // For any display mode other than 1, every touch hides the hint and shows both bars.
        if(item.displayMode != 1) {
            ContentShowView.getHintView(this.view).setVisibility(View.GONE);
            ContentShowView.getTitleBar(this.view).setVisibility(View.VISIBLE);
            ContentShowView.getBottomBar(this.view).setVisibility(View.VISIBLE);
        }
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN: {

        	// The down X is kept on the view for ACTION_MOVE to compare; e.g. down at 50 and move
        	// to 120 gives 50 - 120 = -70, a rightward drag.
        	ContentShowView.setDownX(this.view,event.getX());

            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        }
        case MotionEvent.ACTION_UP:

            if (!v.hasFocus()) {
                v.requestFocus();
            }
            break;
        case MotionEvent.ACTION_MOVE: {

        	ContentShowView.setMoveX(this.view,event.getX());
        	
            // a rightward swipe at the page's left edge goes to the sliding layout
            if (v.getScrollX() == 0 && ContentShowView.getDownX(this.view)-ContentShowView.getMoveX(this.view)< 0) {
                ContentShowView.getActivity(this.view).slidingLayout.setTouchable(true);
            } 
            else {
                ContentShowView.getActivity(this.view).slidingLayout.setTouchable(false);
            }

        	break;
        }
		}
        return false;
		
	}
	
}
