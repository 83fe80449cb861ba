package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Counts a page view after a web page has finished loading.
 */
public final class PageAsyncTask extends AsyncTask {
	private Activity activity;
	private String url;
	private int type;

	public PageAsyncTask(Activity activity, String url, int type) {
		this.activity = activity;
		this.url = url;
		this.type = type;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The activity is read only for its class name in the logged line.
		Analytics.log("page " + type + " " + activity.getClass().getSimpleName() + " " + url);
		return null;
	}
}
