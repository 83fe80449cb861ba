/*
 * Click handler for a profile page's primary button. It is built with that button, so the action
 * run at click time is that button's, in the fill runnable's activity.
 */
package unnamed;

import android.view.View;

/**
 * 用户主页的按钮：执行按钮的动作。
 */
final class PrimaryButtonClickListener implements View.OnClickListener {
	private PersonDetailFillRunnable owner;
	private ActionButton button;

	PrimaryButtonClickListener(PersonDetailFillRunnable owner, ActionButton button) {
		this.owner = owner;
		this.button = button;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.runAction(owner.activity, button.action, null);
	}
}
