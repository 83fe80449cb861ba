package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.view.CommodityDetailPageView;

/**
 * Error dialog for a failed detail load: the message is the exception's own, the positive button
 * retries and the negative one closes the activity.
 */
final class DetailErrorDialogTask implements Runnable {
    final DetailHtmlLoader loader;
    private Exception error;

    DetailErrorDialogTask(DetailHtmlLoader detailHtmlLoader, Exception exc) {
        this.loader = detailHtmlLoader;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Failure to build or show the dialog is only printed.
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.loader.view)).setIcon(2130837615).setTitle(2131165219).setMessage(this.error.getMessage()).setPositiveButton(2131165218, new DetailErrorRetryListener(this)).setNegativeButton(2131165220, new DetailErrorExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
