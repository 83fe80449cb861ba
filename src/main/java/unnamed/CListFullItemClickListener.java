/*
 * Click listener for a CListFullAdapter row that runs the row's default action, when it has one,
 * in the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * 微博列表的行点击：执行该行的默认动作。
 */
final class CListFullItemClickListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private ListItem item;

	CListFullItemClickListener(CListFullAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.defaultAction() != null) {
			ActionLauncher.runAction(adapter.activity, item.defaultAction(), null);
		}
	}
}
