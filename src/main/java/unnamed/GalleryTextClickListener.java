/*
 * When a text row is tapped, records its ActionItem as the gallery view's selected item, then
 * calls loadSelected on the view, in that order.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.CListGalleryView;

final class GalleryTextClickListener implements View.OnClickListener {
	private GalleryTextAdapter adapter;
	
	private ActionItem item;
	
	GalleryTextClickListener(GalleryTextAdapter adapter,ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
    public final void onClick(View view) {
        CListGalleryView.setSelectedItem(this.adapter.view,this.item);
        CListGalleryView.loadSelected(adapter.view);
    }
}
