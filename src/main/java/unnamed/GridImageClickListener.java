/*
 * On click, runs the item's default action through the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * 表格图片的点击：执行该项的默认动作。
 */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ListItem item;

	GridImageClickListener(GridImageAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// defaultAction is null only when the item has no actions; then the click does nothing.
		if (item.defaultAction() != null) {
			ActionLauncher.runAction(adapter.activity, item.defaultAction(), null);
		}
	}
}
