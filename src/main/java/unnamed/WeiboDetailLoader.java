/*
 * An ActionCallback whose onResume passes the page's loaded data to the activity's applyResult.
 */
package unnamed;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 封装用于载入微博详情页内容的回调
 *
 */
public final class WeiboDetailLoader implements ActionCallback {
	//微博详情页
	private WeiboDetailPageView view;
	
	public WeiboDetailLoader(WeiboDetailPageView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void onResume() {
		WeiboDetailPageView.getActivity(view).applyResult(WeiboDetailPageView.getPageData(view));
	}
	
}
