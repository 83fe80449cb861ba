/*
 * Dialog click listener that does nothing for any item; the activity passed to the constructor is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public EmptyDialogClickListener(BaseActivity activity) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
    }
}
