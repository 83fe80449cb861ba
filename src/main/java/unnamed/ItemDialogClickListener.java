/*
 * Maps the index of a dialog choice onto the status's action list, with one extra index after the
 * actions for loading more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListGridView;

/**
 * 这个Listener会根据用户在表格中选中的选项进行操作
 * 如果点击了普通的选项，则进行相应的Action操作
 * 如果点击了最后一个选项，即查看更多，则加载更多数据。
 *
 */
public final class ItemDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ResultStatus data;

	private CListGridView view;

	private Context context;
	
	private CharSequence items[];

	public ItemDialogClickListener(CListGridView view, ResultStatus data, Context context, CharSequence items[]) {
		this.view = view;
		this.data = data;
		this.context = context;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Indexes 0 to actions.size()-1 run the matching action, and index actions.size() starts
		// the load task only while noMore is false. For example, with 3 actions, choices 0 to 2
		// run actions and choice 3 loads more; with noMore true, choice 3 does nothing.
		if(which < this.data.actions.size()){
			ActionItem actionItem = (ActionItem) this.data.actions.get(which);
			ActionLauncher.runAction(this.context,actionItem,null);
		} else if (which == this.data.actions.size() && data.noMore == false) {
			new Thread(view.getLoadTask(this.view)).start();
		} else {
			CharSequence[] items = this.items;
		}
	}
}
