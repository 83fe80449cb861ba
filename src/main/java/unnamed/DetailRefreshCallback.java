/*
 * Answers a refresh request on the commodity detail page by calling the view's static reload with
 * the page's own activity, which leaves fetching to the view.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CommodityDetailPageView;

public final class DetailRefreshCallback implements RefreshCallback {
    private CommodityDetailPageView view;

    public DetailRefreshCallback(CommodityDetailPageView commodityDetailPageView) {
        this.view = commodityDetailPageView;
    }

    @Override // unnamed.RefreshCallback
    public final void onRefresh() {
        CommodityDetailPageView.reload(this.view, CommodityDetailPageView.getActivity(this.view));
    }
}
