/*
 * Handles a pick in a list dialog built from a ResultStatus: positions below the action count run
 * that action, and the position right after the actions starts another load on a new thread when
 * the status allows more.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.PersonDetailPageView;

public final class PersonStatusClickListener implements
		DialogInterface.OnClickListener {
    private CharSequence[] items;
    private PersonDetailPageView view;
    private Context context;
    private ResultStatus detail;

    public PersonStatusClickListener(PersonDetailPageView view, ResultStatus detail, Context context, CharSequence[] items) {
        this.view = view;
        this.detail = detail;
        this.context = context;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // With 3 actions, positions 0 to 2 run the matching action and position 3 starts a load
        // only when noMore is false.
        if(which < this.detail.actions.size()) {

            final ActionItem actionItem = (ActionItem) this.detail.actions.get(which);

            ActionLauncher.runAction(this.context, actionItem,null);

        }
        // the entry after the actions loads more
        else if(which == this.detail.actions.size() && !this.detail.noMore) {
            new Thread(PersonDetailPageView.getLoadRunnable(this.view)).start();
        }
        else {
            CharSequence[] items = this.items;
        }
    }
}
