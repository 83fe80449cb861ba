package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.view.CShakeView;

/**
 * Shows the shake failure dialog with a single negative button that hands off to the retry
 * listener.
 */
public final class ShakeErrorDialogTask implements Runnable {
    final CShakeView view;

    public ShakeErrorDialogTask(CShakeView cShakeView) {
        this.view = cShakeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Building or showing the dialog can throw; the error is only printed.
        try {
            new AlertDialog.Builder(CShakeView.getActivity(this.view)).setIcon(2130837615).setTitle(2131165219).setMessage(2131165384).setNegativeButton(2131165220, new ShakeRetryListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
