/*
 * On resume, hands the ContentShowView's current result to that view's activity through
 * applyResult.
 */
package unnamed;

import cn.ralrotra.client2022346.view.ContentShowView;

public final class ContentActionCallback implements ActionCallback {

	private ContentShowView view;
	
	public ContentActionCallback(ContentShowView view) {
		this.view = view;
	}

    @Override
    public void onResume() {

        ContentShowView.getActivity(this.view).applyResult(ContentShowView.getResult(this.view));
    }
	
}
