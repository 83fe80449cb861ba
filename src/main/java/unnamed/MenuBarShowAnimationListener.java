package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2022346.view.BaseMenuBar;

/**
 * 显示导航栏的动画的监听器。
 */
public final class MenuBarShowAnimationListener implements Animation.AnimationListener {

	/** 底部导航栏。 */
	private BaseMenuBar menuBar;

	/**
	 * 构造方法。
	 * 
	 * @param mMenuBar
	 *            底部导航栏
	 */
	public MenuBarShowAnimationListener(BaseMenuBar mMenuBar) {
		this.menuBar = mMenuBar;
	}

	/**
	 * 启动动画的时候，标记动画进行中。
     *
	 * @param a
	 *            动画
	 */
	@Override
	public void onAnimationStart(Animation a) {
		// 标记动画进行中
		BaseMenuBar.setAnimating(menuBar, true);
	}

	/**
	 * 重复动画。
     *
	 * @param a
	 *            动画
	 */
	@Override
	public void onAnimationRepeat(Animation a) {
		// 不需要改动
	}

	/**
	 * 完成动画的时候，标记导航栏已打开，并标记动画结束。
     *
	 * @param a
	 *            动画
	 */
	@Override
	public void onAnimationEnd(Animation a) {
		// 标记已打开
		BaseMenuBar.setShown(menuBar, true);
		// Shown is set before animating is cleared, so by the time animating reads false the bar
		// is already marked open.
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
