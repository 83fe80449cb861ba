package unnamed;

import cn.ralrotra.client2022346.view.CListGridImgTxtView;

/**
 * Retry calls startLoad on the view, which loads its current request again from the first page.
 */
public final class ImgTxtLoadCallback implements Retryable {
	private CListGridImgTxtView view;

	public ImgTxtLoadCallback(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public final void retry() {
		view.startLoad(this.view);
	}
}
