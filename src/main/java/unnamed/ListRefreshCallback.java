/*
 * When the ActionCallback resume hook fires, gives the list view's stored result to the hosting
 * activity's applyResult again.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListView;

public final class ListRefreshCallback implements ActionCallback {
    private CListView view;

    public ListRefreshCallback(CListView cListView) {
        this.view = cListView;
    }

    @Override // unnamed.ActionCallback
    public final void onResume() {
        CListView.getActivity(this.view).applyResult(CListView.getResult(this.view));
    }
}
