package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.view.CListView;

/**
 * Error dialog for a failed page load: the exception message, a positive button that retries and a
 * negative one that finishes the activity.
 */
final class ListErrorDialogTask implements Runnable {
    final ListPageLoader loader;
    private Exception error;

    ListErrorDialogTask(ListPageLoader listPageLoader, Exception exc) {
        this.loader = listPageLoader;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Failure to show the dialog is ignored without logging.
        try {
            new AlertDialog.Builder(CListView.getActivity(this.loader.view)).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new ListErrorRetryListener(this)).setNegativeButton(2131165220, new ListErrorExitListener(this)).show();
        } catch (Exception e) {
        }
    }
}
