/*
 * Posted by WeiboDetailLoadTask after a failed detail load. It shows the page's options dialog for
 * the returned status on the page's activity.
 */
package unnamed;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 发送错误信息至微博详细内容页面的Runnable
 *
 */
final class WeiboDetailPostTask implements Runnable {
	//加载结果
	private ResultStatus result;
	private WeiboDetailLoadTask task;
	
	WeiboDetailPostTask(WeiboDetailLoadTask task, ResultStatus result) {
		super();
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		task.view.showOptionsDialog(
				WeiboDetailPageView.getActivity(task.view), result);
	}
	
}
