/*
 * Loads a page of the current post's comments or reposts, chosen by the view's mode, and posts the
 * outcome to the UI handler. Success posts a WeiboPageAppendTask; a failed status or an exception
 * posts a WeiboPageErrorTask and dismisses the loading dialog.
 */
package unnamed;

import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 处理刷新微博详情页面的Runnable
 * 
 *
 */
public final class WeiboDetailRenderTask implements Runnable {
	//微博详情页
	final WeiboDetailPageView view;

	public WeiboDetailRenderTask(WeiboDetailPageView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// Mode 1 uses the comment page number and mode 2 the repost page number. Any other
			// mode leaves the previous detail state in place, and that earlier state is what gets
			// checked below.
			switch (WeiboDetailPageView.getMode(view)) {
			case 1:
				WeiboDetailPageView.setDetailState(view, Analytics.loadWeiboList(
						WeiboDetailPageView.getActivity(view),
						WeiboDetailPageView.getCurrentPost(view),
						WeiboDetailPageView.getCommentPage(view),
						false));
				break;
			case 2:
				WeiboDetailPageView.setDetailState(view, Analytics.loadWeiboList(
						WeiboDetailPageView.getActivity(view),
						WeiboDetailPageView.getCurrentPost(view),
						WeiboDetailPageView.getRepostPage(view),
						false));
				break;
			}
					   
			if (!WeiboDetailPageView.getDetailState(view).status.success) {
				WeiboDetailPageView.getUiHandler(view).post(
						new WeiboPageErrorTask(
								this, WeiboDetailPageView.getDetailState(view).status));
				WeiboDetailPageView.getLoadingDialog(view).dismiss();
			} else {
				WeiboDetailPageView.getUiHandler(view).post(new WeiboPageAppendTask(this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			ResultStatus status = new ResultStatus(null);
			// String.valueOf turns a null exception message into the text "null", so the error
			// task always receives a non-null title and message.
			status.title = status.message = String.valueOf(ex.getMessage());
			WeiboDetailPageView.getUiHandler(view).post(new WeiboPageErrorTask(this, status));
			WeiboDetailPageView.getLoadingDialog(view).dismiss();
		}
	}
	
}
