/*
 * Click handler for a profile page's "more" entry. It runs the item list's moreAction in the fill
 * runnable's activity. That action is null when the JSON had no moreAction key.
 */
package unnamed;

import android.view.View;

/**
 * 用户主页的“更多”：执行查看更多的动作。
 */
final class MoreItemsClickListener implements View.OnClickListener {
	private PersonDetailFillRunnable owner;
	private PersonItems items;

	MoreItemsClickListener(PersonDetailFillRunnable owner, PersonItems items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.runAction(owner.activity, items.moreAction, null);
	}
}
