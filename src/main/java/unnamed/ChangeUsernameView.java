/*
 * Builds the change-username screen: it inflates the layout, gives the password and new-name
 * fields to a click listener on the change button and sets the activity's header title.
 * ChangeUsernameRunnable reads the activity field through the listener to post results and finish
 * the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.ChangeUsernameActivity;
import unnamed.R;

public final class ChangeUsernameView extends RelativeLayout {
    final ChangeUsernameActivity activity;

    public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.change_username, this);
        EditText passwordField = findViewById(R.id.passwordEditText);
        EditText usernameField = findViewById(R.id.usernameEditText);
        findViewById(R.id.buttonUsernameChange).setOnClickListener(new ChangeUsernameClickListener(this, activity, passwordField, usernameField));
        activity.setHeaderTitle(getResources().getString(R.string.change_username), null);
    }
}
