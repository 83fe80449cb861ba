/*
 * Handles the retry button of the detail error dialog by showing the page's progress dialog again
 * and running the page's loader on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CommodityDetailPageView;

final class DetailErrorRetryListener implements DialogInterface.OnClickListener {
    private DetailErrorDialogTask task;

    DetailErrorRetryListener(DetailErrorDialogTask detailErrorDialogTask) {
        this.task = detailErrorDialogTask;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The error path in DetailHtmlLoader dismissed this dialog, so it has to be shown again
        // before the retry starts.
        CommodityDetailPageView.getProgressDialog(this.task.loader.view).show();
        new Thread(CommodityDetailPageView.getLoader(this.task.loader.view)).start();
    }
}
