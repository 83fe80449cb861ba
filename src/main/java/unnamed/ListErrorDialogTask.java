/*
 * Works like the detail error dialog, but for the list page: it shows an alert with the caught
 * exception's message and retry and exit buttons bound to list listeners. Here a failure while
 * showing the dialog is swallowed without printing.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListView;

final class ListErrorDialogTask implements Runnable {
    final ListPageLoader loader;
    private Exception error;

    ListErrorDialogTask(ListPageLoader listPageLoader, Exception exc) {
        this.loader = listPageLoader;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            new AlertDialog.Builder(CListView.getActivity(this.loader.view)).setIcon(R.drawable.exclamation_thick).setTitle(R.string.AlertTitle).setMessage(this.error.getMessage()).setPositiveButton(R.string.AlertRetry, new ListErrorRetryListener(this)).setNegativeButton(R.string.AlertExit, new ListErrorExitListener(this)).show();
        } catch (Exception e) {
        }
    }
}
