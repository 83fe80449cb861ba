/*
 * On click, stores this action as the grid view's selected action, then calls onActionSelected on
 * that grid view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.CListGridImgTxtView;

final class GridActionClickListener implements View.OnClickListener {
    private ImgTxtGridAdapter adapter;
    private ActionItem actionItem;

    GridActionClickListener(ImgTxtGridAdapter adapter, ActionItem actionItem) {
        this.adapter = adapter;
        this.actionItem = actionItem;
    }

    @Override
    public final void onClick(View v) {
        CListGridImgTxtView.setSelectedAction(adapter.gridView,
                actionItem);
        CListGridImgTxtView.onActionSelected(adapter.gridView);
    }
}
