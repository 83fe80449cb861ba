/*
 * Login button handler. It reads and trims both fields and, only when neither is empty, runs a
 * LoginTask on a new thread so the network call stays off the UI thread. The activity argument is
 * not stored; the task reaches the activity through form.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2022346.LoginActivity;

final class LoginClickListener implements View.OnClickListener
{
    final LoginFormView form;
    private EditText username;
    private EditText password;

    LoginClickListener(LoginFormView form, LoginActivity activity, EditText username, EditText password)
    {
        this.form = form;

        this.username = username;
        this.password = password;
    }

    @Override
    public final void onClick(View v)
    {
        final String username = this.username.getText().toString().trim();
        final String password = this.password.getText().toString().trim();
    
        if (username != null && password != null 
         && !username.equals("") && !password.equals(""))
        {
            Thread taskThread = new Thread(new LoginTask(this, username, password));
            taskThread.start();
        }
    }
}
