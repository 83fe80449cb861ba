/*
 * Opens the full image viewer for the dialog's current source id, passed as the SourceID extra. It
 * then finishes the dialog activity so it does not stay behind the viewer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewDialogActivity;
import cn.ralrotra.client2022346.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;

	public OpenImageViewerListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		activity.finish();
	}
}
