/*
 * Click handler for the reload row. It runs a new LoadImageTask for the adapter's activity, using
 * the activity's current source id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.ImageViewerActivity;

final class LoadImageListener implements View.OnClickListener
{
	private ImageListAdapter adapter;

	LoadImageListener(ImageListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		new LoadImageTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
	}
}
