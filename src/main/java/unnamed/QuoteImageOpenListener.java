/*
 * Opens the full-size viewer for a reposted item's image. A click starts ImageViewDialogActivity
 * from the adapter's activity and passes the repost's imageUrl as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewDialogActivity;

/**
 * 大图查看Listener
 *
 */
final class QuoteImageOpenListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private RepostItem repost;
	
	QuoteImageOpenListener(PersonDetailAdapter adapter, RepostItem repost) {
		super();
		this.adapter = adapter;
		this.repost = repost;
	}
	
	@Override
	public final void onClick(View v) {		
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", repost.imageUrl);
		adapter.activity.startActivity(intent);
	}

}
