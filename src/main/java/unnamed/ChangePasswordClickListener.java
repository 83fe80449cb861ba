/*
 * Handles the change-password button. It keeps the two password fields and its parent view, and on
 * each click starts a new thread running ChangePasswordRunnable, which reads those fields and the
 * parent's activity.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022346.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordView parent;
    final EditText oldPasswordField;
    final EditText newPasswordField;

    /**
     * The activity argument is not stored; the runnable reaches the activity through parent
     * instead.
     */
    ChangePasswordClickListener(ChangePasswordView parent, ChangePasswordActivity activity, EditText oldPasswordField, EditText newPasswordField) {
        this.parent = parent;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new ChangePasswordRunnable(this)).start();
    }
}
