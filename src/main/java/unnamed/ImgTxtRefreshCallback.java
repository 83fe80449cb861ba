/*
 * When resumed, passes the view's current result back to its activity through applyResult, the
 * same call GridRefreshTask makes after a grid load.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListGridImgTxtView;

public final class ImgTxtRefreshCallback implements ActionCallback {
	private CListGridImgTxtView view;

	public ImgTxtRefreshCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void onResume() {
		view.getActivity(this.view).applyResult(view.getResult(view));
	}
}
