/*
 * Handles the exit button of the list error dialog by finishing the activity that hosts the list
 * view, which it reaches through the task's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListView;

final class ListErrorExitListener implements DialogInterface.OnClickListener {
    private ListErrorDialogTask task;

    ListErrorExitListener(ListErrorDialogTask listErrorDialogTask) {
        this.task = listErrorDialogTask;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        CListView.getActivity(this.task.loader.view).finish();
    }
}
