/*
 * Builds the change-password screen: it inflates the layout, gives the old and new password fields
 * to a click listener on the change button and sets the activity's header title.
 * ChangePasswordRunnable reads the activity field through the listener to post results and finish
 * the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.ChangePasswordActivity;
import unnamed.R;

public final class ChangePasswordView extends RelativeLayout {
    final ChangePasswordActivity activity;

    public ChangePasswordView(ChangePasswordActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.change_password, this);
        EditText oldPasswordField = findViewById(R.id.oldPasswordEditText);
        EditText newPasswordField = findViewById(R.id.newPasswordEditText);
        findViewById(R.id.buttonPasswordChange).setOnClickListener(new ChangePasswordClickListener(this, activity, oldPasswordField, newPasswordField));
        activity.setHeaderTitle(getResources().getString(R.string.change_password), null);
    }
}
