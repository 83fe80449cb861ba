/*
 * Loads the commodity detail page's HTML off the UI thread and reports the outcome. A loading flag
 * on the view stops a second run while it is set. The view's result, read back afterwards, decides
 * the next step: render the content, post a DetailResultPoster for an unsuccessful status, or post
 * a DetailErrorDialogTask when an exception is thrown.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CommodityDetailPageView;

public final class DetailHtmlLoader implements Runnable {
    final CommodityDetailPageView view;

    public DetailHtmlLoader(CommodityDetailPageView commodityDetailPageView) {
        this.view = commodityDetailPageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Returns at once while the view's loading flag is set; within this class the flag is
        // cleared only in the exception path.
        if (CommodityDetailPageView.isLoading(this.view)) {
            return;
        }
        CommodityDetailPageView.setLoading(this.view, true);
        Analytics.log("AppDebug", "StartLoadingHtml");
        try {
            CommodityDetailPageView.setHtml(this.view, Analytics.buildHtml(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getParams(this.view).zid, CommodityDetailPageView.getParams(this.view).actionId, "", CommodityDetailPageView.getParams(this.view).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getParams(this.view), true));
            Analytics.log("AppDebug", "EndLoadingHtml");
            // Success is judged from the view's stored result, read after setHtml, not from the
            // HTML string itself.
            if (!CommodityDetailPageView.getResult(this.view).status.success) {
                ResultStatus status = CommodityDetailPageView.getResult(this.view).status;
                CommodityDetailPageView.getHandler(this.view).post(new DetailResultPoster(this, status));
                return;
            }
            // setUI and the dismiss run directly on this worker thread; only the failure paths go
            // through the handler.
            this.view.setUI(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getResult(this.view).page.content);
            CommodityDetailPageView.getProgressDialog(this.view).dismiss();
        } catch (Exception e) {
            // Clearing the flag lets a retry from the error dialog start a new load instead of
            // returning at once.
            CommodityDetailPageView.setLoading(this.view, false);
            CommodityDetailPageView.getProgressDialog(this.view).dismiss();
            CommodityDetailPageView.getHandler(this.view).post(new DetailErrorDialogTask(this, e));
        }
    }
}
