/*
 * Registers a device account in the background and applies the outcome on the UI thread. The
 * background step builds the auto-registration URL from the server config, the device name and the
 * common params, then parses the reply. It stores success and message in fields, and the UI step
 * reads those fields, not its argument. On success, the UI step stores the login string in
 * ServerConfig and shows the username and password only if the silent setting is empty. It then
 * saves the credentials to the "login" preferences, sets main.loggedIn and reloads.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.main;

/**
 * 自动注册的任务。
 */
public final class RegisterTask extends AsyncTask<Object, Void, Object> {

    /** 上下文。 */
    private Context context;

    /** 注册结果。 */
    private RegisterResponse result;

    /** 消息。 */
    private String message;

    /** 是否成功。 */
    private boolean success = false;

    /**
     * 构造方法。
     *
     * @param c
     *          上下文
     */
    public RegisterTask(Context c) {
        this.context = c;
    }

    /**
     * 后台执行的任务。
     */
    @Override
	protected Object doInBackground(Object... params) {
        try {
            //启动自动注册
            String url = ServerConfig.getServerUrl(context, "")+"/passport/UserRegAuto."+ServerConfig.pageExtension
                    +"?DevName="+context.getString(R.string.dev_name)
                    + ServerConfig.getCommonParams(context);
            result = new RegisterResponse(HttpClient.request(context, url, 0, false, true));

            // If the request or the parsing throws, success stays false and the error is only
            // printed, so onPostExecute does nothing.
            success = result.status.success;
            message = result.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
	}

    /**
     * 注册结束后，将账号和密码以文字公布，并保存登录信息。
     *
     * @param result0
     *            是否成功
     */
	@Override
	protected void onPostExecute(Object result0) {
		if (success) {
            ServerConfig.loginString = result.loginStr;
            String password = result.password;

            //配置为空时，提示注册结果
            if(context.getString(R.string.autoreg_silent).equals("")) {
                new AlertDialog.Builder(context).setIcon(R.drawable.exclamation_thick)
                        .setTitle(message)
                        .setMessage(context.getString(R.string.reg_account_info) + "：\n\n"
                                + context.getString(R.string.username_label) + "：" + result.username
                                + context.getString(R.string.password_label) + "：" + password
                                + "\n\n"
                                + context.getString(R.string.reg_note))
                        .show();
            }

            //保存登录信息
            SharedPreferences spLogin = context.getSharedPreferences("login", 0);
            SharedPreferences.Editor spEditor = spLogin.edit();
            spEditor.putString("loginstr", result.loginStr);
            spEditor.putString("username", result.username);
            spEditor.putString("password", password);
            // commit writes the login string, username and password at once, before the logged-in
            // flag is set and the reload runs.
            spEditor.commit();

			// 设置已经登录
			main.loggedIn = true;
			// 注册完成，重新加载
			Analytics.log("reg success");
            // The reload comes last, after ServerConfig, the preferences and the logged-in flag
            // are all updated.
            main.reload(context);
		}
		super.onPostExecute(result0);
	}
}
