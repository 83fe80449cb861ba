/*
 * Sends the old and new passwords to the server's password-edit endpoint off the UI thread and
 * parses the reply. The reply's message is posted to the activity's UI handler. On success the
 * saved password in the login preferences is overwritten and the activity finishes. An exception
 * from the request or from parsing is posted to the same handler as an error task instead.
 */
package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2022346.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
    final ChangePasswordClickListener parent;

    ChangePasswordRunnable(ChangePasswordClickListener changePasswordClickListener) {
        this.parent = changePasswordClickListener;
    }

    @Override
    public final void run() {
        try {
            final String oldPassword = this.parent.oldPasswordField.getText().toString();
            final String newPassword = this.parent.newPasswordField.getText().toString();
            ChangePasswordActivity changePasswordActivity = this.parent.parent.activity;
            // Both passwords go as URL-encoded values in the POST body; the URL carries the auth
            // parameters from ServerConfig.
            String url = ServerConfig.getServerUrl(changePasswordActivity, "") + "/passport/UserPswEdit." + ServerConfig.pageExtension + "?" + ServerConfig.getCommonParams(changePasswordActivity);
            StringBuilder append = new StringBuilder("OldPassWord=").append(URLEncoder.encode(oldPassword)).append("&NewPassWord=");
            final PasswordResponse passwordResponse = new PasswordResponse(HttpClient.post(changePasswordActivity, url, append.append(URLEncoder.encode(newPassword)).toString()));
            String str = passwordResponse.status.message;
            ChangePasswordActivity.getUiHandler(this.parent.parent.activity).post(new PasswordChangeResultTask(this, str));
            // Runs after the message is posted, so the result task is queued whether or not the
            // change succeeded.
            if (passwordResponse.status.success) {
                // The password entry is overwritten, not removed, and commit writes it
                // synchronously on this background thread.
                SharedPreferences.Editor edit = this.parent.parent.activity.getSharedPreferences("login", 0).edit();
                edit.putString("password", "");
                edit.commit();
                this.parent.parent.activity.finish();
            }
        } catch (Exception e) {
            ChangePasswordActivity.getUiHandler(this.parent.parent.activity).post(new PasswordChangeErrorTask(this, e));
        }
    }
}
