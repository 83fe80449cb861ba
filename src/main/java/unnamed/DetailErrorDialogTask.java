/*
 * Shows an alert with the message of the exception that a DetailHtmlLoader caught, with retry and
 * exit buttons. Both button listeners reach the page view through this task's loader. Any failure
 * while building or showing the dialog is printed and then swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CommodityDetailPageView;

final class DetailErrorDialogTask implements Runnable {
    /**
     * Left package-visible so the retry and exit listeners can reach the page view through it.
     */
    final DetailHtmlLoader loader;
    private Exception error;

    DetailErrorDialogTask(DetailHtmlLoader detailHtmlLoader, Exception exc) {
        this.loader = detailHtmlLoader;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.loader.view)).setIcon(R.drawable.exclamation_thick).setTitle(R.string.AlertTitle).setMessage(this.error.getMessage()).setPositiveButton(R.string.AlertRetry, new DetailErrorRetryListener(this)).setNegativeButton(R.string.AlertExit, new DetailErrorExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
