/*
 * Fetches one page of up to 50 list results off the UI thread, for the view's source, current page
 * and params, and stores the result on the view. On success the view posts its update; otherwise a
 * ListResultPoster shows the status. An exception posts the error dialog instead.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListView;

public final class ListPageLoader implements Runnable {
    final CListView view;

    public ListPageLoader(CListView cListView) {
        this.view = cListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // ListScrollListener checks this fetching flag before it loads another page. On success
        // the flag stays set until ListUpdateTask clears it.
        CListView.setFetching(this.view, true);
        try {
            CListView.setLoading(this.view, false);
            CListView.setResult(this.view, Analytics.requestList(CListView.getActivity(this.view), CListView.getSource(this.view), "", CListView.getPage(this.view), 50, CListView.getParams(this.view)));
            if (!CListView.getResult(this.view).status.success) {
                ResultStatus status = CListView.getResult(this.view).status;
                String message = CListView.getResult(this.view).status.message;
                CListView.getHandler(this.view).post(new ListResultPoster(this, status, message));
            } else {
                CListView.postUpdate(this.view);
            }
        } catch (Exception e) {
            CListView.setFetching(this.view, false);
            CListView.getHandler(this.view).post(new ListErrorDialogTask(this, e));
        }
    }
}
