/*
 * A Retryable whose retry restarts loading by calling WeiboDetailPageView.startLoading with the
 * view and its activity.
 */
package unnamed;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 封装用于重试加载微博详情页的回调
 *
 */
public final class WeiboDetailRetrier implements Retryable {
	//微博详情页
	private WeiboDetailPageView view;
	
	public WeiboDetailRetrier(WeiboDetailPageView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void retry() {
		WeiboDetailPageView.startLoading(view, WeiboDetailPageView.getActivity(view));
	}
	
}
