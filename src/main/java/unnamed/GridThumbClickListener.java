/*
 * When a thumbnail cell is tapped, restarts the grid's request from page 1 with that item's id,
 * flags the next load to clear old results, shows the progress dialog and runs the load task on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.CListGridView;

final class GridThumbClickListener implements
		android.view.View.OnClickListener {
	private GridThumbAdapter adapter;
	
	private ListItemExtra item;
	
	GridThumbClickListener(GridThumbAdapter adapter,ListItemExtra item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View view) {
		this.adapter.view.setPage(adapter.view,1);
		CListGridView.getRequest(adapter.view).itemId = item.id;
		// GridRefreshTask reads this flag and empties both item lists before adding the new
		// result's items.
		CListGridView.setClearOnLoad(adapter.view, true);
		CListGridView.getProgressDialog(adapter.view).show();
		new Thread(CListGridView.getLoadTask(adapter.view)).start();
	}
}
