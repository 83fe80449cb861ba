/*
 * Drives paging as the user scrolls a CListView. When the last row comes into view, it turns that
 * row into a loading indicator, moves the view to the next page and starts the view's loader on a
 * new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListView;

public final class ListScrollListener implements AbsListView.OnScrollListener {
    private CListView view;

    public ListScrollListener(CListView cListView) {
        this.view = cListView;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Reached the end of the list: load the next page
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListView.getLastScrollPosition(this.view)) {
            CListView.setLastScrollPosition(this.view, firstVisibleItem);
            // The position is recorded before this check, so an attempt blocked here is not
            // retried until the first visible row changes.
            if (CListView.getPage(this.view) >= CListView.getPageCount(this.view) || CListView.isFetching(this.view)) {
                return;
            }
            // Reuses the last visible child: its icon, title and subtitle are hidden and its
            // loading view is shown.
            View childAt = listView.getChildAt(visibleItemCount - 1);
            CListView.setRefreshing(this.view, false);
            childAt.findViewById(R.id.listview_icon).setVisibility(View.GONE);
            childAt.findViewById(R.id.listview_title).setVisibility(View.GONE);
            childAt.findViewById(R.id.listview_subTitle).setVisibility(View.GONE);
            childAt.findViewById(R.id.listview_loading).setVisibility(View.VISIBLE);
            CListView.nextPage(this.view);
            new Thread(CListView.getLoader(this.view)).start();
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView listView, int scrollState) {
    }
}
