/*
 * Runs the login request off the UI thread. The username goes in the query string with the common
 * parameters, and the reply is parsed as an ApiResult. On success the login string is saved in
 * ServerConfig and in the login preferences, the activity is given RESULT_OK and finishes. A
 * failed result or an exception is posted to the activity's handler as a runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralrotra.client2022346.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable
{
    final LoginClickListener click;
    private String username;
    private String password;

    LoginTask(LoginClickListener click, String username, String password)
    {
        this.click = click;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void run()
    {
        try
        {
            LoginActivity activity = click.form.activity;
            String username = this.username;
            String password = this.password;

	        // URLEncoder.encode escapes spaces and characters such as '&', so the username cannot
	        // break the query; for example, "a b" becomes "a+b".
	        String location = ServerConfig.getServerUrl(activity, "") + "/passport/UserLogin." + ServerConfig.pageExtension
		        + "?u=" + URLEncoder.encode(username)
		        + ServerConfig.getCommonParams(activity);

            // The password goes in the POST body, not in the URL.
            ApiResult resdata = new ApiResult(HttpClient.post(activity, location,
	            "p=" + URLEncoder.encode(password)));

            if(resdata.status.success)
            {
                // The login string is kept both in the static ServerConfig field and in the login
                // preferences file.
                ServerConfig.loginString = resdata.data;

		        SharedPreferences prefs
			        = click.form.activity.getSharedPreferences("login", 0);
		        SharedPreferences.Editor editor = prefs.edit();
		        editor.putString("loginstr", resdata.data);
		        editor.putString("username", this.username);
		        editor.putString("password", "");
		        editor.commit();

		        click.form.activity.setResult(Activity.RESULT_OK);
                click.form.activity.finish();
            }
            else
            {
                // A reply that reports failure goes to the handler with the whole result, so its
                // status can be shown on the UI thread.
                LoginActivity.getHandler(click.form.activity).post(new LoginFailedRunnable(this, resdata));
            }
        }
        catch(Exception e)
        {
            // Any exception, including network or parsing errors, is handed to LoginErrorRunnable
            // instead of ending the thread.
            LoginActivity.getHandler(click.form.activity).post(new LoginErrorRunnable(this, e));
        }
    }
}
