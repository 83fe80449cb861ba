/*
 * Loads the main screen on a background thread. It fetches the "Menu" data, parses it, stores it
 * on the activity and asks the UI thread to draw the menu, then may wait for the banner image. Any
 * exception stores its message in error, which MainLoadErrorRunnable shows. The loading flag is
 * cleared after either path.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.ralrotra.client2022346.main;

/**
 * 读取主界面配置的动作，在后台线程执行。
 */
public final class MainLoadRunnable implements Runnable {
	final main activity;
	String error;

	public MainLoadRunnable(main activity) {
		this.activity = activity;
	}

	/** 一次只进行一次读取，两次读取不共用横幅的 latch。 */
	@Override
	public synchronized void run() {
		try {
			final MainConfig config = new MainConfig(Analytics.get(activity, "Menu", ""));
			if (!config.status.success) {
				// A failed status becomes an exception, so it takes the same error path as a
				// network fault.
				throw new Exception(config.status.message);
			}
			main.setConfig(activity, config);
			main.getHandler(activity).post(() -> main.showMenu(activity));
			if (!config.banner.imageUrl.equals("")) {
				// 等待横幅图片加载完再显示横幅
				main.setIconLoaded(activity, false);
				// The new latch is stored before the icon task is posted, so the await below waits
				// on this load's latch.
				main.setIconLatch(activity, new CountDownLatch(1));
				main.getHandler(activity).post(() -> new IconLoadTask(activity, activity, main.getBannerView(activity),
						config.banner.actions).execute(config.banner.imageUrl));
				// Blocks this background thread for at most 30 seconds. If the image is not marked
				// loaded by then, no banner is posted.
				main.getIconLatch(activity).await(30, TimeUnit.SECONDS);
				if (main.isIconLoaded(activity)) {
					main.getHandler(activity).post(new MainBannerRunnable(this));
				}
			}
		} catch (Exception e) {
			Analytics.log("loadContent", e.toString());
			// String.valueOf turns a null message into the text "null", so the dialog always gets
			// a string.
			error = String.valueOf(e.getMessage());
			main.getHandler(activity).post(new MainLoadErrorRunnable(this));
		}
		main.setLoading(activity, false);
	}
}
