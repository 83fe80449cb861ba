/*
 * Loads a post's detail data off the UI thread and reports the outcome. The page's loading flag
 * guards the run, so a run that starts while the flag is set does nothing. A failed status is
 * posted as a WeiboDetailPostTask. On success, the result goes to requestDetailPost, after which
 * the flag and loading dialog are cleared. An exception clears both and posts a
 * WeiboDetailErrorDialog.
 */
package unnamed;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 用于加载微博详细内容的Runnable
 *
 */
public final class WeiboDetailLoadTask implements Runnable {
	//微博详情页
	final WeiboDetailPageView view;
	
	public WeiboDetailLoadTask(WeiboDetailPageView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void run() {
		if (!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			Analytics.log("ZhuiDebug","StartLoadingHtml");
			
			try {
				WeiboDetailPageView.setPageData(view, Analytics.loadWeiboDetail(
						WeiboDetailPageView.getActivity(view), WeiboDetailPageView.getDetailPost(view).url, 
						WeiboDetailPageView.getDetailPost(view).title, "", 
						WeiboDetailPageView.getDetailPost(view).postId, 1, 0,
						"", "", 200, WeiboDetailPageView.getDetailPost(view), true));
				Analytics.log("ZhuiDebug","EndLoadingHtml");
				if (!WeiboDetailPageView.getPageData(view).status.success) {
					WeiboDetailPageView.getUiHandler(view).post(
							new WeiboDetailPostTask(this, WeiboDetailPageView.getPageData(view).status));
				} else {
					WeiboDetailPageView.requestDetailPost(view, WeiboDetailPageView.getActivity(view), 
							WeiboDetailPageView.getPageData(view).detail.result);					
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getLoadingDialog(view).dismiss();
				}//end else
			} catch (Exception ex) {
				ex.printStackTrace();
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getLoadingDialog(view).dismiss();
				// The error dialog is posted through the UI handler because this code runs on a
				// worker thread, such as the one the retry button starts.
				WeiboDetailPageView.getUiHandler(view).post(new WeiboDetailErrorDialog(this, ex));
			}//end catch
		}//end if
	}//end run
	
}
