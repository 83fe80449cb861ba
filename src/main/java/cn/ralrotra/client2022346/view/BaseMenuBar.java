/*
 * Bottom bar: a row with home, menu and hide buttons, plus a show button that takes the row's
 * place while hidden. hide and show slide the row by its own height over 300 ms and hand the bar
 * to their animation listeners. setShown keeps the shown flag and the visibility of the two views
 * opposite to each other, and setAnimating lets the listeners block new slides.
 */
package cn.ralrotra.client2022346.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import unnamed.BaseMenuBarClickListener;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuHolder;

/**
 * 页面底部的导航栏：首页、菜单和隐藏按钮；隐藏后留一个显示按钮。
 */
public class BaseMenuBar extends LinearLayout {
	private BaseActivity activity;
	private boolean animating;
	/**
	 * Starts true, matching the visible row and the hidden show button set up in the constructor.
	 */
	private boolean shown = true;
	private LinearLayout buttons;
	private Button showButton;

	public BaseMenuBar(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		MenuHolder holder = new MenuHolder(activity, this);
		showButton = button(activity, R.string.menubar_show, null);
		showButton.setOnClickListener(v -> show());
		showButton.setVisibility(GONE);
		addView(showButton);
		buttons = new LinearLayout(activity);
		// Width 0 with weight 1 on each button, so the three share the row equally.
		buttons.addView(button(activity, R.string.actionbar_main_page, holder.homeListener), new LayoutParams(0, -2, 1));
		buttons.addView(button(activity, R.string.menubar_menu, holder.menuListener), new LayoutParams(0, -2, 1));
		buttons.addView(button(activity, R.string.menubar_hide, new BaseMenuBarClickListener(this)), new LayoutParams(0, -2, 1));
		addView(buttons);
	}

	private static Button button(Context ctx, int text, View.OnClickListener listener) {
		Button b = new Button(ctx);
		b.setText(text);
		b.setOnClickListener(listener);
		return b;
	}

	public static boolean setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
		return animating;
	}

	/**
	 * Each call shows exactly one of the row and the show button.
	 */
	public static boolean setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
		bar.buttons.setVisibility(shown ? VISIBLE : GONE);
		bar.showButton.setVisibility(shown ? GONE : VISIBLE);
		return shown;
	}

	public static BaseActivity getMenuCallback(BaseMenuBar bar) {
		return bar.activity;
	}

	/** 动画隐藏导航栏。 */
	public void hide() {
		// Ignored while hidden or animating; visibility is not changed here, only a slide of the
		// row down by its own height is started.
		if (shown && !animating) {
			Animation a = new TranslateAnimation(0, 0, 0, buttons.getHeight());
			a.setDuration(300);
			a.setAnimationListener(new MenuBarHideAnimationListener(this));
			buttons.startAnimation(a);
		}
	}

	public void show() {
		if (!shown && !animating) {
			// The row is made visible first, so the slide up from its height is actually seen.
			setShown(this, true);
			Animation a = new TranslateAnimation(0, 0, buttons.getHeight(), 0);
			a.setDuration(300);
			a.setAnimationListener(new MenuBarShowAnimationListener(this));
			buttons.startAnimation(a);
		}
	}
}
