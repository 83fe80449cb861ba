/*
 * Exit button of the person detail error dialog: finishes the activity of the view reached through
 * the error runnable's owning load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.view.PersonDetailPageView;

 final class PersonErrorCancelListener
		implements android.content.DialogInterface.OnClickListener {
    private PersonDetailErrorRunnable owner;

    PersonErrorCancelListener(PersonDetailErrorRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        PersonDetailPageView.getActivity(this.owner.owner.view).finish();
    }
}
