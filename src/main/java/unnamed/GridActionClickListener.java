package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.CListGridImgTxtView;

final class GridActionClickListener implements View.OnClickListener {
    private GridHolder holder;
    private ActionItem actionItem;

    GridActionClickListener(GridHolder holder, ActionItem actionItem) {
        this.holder = holder;
        this.actionItem = actionItem;
    }

    /**
     * Records the chosen action on the grid view before notifying it, so the handler sees the
     * selection.
     */
    @Override
    public final void onClick(View v) {
        CListGridImgTxtView.setSelectedAction(holder.gridView,
                actionItem);
        CListGridImgTxtView.onActionSelected(holder.gridView);
    }
}
