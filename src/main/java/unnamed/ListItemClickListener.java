/*
 * Handles a choice in an options dialog built from a result status. A choice that maps to one of
 * the status actions launches that action through ActionLauncher. The entry right after the
 * actions restarts the list loader on a new thread, but only while the status has noMore unset.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.CListView;

public final class ListItemClickListener implements DialogInterface.OnClickListener {
    private Context context;
    private CharSequence[] options;
    private CListView view;
    private ResultStatus status;

    public ListItemClickListener(CListView cListView, ResultStatus resultStatus, Context context, CharSequence[] charSequenceArr) {
        this.view = cListView;
        this.status = resultStatus;
        this.context = context;
        this.options = charSequenceArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The options list the status actions first, then an optional retry entry
        if (i < this.status.actions.size()) {
            // Example: with three actions, choices 0 to 2 launch actions, and choice 3 reloads
            // only if noMore is false.
            ActionLauncher.runAction(this.context, (ActionItem) this.status.actions.get(i), null);
        } else if (i != this.status.actions.size() || this.status.noMore) {
            CharSequence[] charSequenceArr = this.options;
        } else {
            new Thread(CListView.getLoader(this.view)).start();
        }
    }
}
