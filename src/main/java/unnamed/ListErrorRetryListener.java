/*
 * Handles the retry button of the list error dialog by starting the list view's loader on a new
 * thread; unlike the detail retry, it does not show a progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListView;

final class ListErrorRetryListener implements DialogInterface.OnClickListener {
    private ListErrorDialogTask task;

    ListErrorRetryListener(ListErrorDialogTask listErrorDialogTask) {
        this.task = listErrorDialogTask;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        new Thread(CListView.getLoader(this.task.loader.view)).start();
    }
}
