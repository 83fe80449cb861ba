package unnamed;

import cn.ralrotra.client2022346.view.CListFullView;

public final class CListFullReloadCallbackB implements Retryable {
	private CListFullView listView;
	public CListFullReloadCallbackB(CListFullView listView) {
		this.listView = listView;
	}

	/**
	 * Retrying delegates to reload on the owning list view.
	 */
	@Override
	public final void retry() {
		CListFullView.reload(listView);
	}
}
