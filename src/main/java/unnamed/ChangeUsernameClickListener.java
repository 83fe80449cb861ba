/*
 * Handles the change-username button. It keeps the password and new-name fields with its parent
 * view, and on each click starts a new thread running ChangeUsernameRunnable, which reads them;
 * the activity argument is not stored.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022346.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameView parent;
    final EditText passwordField;
    final EditText usernameField;

    ChangeUsernameClickListener(ChangeUsernameView parent, ChangeUsernameActivity activity, EditText passwordField, EditText usernameField) {
        this.parent = parent;
        this.passwordField = passwordField;
        this.usernameField = usernameField;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new ChangeUsernameRunnable(this)).start();
    }
}
