/*
 * Retry button of the person detail error dialog: starts the view's load runnable again on a new
 * thread and shows the view's progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.PersonDetailPageView;

 final class PersonErrorRetryListener
		implements android.content.DialogInterface.OnClickListener {
    private PersonDetailErrorRunnable owner;

    PersonErrorRetryListener(PersonDetailErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        new Thread(PersonDetailPageView.getLoadRunnable(this.owner.owner.view)).start();
        PersonDetailPageView.getProgressDialog(this.owner.owner.view).show();
    }
}
