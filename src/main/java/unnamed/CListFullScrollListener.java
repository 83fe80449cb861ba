/*
 * Loads the next page when the user scrolls to the end of a CListFullView. It turns the last
 * visible row into a loading indicator, advances the page and runs the view's load task on a new
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListFullView;

public final class CListFullScrollListener implements AbsListView.OnScrollListener {
	private CListFullView listView;
	public CListFullScrollListener(CListFullView listView) {
		this.listView = listView;
	}
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// This passes only when the list is longer than the screen and its last row is visible;
		// for example, first 10, visible 5 and total 15 passes. Saving firstVisibleItem keeps
		// later scroll events at the same spot from loading again.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListFullView.getLastVisibleIndex(listView)) {
			CListFullView.setLastVisibleIndex(listView, firstVisibleItem);
			if (CListFullView.getCurrentPage(listView) < CListFullView.getPageCount(listView)) {
				if (!CListFullView.isLoading(listView)) {
					// The last visible child must hold the title, subtitle and loading views of
					// the generic row layout.
					View v = view.getChildAt(visibleItemCount - 1);
					// With refreshing cleared, CListFullUpdateTask appends the new page instead of
					// clearing the existing items.
					CListFullView.setRefreshing(listView, false);
					v.findViewById(R.id.listview_title).setVisibility(View.GONE);
					v.findViewById(R.id.listview_subTitle).setVisibility(View.GONE);
					v.findViewById(R.id.listview_loading).setVisibility(View.VISIBLE);
					CListFullView.nextPage(listView);
					new Thread(CListFullView.getLoadTask(listView)).start();
				}
			}
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
