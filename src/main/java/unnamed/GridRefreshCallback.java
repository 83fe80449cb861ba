/*
 * On resume, passes the grid view's current image items to its grid adapter, so the grid shows the
 * latest list.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListGridView;

/**
 * 刷新的回调
 */
public final class GridRefreshCallback implements ActionCallback {
    /**
     * 所属的CListGridView
     */
    private CListGridView gridView;

    /**
     * 初始化GridRefreshCallback
     *
     * @param gridView  所属的CListGridView
     */
    public GridRefreshCallback(CListGridView gridView) {
        this.gridView = gridView;
    }

    @Override
    public final void onResume() {
        CListGridView.getGridAdapter(gridView).setItems(CListGridView.getImageItems(gridView));
    }
}
