/*
 * Click handler for the middle statistic on a profile page. It runs that statistic's action in the
 * fill runnable's activity; PersonInfo.Stat always builds a non-null action.
 */
package unnamed;

import android.view.View;

/**
 * 用户主页的middleStat 统计项：执行其动作。
 */
final class MiddleStatClickListener implements View.OnClickListener {
	private PersonDetailFillRunnable owner;
	private PersonInfo info;

	MiddleStatClickListener(PersonDetailFillRunnable owner, PersonInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		ActionLauncher.runAction(owner.activity, info.middleStat.action, null);
	}
}
