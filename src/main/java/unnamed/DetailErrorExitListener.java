/*
 * Handles the exit button of the detail error dialog by finishing the activity that hosts the
 * commodity detail page, which it reaches through the task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CommodityDetailPageView;

final class DetailErrorExitListener implements DialogInterface.OnClickListener {
    private DetailErrorDialogTask task;

    DetailErrorExitListener(DetailErrorDialogTask detailErrorDialogTask) {
        this.task = detailErrorDialogTask;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CommodityDetailPageView.getActivity(this.task.loader.view).finish();
    }
}
