/*
 * Merges a loaded page into the list view's item lists. On a refresh both lists are cleared.
 * Otherwise a trailing "more" placeholder is removed before new items are appended. Regular
 * results fill the ListItem list shown by CListFullAdapter, and extra results fill the
 * ListItemExtra list shown by CListFullExtraAdapter. A new placeholder is added while pages
 * remain, and the run ends by hiding the progress and clearing the loading flag.
 */
package unnamed;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListFullView;

import java.util.ArrayList;

public final class CListFullUpdateTask implements Runnable {
	private CListFullView listView;
	public CListFullUpdateTask(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		if (CListFullView.isRefreshing(listView)) {
			// Both lists are cleared, so the new page replaces everything shown.
			CListFullView.getItems(listView).clear();
			CListFullView.getExtraItems(listView).clear();
		} else {
			// 删除最后一个标记为查看更多的项目
			if (CListFullView.getItems(listView).size() > 0
					&& CListFullView.getItems(listView).get(
							CListFullView.getItems(listView).size() - 1) instanceof MoreItem) {
				CListFullView.getItems(listView).remove(
						CListFullView.getItems(listView).size() - 1);
				// When pageCount is 1, the adapter is told at once that the placeholder row is
				// gone.
				if (CListFullView.getPageCount(listView) == 1) {
					CListFullAdapter adapter = ((CListFullAdapter) CListFullView.getListView(listView)
							.getAdapter());
					adapter.items = CListFullView.getItems(listView);
					adapter.notifyDataSetChanged();
				}
			}

			// 删除最后一个标记为查看更多的项目
			if (CListFullView.getExtraItems(listView).size() > 0
					&& CListFullView.getExtraItems(listView).get(
							CListFullView.getExtraItems(listView).size() - 1) instanceof MoreItemExtra) {
				CListFullView.getExtraItems(listView).remove(
						CListFullView.getExtraItems(listView).size() - 1);
				if (CListFullView.getPageCount(listView) == 1) {
					CListFullExtraAdapter adapter = ((CListFullExtraAdapter) CListFullView.getListView(listView)
							.getAdapter());
					adapter.items = CListFullView.getExtraItems(listView);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// Regular items take priority: extra items are read only when the result has no regular
		// items. An empty result changes nothing beyond the placeholder removal.
		if (CListFullView.getResult(listView).items.size() > 0) {
			// 逐个加载已存在的项目
			for (ListItem item : (ArrayList<ListItem>) CListFullView.getResult(listView).items) {
				CListFullView.getItems(listView).add(item);
			}

			// 插入查看全部选项
			if (CListFullView.getResult(listView).pageInfo.pageCount > CListFullView.getCurrentPage(listView)) {
				CListFullView.getItems(listView).add(
						new MoreItem(CListFullView.getActivity(listView).getString(
								R.string.list_btn_more)));
			}

			// 通知刷新
			if (CListFullView.getCurrentPage(listView) > 1) {
				try {
					CListFullAdapter adapter = ((CListFullAdapter) CListFullView.getListView(listView)
							.getAdapter());
					adapter.items = CListFullView.getItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					// nothing
				}
			} else {
				CListFullView.getListView(listView).setAdapter(new CListFullAdapter(listView, CListFullView.getActivity(listView)));
			}
		} else if (CListFullView.getResult(listView).extraItems.size() > 0) {
			// 逐个加载已存在的项目
			for (ListItemExtra item : (ArrayList<ListItemExtra>) CListFullView.getResult(listView).extraItems) {
				CListFullView.getExtraItems(listView).add(item);
			}

			// 插入查看全部选项
			if (CListFullView.getResult(listView).pageInfo.pageCount > CListFullView.getCurrentPage(listView)) {
				CListFullView.getExtraItems(listView).add(
						new MoreItemExtra(CListFullView.getActivity(listView).getString(
								R.string.list_btn_more)));
			}

			// 通知刷新
			if (CListFullView.getCurrentPage(listView) > 1) {
				try {
					CListFullExtraAdapter adapter = ((CListFullExtraAdapter) CListFullView.getListView(listView)
							.getAdapter());
					adapter.items = CListFullView.getExtraItems(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					// nothing
				}
			} else {
				CListFullView.getListView(listView).setAdapter(new CListFullExtraAdapter(listView, CListFullView.getActivity(listView)));
			}
		}
		CListFullView.hideProgress(listView);
		CListFullView.setLoading(listView, false);
	}
}
