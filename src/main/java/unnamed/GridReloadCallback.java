/*
 * Retry hook that reloads the owning CListGridView through its static reload method.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListGridView;

/**
 * 重新加载的回调
 */
public final class GridReloadCallback implements Retryable {
	/**
	 * 所属的CListGridView
	 */
	private CListGridView gridView;
	
	/**
	 * 初始化GridReloadCallback
	 * @param gridView 所属的CListGridView
	 */
	public GridReloadCallback(CListGridView gridView) {
		this.gridView = gridView;
	}
	
	@Override
	public final void retry() {
		CListGridView.reload(gridView);
	}

}
