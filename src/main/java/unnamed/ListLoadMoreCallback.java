/*
 * Turns a refresh request into a call to the list view's static refreshList with its own activity,
 * leaving paging to the view.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListView;

public final class ListLoadMoreCallback implements RefreshCallback {
    private CListView view;

    public ListLoadMoreCallback(CListView cListView) {
        this.view = cListView;
    }

    @Override // unnamed.RefreshCallback
    public final void onRefresh() {
        CListView.refreshList(this.view, CListView.getActivity(this.view));
    }
}
