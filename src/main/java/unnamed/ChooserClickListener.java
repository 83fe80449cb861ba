/*
 * Handles a click in an action chooser. An index inside options runs that action with the
 * InnerItem; any index at or past options.size() does nothing here.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * 动作选择框：选中的动作被执行，最后一项（取消）只关闭对话框。
 */
final class ChooserClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final ArrayList options;
	private final InnerItem item;

	ChooserClickListener(CharSequence[] items, Activity activity, ArrayList options, InnerItem item) {
		this.activity = activity;
		this.options = options;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With three options, index 3 (a trailing entry such as cancel) is ignored.
		if (which < options.size()) {
			ActionLauncher.runAction(activity, (ActionItem) options.get(which), item);
		}
	}
}
