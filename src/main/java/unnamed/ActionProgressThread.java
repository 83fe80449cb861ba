/*
 * Submits a form on a background thread. Each field is appended into a form body, which is POSTed
 * to the Submit page together with the action's parameters. The JSON reply is parsed into a
 * status. The progress dialog is dismissed on both outcomes: success posts an ActionResultRunnable
 * to ActionLauncher's handler, and any exception is reported through ActionLauncher.postMessage
 * using its message.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 提交动作（类型4）：把表单各项 POST 到服务器的 Submit 页面，结果交给 ActionResultRunnable 显示。
 */
public final class ActionProgressThread extends Thread {
	final Activity activity;
	/** 提交的动作，uiControl 是结果对话框确定后的界面控制。 */
	final ActionItem task;
	private final ActionParam[] params;
	/**
	 * Appended right after the action's parameters and before the common parameters, so a
	 * non-empty value needs to start with &, for example "&x=1".
	 */
	private final String param;
	private final ProgressDialog dialog;

	public ActionProgressThread(ActionParam[] aparam, Activity activity, ActionItem ai, String param, InnerItem item,
			ProgressDialog dialog) {
		this.params = aparam;
		this.activity = activity;
		this.task = ai;
		this.param = param;
		this.dialog = dialog;
	}

	@Override
	public void run() {
		try {
			StringBuilder body = new StringBuilder();
			for (int i = 0; params != null && i < params.length; i++) {
				// The fields go into the body, not the URL. A file field can throw IOException
				// here, which falls into the catch below.
				params[i].appendTo(body, activity);
			}
			// The URL is the server URL, then "/content/Submit.", the page extension, "?", ZID,
			// ActionID and SourceID with actionParam, then param, then the common parameters.
			String url = ServerConfig.getServerUrl(activity, task.serverKey) + "/content/Submit." + ServerConfig.pageExtension
					+ "?" + task.toParamString() + param + ServerConfig.getCommonParams(activity);
			Analytics.log("ActionProgressThread", url);
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Enabling output turns the request into a POST.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// The whole reply is read into memory until the stream ends.
			for (int n; (n = in.read(buf)) > 0;) {
				answer.write(buf, 0, n);
			}
			conn.disconnect();
			ShareResultHolder result = new ShareResultHolder(answer.toString("UTF-8"));
			dialog.dismiss();
			// The runnable receives this thread for its activity and task, plus the parsed status,
			// and runs on the handler's thread.
			ActionLauncher.handler.post(new ActionResultRunnable(this, new ActionResult(task, result.status)));
		} catch (Exception e) {
			dialog.dismiss();
			ActionLauncher.postMessage(activity, e.getMessage(), null);
		}
	}
}
