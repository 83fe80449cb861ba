/*
 * Click handler for one post row on a profile page. It runs that post's action in the adapter's
 * activity, with null as the extra argument.
 */
package unnamed;

import android.view.View;

/**
 * 用户主页的一条微博：执行其动作（打开详情）。
 */
final class PersonItemClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private FeedItem item;

	PersonItemClickListener(PersonDetailAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.runAction(adapter.activity, item.action, null);
	}
}
