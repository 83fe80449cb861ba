package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client2022346.view.BaseMenuBar;

/**
 * 隐藏导航栏动画的监听器。
 */
public final class MenuBarHideAnimationListener implements Animation.AnimationListener {

	/** 底部导航栏。 */
	private BaseMenuBar menuBar;

	/**
	 * 构造方法。
	 * 
	 * @param mMenuBar
	 *            底部导航栏
	 */
	public MenuBarHideAnimationListener(BaseMenuBar mMenuBar) {
		this.menuBar = mMenuBar;
	}

	/**
	 * 当动画启动的时候，标记动画进行中。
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
	 * 重复动画执行期间不做任何操作。
     *
	 * @param a
	 *            动画
	 */
	@Override
	public void onAnimationRepeat(Animation a) {
		// 不需要改动
	}

	/**
	 * 完成动画的时候，标记导航栏已关闭，并标记动画结束。
     *
	 * @param a
	 *            动画
	 */
	@Override
	public void onAnimationEnd(Animation a) {
		// 标记已关闭
		BaseMenuBar.setShown(menuBar, false);
		// Shown is cleared before animating is reset, so by the time animating reads false the bar
		// is already marked closed.
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
