/*
 * Shows the main activity's banner in the configured banner color. It then schedules the
 * activity's hide-banner runnable on its handler after the configured delay; IconClickListener can
 * cancel that early.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.main;

/**
 * 在窗口背景显示Banner的动作。
 */
final class MainBannerRunnable implements Runnable {
	/** 所属对象。 */
	private MainLoadRunnable owner;

	/**
	 * 构造方法。
	 *
	 * @param loader
	 *            所属对象
	 */
	MainBannerRunnable(MainLoadRunnable loader) {
		this.owner = loader;
	}

	/**
	 * 在窗口背景显示Banner。
	 */
	@Override
	public void run() {
		// 添加背景
		main.getBannerView(owner.activity).setBackgroundColor(main.getConfig(owner.activity).banner.color);
		main.getBannerView(owner.activity).setVisibility(View.VISIBLE);
		// 延时后隐藏
		main.getHandler(owner.activity).postDelayed(main.getHideBannerRunnable(owner.activity),
				main.getConfig(owner.activity).banner.delay);
	}
}
