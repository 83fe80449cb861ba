/*
 * Fetches the "ActionItems" list for the ZID given as the first parameter in the background. On
 * the main thread it then reports a failure, runs the only item directly, or offers a chooser.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 读取编号为 ZID 的一组动作（ActionItems 页面）：只有一个时直接执行，多个时让用户选择。
 */
public final class FetchItemTask extends AsyncTask {
	private final Activity activity;

	public FetchItemTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		try {
			// params[0] is appended as it is, so 42 gives "ZID=42".
			return new ShareResultHolder(Analytics.get(activity, "ActionItems", "ZID=" + params[0]));
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Object loaded) {
		if (loaded instanceof Exception) {
			ActionLauncher.postMessage(activity, ((Exception) loaded).getMessage(), null);
			// The early return keeps the exception path from casting to ShareResultHolder.
			return;
		}
		ShareResultHolder result = (ShareResultHolder) loaded;
		if (!result.status.success) {
			ActionLauncher.postMessage(activity, result.status.message, result.status);
		} else if (result.items.size() == 1) {
			ActionLauncher.runAction(activity, (ActionItem) result.items.get(0), null);
		} else {
			ActionLauncher.showActionChooser(activity, result.items, null);
		}
	}
}
