/*
 * Pairs an activity with its menu bar and builds both click listeners once, in the constructor.
 * Each listener gets this holder, so it reaches the activity and the bar through it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.view.BaseMenuBar;

/**
 * 导航栏与所属窗口，为按钮提供点击监听器。
 */
public final class MenuHolder {
	final BaseActivity activity;
	final BaseMenuBar menuBar;
	public final View.OnClickListener homeListener, menuListener;

	public MenuHolder(BaseActivity activity, BaseMenuBar menuBar) {
		this.activity = activity;
		this.menuBar = menuBar;
		homeListener = new BackToMainListener(this);
		menuListener = new MenuBarClickListener(this);
	}
}
