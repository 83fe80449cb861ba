/*
 * Pages the grid view. When scrolling reaches the last row and more pages remain, it advances the
 * page, shows the progress dialog and runs the load task on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client2022346.view.CListGridView;

/**
 * 翻页的代理
 */
public final class GridScrollListener implements AbsListView.OnScrollListener {
	/**
	 * 所属的CListGridView
	 */
	private CListGridView gridView;
	
	/**
	 * 初始化GridScrollListener
	 * @param gridView 所属的CListGridView
	 */
	public GridScrollListener(CListGridView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Same end-of-list test as the full list: for example, first 12, visible 8 and total 20
		// passes. The saved index keeps repeat callbacks at that spot from loading twice.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListGridView.getLastVisibleIndex(gridView)) {
			CListGridView.setLastVisibleIndex(gridView, firstVisibleItem);
			if (CListGridView.getPage(gridView) < CListGridView.getPageCount(gridView)) {
				if (!CListGridView.isLoading(gridView)) {
					CListGridView.setClearOnLoad(gridView, false);
					CListGridView.nextPage(gridView);
					CListGridView.getProgressDialog(gridView).show();
					new Thread(CListGridView.getLoadTask(gridView)).start();
				}
			}
		}
		
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
