/*
 * Each click on the view runs the ActionItem given at construction through ActionLauncher, using
 * the grid adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * 点击网格菜单项时执行它的动作。
 */
final class GridItemClickListener implements View.OnClickListener {
	private MainGridAdapter adapter;
	private ActionItem item;

	GridItemClickListener(MainGridAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.runAction(adapter.activity, item, null);
	}
}
