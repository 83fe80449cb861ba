/*
 * Builds the login screen by inflating login_activity into this RelativeLayout. It wires the login
 * button to a LoginClickListener holding both text fields and sets the activity's header title.
 * The activity field is the path the listener and the task use to reach the activity.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.LoginActivity;
import cn.ralrotra.client2022346.R;

public final class LoginFormView extends RelativeLayout
{
    final LoginActivity activity;

    public LoginFormView(LoginActivity activity, Context context)
    {
        super(context);
        this.activity = activity;

        inflate(context, R.layout.login_activity, this);

        EditText username = findViewById(R.id.edit);
        EditText password = findViewById(R.id.passwordEdit);
        TextView loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(new LoginClickListener(this, activity, username, password));

        activity.setHeaderTitle(getResources().getString(R.string.message_loginby_oauth), null);
    }
}
