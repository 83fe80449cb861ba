/*
 * Applies the view's latest result to the grid. It optionally clears both item lists, updates or
 * initialises the top items, and appends the result's list items or, when there are none, its
 * extra items. It then refreshes the installed adapter when the page is above 1, or installs a new
 * image or thumbnail adapter otherwise. It finishes by clearing the loading flag, passing the
 * result to the activity and dismissing the progress dialog.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListGridView;

import java.util.Iterator;

/**
 * 这个Runnable类主要是为了在加载完成后刷新表格内容。
 */
public final class GridRefreshTask implements Runnable {
	private CListGridView view;
	
	public GridRefreshTask(CListGridView view) {
		this.view = view;
	}
	
	public final void run() {
		//需要时清空之前的结果
		if (view.isClearOnLoad(view)) {
			view.getImageItems(view).clear();
			view.getThumbItems(view).clear();
		}
		// Lists that are still non-empty after the optional clear lead to updateTopItems; empty
		// lists, as after a cleared reload, lead to initTopItems.
		if ((view.getImageItems(view).size() > 0) || (view.getThumbItems(view).size() > 0)) {
			view.updateTopItems(view, view.getResult(view).topItems);
		} else {
			view.initTopItems(view.getResult(view).topItems);
		}

		// List items take precedence; extra items are used only when items is empty, and an
		// empty result adds nothing to either list.
		if (view.getResult(view).items.size() > 0) {
			Iterator iterator = view.getResult(view).items.iterator();
			while (iterator.hasNext()) {
				ListItem listItem = (ListItem) iterator.next();
				view.getImageItems(view).add(listItem);
			}
			// From page 2 on, the installed adapter is reused and pointed at the grown list. On
			// page 1 or below, a new adapter is built that reads the list from the view itself.
			// For example, page 1 installs a new GridImageAdapter, while page 3 only calls
			// notifyDataSetChanged.
			if (view.getPage(view) > 1) {
				try {
					// If the installed adapter is of another type, the cast throws and the catch
					// skips the refresh.
					GridImageAdapter gridImageAdapter = (GridImageAdapter) view.getGridView(view).getAdapter();
					gridImageAdapter.items = view.getImageItems(view);
					gridImageAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					
				}
			} else {
				view.getGridView(view).setAdapter(new GridImageAdapter(view, view.getActivity(view)));
			}
		} else if(view.getResult(view).extraItems.size() > 0) {
			Iterator iterator = view.getResult(view).extraItems.iterator();
			while (iterator.hasNext()) {
				ListItemExtra listItem = (ListItemExtra) iterator.next();
				view.getThumbItems(view).add(listItem);
			}
			if (view.getPage(view) > 1) {
				try {
					GridThumbAdapter gridThumbAdapter = (GridThumbAdapter) view.getGridView(view).getAdapter();
					gridThumbAdapter.items = view.getThumbItems(view);
					gridThumbAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					
				}
			} else {
				view.getGridView(view).setAdapter(new GridThumbAdapter(view, view.getActivity(view)));
			}
		}
		
		// These three steps run on every path, including a result with no items of either kind.
		view.setLoading(view, false);
		view.getActivity(view).applyResult(view.getResult(view));
		view.getProgressDialog(view).dismiss();
	}
}
