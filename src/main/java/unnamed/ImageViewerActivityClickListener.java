/*
 * Dialog button handler that opens ImageViewerActivity from the stored activity, passing the
 * stored source id as the SourceID extra; which button was pressed is not checked.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022346.ImageViewerActivity;

final class ImageViewerActivityClickListener implements DialogInterface.OnClickListener
{
	private Activity activity;
    private String sourceId;

    ImageViewerActivityClickListener(Activity activity, String sourceId)
    {
        this.activity = activity;
        this.sourceId = sourceId;
    }
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
    	intent.putExtra("SourceID", this.sourceId);
    	this.activity.startActivity(intent);
	}
}
