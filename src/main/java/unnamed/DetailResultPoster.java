/*
 * Posted to the page handler after DetailHtmlLoader gets an unsuccessful status. It passes the
 * captured status and the page's activity to the view's showStatus.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CommodityDetailPageView;

final class DetailResultPoster implements Runnable {
    private DetailHtmlLoader loader;
    private ResultStatus status;

    DetailResultPoster(DetailHtmlLoader detailHtmlLoader, ResultStatus resultStatus) {
        this.loader = detailHtmlLoader;
        this.status = resultStatus;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.loader.view.showStatus(CommodityDetailPageView.getActivity(this.loader.view), this.status);
    }
}
