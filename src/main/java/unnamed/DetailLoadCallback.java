/*
 * When the ActionCallback onResume hook fires, passes the detail page's stored result to the
 * hosting activity's applyResult, so the activity re-applies what the last load produced.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CommodityDetailPageView;

public final class DetailLoadCallback implements ActionCallback {
    private CommodityDetailPageView view;

    public DetailLoadCallback(CommodityDetailPageView commodityDetailPageView) {
        this.view = commodityDetailPageView;
    }

    @Override // unnamed.ActionCallback
    public final void onResume() {
        CommodityDetailPageView.getActivity(this.view).applyResult(CommodityDetailPageView.getResult(this.view));
    }
}
