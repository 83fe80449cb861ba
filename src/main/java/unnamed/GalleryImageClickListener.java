/*
 * Reloads a CListGalleryView for the tapped thumbnail item: it restarts from page 1, flags old
 * results for clearing, shows a cancelable spinner and runs the view's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListGalleryView;

final class GalleryImageClickListener implements
		android.view.View.OnClickListener {
	private GalleryImageAdapter adapter;
	
	private ListItemExtra item;
	
	GalleryImageClickListener(GalleryImageAdapter adapter,ListItemExtra item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	public final void onClick(View view) {		
		// The page is reset to 1 and the request's itemId is set before the load thread starts, so
		// that load uses both values.
		this.adapter.view.setPage(this.adapter.view,1);
		this.adapter.view.getRequest(this.adapter.view).itemId = item.id;
		this.adapter.view.setClearOnLoad(this.adapter.view, true);
		// A fresh dialog is made on every tap and stored on the view; each following line
		// configures that same dialog through getProgressDialog.
		this.adapter.view.setProgressDialog(this.adapter.view,new ProgressDialog(view.getContext()));
		this.adapter.view.getProgressDialog(this.adapter.view).setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.adapter.view.getProgressDialog(this.adapter.view)
				.setMessage(view.getContext().getString(R.string.loading));
		this.adapter.view.getProgressDialog(this.adapter.view).setCancelable(true);
		this.adapter.view.getProgressDialog(this.adapter.view).setCanceledOnTouchOutside(true);
		this.adapter.view.getProgressDialog(this.adapter.view).show();
		//启动加载线程
		new Thread(this.adapter.view.getLoadTask(this.adapter.view)).start();
	}
}
