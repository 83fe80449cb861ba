/*
 * Applies a loaded page to the open tab, where mode 1 means comments and any other mode means
 * reposts. It appends the state's items to that tab's adapter, copies the no-more flag, and
 * refreshes the list. It then advances only that tab's page counter, updates the hint, and closes
 * the loading dialog.
 */
package unnamed;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 把加载到的评论或转发页追加到当前列表，页码加一。
 */
final class WeiboPageAppendTask implements Runnable {
	private WeiboDetailRenderTask task;

	WeiboPageAppendTask(WeiboDetailRenderTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		WeiboDetailPageView v = task.view;
		boolean comments = WeiboDetailPageView.getMode(v) == 1;
		WeiboListAdapter adapter = comments ? WeiboDetailPageView.getCommentAdapter(v) : WeiboDetailPageView.getRepostAdapter(v);
		adapter.items.addAll(WeiboDetailPageView.getDetailState(v).items);
		adapter.noMore = WeiboDetailPageView.getDetailState(v).status.noMore;
		adapter.notifyDataSetChanged();
		if (comments) {
			WeiboDetailPageView.setCommentPage(v, WeiboDetailPageView.getCommentPage(v) + 1);
		} else {
			WeiboDetailPageView.setRepostPage(v, WeiboDetailPageView.getRepostPage(v) + 1);
		}
		DetailUpdateRunnable.showHint(v, adapter);
		WeiboDetailPageView.getLoadingDialog(v).dismiss();
	}
}
