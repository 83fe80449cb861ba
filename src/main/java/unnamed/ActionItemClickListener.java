/*
 * Runs a row's single visible action when its button is clicked. For some action kinds it also
 * removes that row from the list view's items and installs a fresh adapter, so the row disappears.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.CListFullView;

final class ActionItemClickListener implements View.OnClickListener {
    private CListFullAdapter adapter;
    private ActionItem actionItem;
    private ListItem item;

    ActionItemClickListener(CListFullAdapter adapter, ActionItem actionItem, ListItem item) {
        this.adapter = adapter;
        this.actionItem = actionItem;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.runAction(adapter.activity, actionItem, null);
        // Only action type 402, or category 1 with sub-type 4, removes the row; any other action
        // leaves the list untouched.
        if (actionItem.actionType == 402 || (actionItem.category == 1 && actionItem.subType == 4)) {
            CListFullView.getItems(adapter.listView).remove(item);
            CListFullView.getListView(adapter.listView).setAdapter(
                    new CListFullAdapter(adapter.listView, adapter.activity));
        }
    }
}
