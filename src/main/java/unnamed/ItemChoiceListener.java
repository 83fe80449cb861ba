package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListFullView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {
	private CListFullView listView;
	private CharSequence[] choices;
	private ResultStatus result;
	public ItemChoiceListener(CListFullView listView, ResultStatus result, CharSequence[] choices) {
		this.listView = listView;
		this.result = result;
		this.choices = choices;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Choices map to actions by index. The index one past the last action means retry, which
		// starts a new load unless noMore is set.
		if (which < result.actions.size()) {
			ActionLauncher.runAction(CListFullView.getActivity(listView), (ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size()) {
			if (!result.noMore) {
				new Thread(CListFullView.getLoadTask(listView)).start();
				return;
			}
		}
	}
}
