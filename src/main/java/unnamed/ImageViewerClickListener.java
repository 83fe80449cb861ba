/*
 * Click handler that calls toggle on the image viewer's toolbar each time the view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.ImageViewerActivity;

public final class ImageViewerClickListener implements View.OnClickListener
{
    private ImageViewerActivity activity;

    public ImageViewerClickListener(ImageViewerActivity activity)
    {
	    this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.toolbar.toggle();
    }
}
