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
	public final boolean onTouch(View arg0, MotionEvent arg1)
	{
		activity.toolbar.show();
		switch (arg1.getAction())
		{
		case MotionEvent.ACTION_DOWN: 
	    case MotionEvent.ACTION_UP:
	    	if (!arg0.hasFocus())
	    		arg0.requestFocus();
		}
		return false;
	}
}
