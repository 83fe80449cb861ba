/*
 * Same dialog button handling as the activity-based listener, but starts ImageViewerActivity from
 * a plain Context with the source id in the SourceID extra, whichever button was pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2022346.ImageViewerActivity;

final class ImageViewerContextClickListener implements DialogInterface.OnClickListener
{
	private Context context;
    private String sourceId;

    ImageViewerContextClickListener(Context context, String sourceId)
    {
        this.context = context;
        this.sourceId = sourceId;
    }
	
	public final void onClick(DialogInterface dialog, int which) 
	{
		Intent intent = new Intent(this.context, ImageViewerActivity.class);
    	intent.putExtra("SourceID", this.sourceId);
    	this.context.startActivity(intent);
	}
}
