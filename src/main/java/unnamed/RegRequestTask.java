/*
 * Background registration request started by RegSubmitListener. It builds a URL from the user
 * name, the common parameters and the optional phone and e-mail, sends the password in the POST
 * body and parses the reply as an ApiResult. On success it saves the login string, returns
 * RESULT_OK and finishes the activity. A failure status or an exception is shown as a toast on the
 * UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {
	private RegSubmitListener submitter;
	private String username;
	private String password;
	private String cellphone;
	private String email;
	
	RegRequestTask(RegSubmitListener submitListener, String username, String password,
				String cellphone, String email) {
		this.submitter = submitListener;
		this.username = username;
		this.password = password;
		this.cellphone = cellphone;
		this.email = email;
	}
    @Override
    public final void run() {
      try {
        RegActivity activity = submitter.view.activity;
        StringBuilder builder = new StringBuilder();
        // The base server URL comes from ServerConfig; the registration path and page extension
        // are appended to it.
        String str = ServerConfig.getServerUrl(activity, "");
        builder.append(str);
        builder.append("/passport/UserReg." + ServerConfig.pageExtension);
        builder.append("?UserName=");
        // The one-argument URLEncoder.encode uses the platform default charset.
        builder.append(URLEncoder.encode(username));
        builder.append(ServerConfig.getCommonParams(activity));
        String url = builder.toString();
        // A null or empty phone number is left out of the URL rather than sent blank.
        if ((cellphone != null) && (!cellphone.equals(""))) {
          builder = new StringBuilder(String.valueOf(url));
          str = "&UserPhone=";
          builder.append(str);
          str = URLEncoder.encode(cellphone);
          builder.append(str);
          url = builder.toString();
        }
        if ((email != null) && (!email.equals(""))) {
          builder = new StringBuilder(String.valueOf(url));
          str = "&UserEmail=";
          builder.append(str);
          str = URLEncoder.encode(email);
          builder.append(str);
          url = builder.toString();
        }
        // The password goes in the POST body, not in the URL.
        String res = HttpClient.post(activity, url, "PassWord=" + URLEncoder.encode(password));
        ApiResult result = new ApiResult(res);
        if (result.status.success) {
          // The login string is kept in ServerConfig.loginString and also in the "login"
          // preferences below.
          ServerConfig.loginString = result.data;
          SharedPreferences.Editor editor = 
            submitter.view.activity.getSharedPreferences("login", 0).edit();
          editor.putString("loginstr", result.data);
          editor.putString("username", username);
          // An empty string replaces any previously saved password.
          editor.putString("password", "");
          // commit writes synchronously, which happens here on the worker thread.
          editor.commit();
          submitter.view.activity.setResult(Activity.RESULT_OK);
          submitter.view.activity.finish();
        } else {
          // Toasts must be shown from the UI thread, so the message is posted there from this
          // worker.
          activity.runOnUiThread(() -> Toast.makeText(activity, result.status.message, Toast.LENGTH_LONG).show());
        }
      } catch (Exception e) {
        e.printStackTrace();
        RegActivity activity = submitter.view.activity;
        // The toast joins the network error text with the exception message, which may be null.
        activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.net_error) + ": " + e.getMessage(), Toast.LENGTH_LONG).show());
      }
    }
}
