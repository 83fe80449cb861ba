/*
 * On resume of an action, hides the progress indicator of the owning CListFullView.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListFullView;

public final class CListFullRefreshCallback implements ActionCallback {
	private CListFullView listView;
	public CListFullRefreshCallback(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onResume() {
		CListFullView.hideProgress(listView);
	}

}
