/*
 * Sends a new user name with the current password to the server's name-edit endpoint off the UI
 * thread. The reply's message is posted to the activity's UI handler. On success the returned data
 * becomes the login string in ServerConfig and in the login preferences, the new name is saved,
 * and the activity finishes. An exception from the request or from parsing is posted as an error
 * task.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2022346.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRunnable implements Runnable {
    final ChangeUsernameClickListener parent;

    ChangeUsernameRunnable(ChangeUsernameClickListener changeUsernameClickListener) {
        this.parent = changeUsernameClickListener;
    }

    @Override
    public final void run() {
        try {
            final String password = this.parent.passwordField.getText().toString();
            final String username = this.parent.usernameField.getText().toString();
            ChangeUsernameActivity changeUsernameActivity = this.parent.parent.activity;
            // The new name goes as a URL-encoded query value, followed by the auth parameters from
            // ServerConfig; the password goes in the POST body.
            StringBuilder append = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(changeUsernameActivity, ""))).append("/passport/UserNameEdit.").append(ServerConfig.pageExtension).append("?NewUserName=");
            final ApiResult apiResult = new ApiResult(HttpClient.post(changeUsernameActivity, append.append(URLEncoder.encode(username)).append(ServerConfig.getCommonParams(changeUsernameActivity)).toString(), "PassWord=" + URLEncoder.encode(password)));
            String str = apiResult.status.message;
            ChangeUsernameActivity.getUiHandler(this.parent.parent.activity).post(new UsernameChangeResultTask(this, str));
            if (apiResult.status.success) {
                // Assigned in memory first, then written to the preferences under loginstr with
                // the same value.
                ServerConfig.loginString = apiResult.data;
                SharedPreferences.Editor edit = this.parent.parent.activity.getSharedPreferences("login", 0).edit();
                edit.putString("loginstr", apiResult.data);
                // The saved name is the raw field text, not the encoded form sent in the URL.
                edit.putString("username", username);
                edit.commit();
                this.parent.parent.activity.finish();
            }
        } catch (Exception e) {
            ChangeUsernameActivity.getUiHandler(this.parent.parent.activity).post(new UsernameChangeErrorTask(this, e));
        }
    }
}
