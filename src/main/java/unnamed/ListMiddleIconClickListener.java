/*
 * Opens the full image viewer for a generic row's middle image, passing the item's imageSource as
 * the SourceID extra. The adapter attaches it only when that source is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewerActivity;

final class ListMiddleIconClickListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private ListItem listItem;
	ListMiddleIconClickListener(CListFullAdapter adapter, ListItem listItem) {
		this.adapter = adapter;
		this.listItem = listItem;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", listItem.imageSource);
		adapter.activity.startActivity(intent);
	}
}
