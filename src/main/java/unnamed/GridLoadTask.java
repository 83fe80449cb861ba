/*
 * Performs the grid's list request for the view's current request, page and option, and stores the
 * result on the view. A result whose status reports failure posts a GridStatusTask through the UI
 * handler; a successful one calls onLoadSuccess. A thrown exception dismisses the progress dialog,
 * clears the loading flag and posts a GridLoadErrorTask.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListGridView;

/**
 * 这个Runnable类运行了CListGridView的异步加载逻辑，并在读取返回之后更新界面上的表格。
 *
 */
public final class GridLoadTask implements Runnable {
	final CListGridView view;
	
	public GridLoadTask(CListGridView view) {
		this.view = view;
	}
	
	public final void run() {
		// Loading is set before the request, so other code reading the flag sees a load in
		// progress.
		view.setLoading(this.view, true);
		try {
			//发送请求
			view.setResult(this.view, Analytics.requestList(view.getActivity(this.view), view.getRequest(this.view), "", view.getPage(this.view), 0, view.getRequestOption(this.view)));
			// Cleared as soon as any response is stored, even one with a failed status; if the
			// request throws, this line is skipped.
			view.setFirstLoad(this.view, false);
			//如果有错误的话
			if (!view.getResult(this.view).status.success) {
				//通过handler来产生一个提示框，告诉用户哪里错了
				final ResultStatus result = view.getResult(view).status;
				final String text = view.getResult(view).status.message;

				view.getUiHandler(this.view).post(new GridStatusTask(this, result, text));
			} else {
				//更新界面
				view.onLoadSuccess(this.view);
			}
		} catch(Exception e){
			//请求或解析返回结果失败时
			//关闭提示框，随后弹出一个错误对话框
			view.getProgressDialog(this.view).dismiss();
			view.setLoading(this.view, false);

			view.getUiHandler(this.view).post(new GridLoadErrorTask(this, e));
		}
	}
}
