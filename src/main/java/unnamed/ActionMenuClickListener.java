/*
 * Menu button for a row with several actions. It gathers the actions not marked hidden, keeping
 * their order, and hands them to ActionLauncher's chooser with no InnerItem.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * 行上有多个动作时的菜单按钮：列出未隐藏的动作供选择。
 */
final class ActionMenuClickListener implements View.OnClickListener {
	private CListFullAdapter adapter;
	private ListItem item;

	ActionMenuClickListener(CListFullAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ArrayList visible = new ArrayList();
		for (Object a : item.actions) {
			if (!((ActionItem) a).hidden) {
				visible.add(a);
			}
		}
		ActionLauncher.showActionChooser(adapter.activity, visible, null);
	}
}
