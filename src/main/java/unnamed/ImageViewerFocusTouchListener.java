/*
 * Touch handler that shows the image viewer's toolbar on every touch, and on down and up events
 * makes the view request focus if it lacks it. Returning false leaves the touch to the view's own
 * handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;

	public ImageViewerFocusTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		activity.toolbar.show();
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN: 
	    case MotionEvent.ACTION_UP:
	    	if (!v.hasFocus())
	    		v.requestFocus();
		}
		return false;
	}
}
