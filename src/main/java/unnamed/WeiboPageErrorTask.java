/*
 * When a further page of comments or reposts fails to load, shows the options dialog for the
 * failed status in the view's activity.
 */
package unnamed;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 评论或转发的下一页加载失败时，显示失败状态的选项。
 */
final class WeiboPageErrorTask implements Runnable {
	private WeiboDetailRenderTask task;
	private ResultStatus status;

	WeiboPageErrorTask(WeiboDetailRenderTask task, ResultStatus status) {
		this.task = task;
		this.status = status;
	}

	@Override
	public void run() {
		task.view.showOptionsDialog(WeiboDetailPageView.getActivity(task.view), status);
	}
}
