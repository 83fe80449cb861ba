package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022346.ChangePasswordActivity;

/**
 * Keeps the view and both fields for the runnable. The activity argument is not stored.
 */
final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView parent;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    ChangePasswordClickListener(ChangePasswordView changePasswordView, ChangePasswordActivity changePasswordActivity, EditText editText, EditText editText2) {
        this.parent = changePasswordView;
        this.oldPasswordField = editText;
        this.newPasswordField = editText2;
    }

    @Override
    public final void onClick(View v) {
        // Each click starts its own thread, keeping the network request off the UI thread.
        new Thread(new ChangePasswordRunnable(this)).start();
    }
}
