/*
 * Opens the full-size viewer for a feed post's image. A click starts ImageViewDialogActivity from
 * the adapter's activity and passes the post's imageUrl under the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewDialogActivity;

/**
 * 大图查看Listener
 *
 */
final class ImageOpenListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private FeedItem item;
	
	ImageOpenListener(PersonDetailAdapter adapter, FeedItem item) {
		super();
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {		
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.imageUrl);
		adapter.activity.startActivity(intent);
	}

}
