/*
 * Moves a CListGalleryView's loaded ListResult onto its widgets: first the thumbnails, then the
 * tab bar if there are top items. It then dismisses the progress dialog and hands the result to
 * the activity.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListGalleryView;

/**
 * Shows a loaded page in the gallery: the images (cleared first on a new request) and the tab bar.
 */
public final class GalleryRefreshTask implements Runnable {
	private CListGalleryView view;

	public GalleryRefreshTask(CListGalleryView view) {
		this.view = view;
	}

	public final void run() {
		ListResult result = CListGalleryView.getResult(view);
		// Without this clear, the new entries are appended to the ones already shown.
		if (CListGalleryView.isClearOnLoad(view)) {
			CListGalleryView.getThumbItems(view).clear();
		}
		CListGalleryView.getThumbItems(view).addAll(result.extraItems);
		CListGalleryView.getGallery(view).setAdapter(new GalleryImageAdapter(view, CListGalleryView.getActivity(view)));
		if (!result.topItems.isEmpty()) {
			CListGalleryView.setTopItems(view, result.topItems);
			// One column per top item, so 3 items form a single row of 3 tabs.
			CListGalleryView.getTabBar(view).setNumColumns(result.topItems.size());
			CListGalleryView.getTabBar(view).setAdapter(new GalleryTextAdapter(view, result.topItems));
		}
		CListGalleryView.getProgressDialog(view).dismiss();
		CListGalleryView.getActivity(view).applyResult(result);
	}
}
