/*
 * When a text cell is tapped, stores its ActionItem as the grid view's selected item, then calls
 * reload on the view, in that order.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.CListGridView;

final class GridTextClickListener implements View.OnClickListener {
	private GridTextAdapter adapter;
	
	private ActionItem item;
	
	GridTextClickListener(GridTextAdapter adapter,ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
    public final void onClick(View view) {
        CListGridView.setSelectedItem(adapter.view, item);
        CListGridView.reload(adapter.view);
    }
}
