/*
 * Runs Analytics.loadAction off the main thread with the two string parameters. Then, on the main
 * thread, it opens BaseActivity with the result under "ApiFormShowList" when the status succeeds,
 * and otherwise posts the status or exception message.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2022346.BaseActivity;

/**
 * 执行数据源 ds 的动作（参数 param），在通用页面中显示结果。
 */
public final class FetchDataTask extends AsyncTask {
	private final Activity activity;

	public FetchDataTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			return Analytics.loadAction(activity, 0, (String) params[0], "", (String) params[1], null, false);
		} catch (Exception e) {
			// Returning the exception instead of throwing it carries it to onPostExecute, which
			// runs on the main thread and can show it.
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object loaded) {
		if (loaded instanceof Exception) {
			ActionLauncher.postMessage(activity, ((Exception) loaded).getMessage(), null);
		} else if (((ShareResultHolder) loaded).status.success) {
			activity.startActivity(new Intent(activity, BaseActivity.class).putExtra("ApiFormShowList", (ShareResultHolder) loaded));
		} else {
			ActionLauncher.postMessage(activity, ((ShareResultHolder) loaded).status.message, ((ShareResultHolder) loaded).status);
		}
	}
}
