/*
 * Merges the latest fetched result into the view's two lists: items for plain rows and entries for
 * extra rows. It then rebinds the list. A refresh clears both lists first; otherwise the trailing
 * more-row is dropped before new rows are appended. Page 1 gets a new adapter, and later pages
 * update the existing one. The task ends by clearing the fetching flag and giving the result to
 * the activity.
 */
package unnamed;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListView;

import java.util.Iterator;

public final class ListUpdateTask implements Runnable {
    private CListView view;

    public ListUpdateTask(CListView view) {
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // In refresh mode the old rows are discarded, so the result replaces them instead of
        // extending them.
        if (CListView.isRefreshing(this.view)) {
            CListView.getItems(this.view).clear();
            CListView.getEntries(this.view).clear();
        } else {
            // Drop the "load more" footer before appending the next page
            if (CListView.getItems(this.view).size() > 0 && (CListView.getItems(this.view).get(CListView.getItems(this.view).size() - 1) instanceof MoreItem)) {
                CListView.getItems(this.view).remove(CListView.getItems(this.view).size() - 1);
                // When the page count is 1, the adapter is pointed at the shortened list and
                // notified right away, so the removed row leaves the display.
                if (CListView.getPageCount(this.view) == 1) {
                    CListItemAdapter adapter = (CListItemAdapter) CListView.getListView(this.view).getAdapter();
                    adapter.items = CListView.getItems(this.view);
                    adapter.notifyDataSetChanged();
                }
            }
            // The same removal runs separately for the entries list and its MoreItemExtra footer.
            if (CListView.getEntries(this.view).size() > 0 && (CListView.getEntries(this.view).get(CListView.getEntries(this.view).size() - 1) instanceof MoreItemExtra)) {
                CListView.getEntries(this.view).remove(CListView.getEntries(this.view).size() - 1);
                if (CListView.getPageCount(this.view) == 1) {
                    EntryListAdapter adapter = (EntryListAdapter) CListView.getListView(this.view).getAdapter();
                    adapter.items = CListView.getEntries(this.view);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // If either list has rows, the total is stored through setTotal; if both are empty, the
        // view's updateTotal is called instead.
        if (CListView.getItems(this.view).size() > 0 || CListView.getEntries(this.view).size() > 0) {
            CListView.setTotal(this.view, CListView.getResult(this.view).total);
        } else {
            this.view.updateTotal(CListView.getResult(this.view).total);
        }
        // Plain items take precedence; extra items are merged only when the result has no plain
        // items.
        if (CListView.getResult(this.view).items.size() > 0) {
            Iterator it = CListView.getResult(this.view).items.iterator();
            while (it.hasNext()) {
                CListView.getItems(this.view).add((ListItem) it.next());
            }
            // Example: with pageCount 3 and page 2, a more-row follows the new items; on page 3
            // none is added.
            if (CListView.getResult(this.view).pageInfo.pageCount > CListView.getPage(this.view)) {
                CListView.getItems(this.view).add(new MoreItem(CListView.getActivity(this.view).getString(R.string.list_btn_more)));
            }
            // From page 2 on, the bound adapter is cast and given the grown list; any failure
            // there is ignored.
            if (CListView.getPage(this.view) > 1) {
                try {
                    CListItemAdapter adapter = (CListItemAdapter) CListView.getListView(this.view).getAdapter();
                    adapter.items = CListView.getItems(this.view);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            } else {
                CListView.getListView(this.view).setAdapter(new CListItemAdapter(this.view, CListView.getActivity(this.view)));
            }
        } else if (CListView.getResult(this.view).extraItems.size() > 0) {
            Iterator it2 = CListView.getResult(this.view).extraItems.iterator();
            while (it2.hasNext()) {
                CListView.getEntries(this.view).add((ListItemExtra) it2.next());
            }
            if (CListView.getResult(this.view).pageInfo.pageCount > CListView.getPage(this.view)) {
                CListView.getEntries(this.view).add(new MoreItemExtra(CListView.getActivity(this.view).getString(R.string.list_btn_more)));
            }
            if (CListView.getPage(this.view) > 1) {
                try {
                    EntryListAdapter entryListAdapter = (EntryListAdapter) CListView.getListView(this.view).getAdapter();
                    entryListAdapter.items = CListView.getEntries(this.view);
                    entryListAdapter.notifyDataSetChanged();
                } catch (Exception e2) {
                }
            } else {
                CListView.getListView(this.view).setAdapter(new EntryListAdapter(this.view, CListView.getActivity(this.view)));
            }
        }
        // The fetching flag is cleared only after the rows are in place, which lets
        // ListScrollListener start the next page.
        CListView.setFetching(this.view, false);
        CListView.getActivity(this.view).applyResult(CListView.getResult(this.view));
    }
}
