/*
 * Touch handler that shows the image viewer's toolbar on every touch event and returns false, so
 * the event still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;

	public ImageViewerTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		activity.toolbar.show();
		return false;
	}
}
