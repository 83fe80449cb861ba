package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.BaseMenuBar;

/**
 * 点击底部隐藏按钮时候执行隐藏导航栏动画的事件的监听器。
 */
public final class BaseMenuBarClickListener implements View.OnClickListener {

	/** 底部导航栏。 */
	private BaseMenuBar menuBar;

	/**
	 * 构造方法。
	 * 
	 * @param mMenuBar
	 *            底部导航栏
	 */
	public BaseMenuBarClickListener(BaseMenuBar mMenuBar) {
		this.menuBar = mMenuBar;
	}

	/**
	 * 点击按钮时候执行隐藏导航栏动画的事件监听器。
     *
	 * @param v
	 *            按钮
	 */
	@Override
	public void onClick(View v) {
		// Hiding is left to the menu bar, and this listener keeps no state of its own.
		menuBar.hide();
	}
}
