/*
 * Fetches the list view's current page with its URL and params, and hands the outcome to the list
 * view's handler. On a successful status it calls CListFullView.postUpdate. On a failed status it
 * posts PageLoadedTask with the status and its message. On any exception it clears the loading
 * flag and posts LoadErrorTask.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListFullView;

/**
 * 加载数据
 */
public final class CListFullLoadTask implements Runnable {
	final CListFullView listView;

	public CListFullLoadTask(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// Set first, so the scroll listener starts no second load meanwhile. Of the three outcomes
		// here, only the exception path clears the flag.
		CListFullView.setLoading(listView, true);
		try {
			CListFullView.setResult(listView, Analytics.requestList(CListFullView.getActivity(listView),
					CListFullView.getUrl(listView), "",
					CListFullView.getCurrentPage(listView), 0, CListFullView.getParams(listView)));
			CListFullView.setFirstLoad(listView, false);
			if (CListFullView.getResult(listView).status.success) {
				CListFullView.postUpdate(listView);
			} else {
				ResultStatus callback = CListFullView.getResult(listView).status;
				String text = CListFullView.getResult(listView).status.message;
				CListFullView.getHandler(listView).post(new PageLoadedTask(this, callback, text));
			}
		} catch (Exception e) {
			CListFullView.setLoading(listView, false);
			CListFullView.getHandler(listView).post(new LoadErrorTask(this, e));
		}
	}
}
