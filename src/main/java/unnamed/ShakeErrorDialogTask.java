/*
 * Shows an alert with a fixed shake error message and one negative button, labelled exit, whose
 * listener is a ShakeRetryListener given this task. Any failure while building or showing the
 * dialog is printed and then swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
    final CShakeView view;

    public ShakeErrorDialogTask(CShakeView cShakeView) {
        this.view = cShakeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            new AlertDialog.Builder(CShakeView.getActivity(this.view)).setIcon(R.drawable.exclamation_thick).setTitle(R.string.AlertTitle).setMessage(R.string.shake_error).setNegativeButton(R.string.AlertExit, new ShakeRetryListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
