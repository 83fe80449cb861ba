/*
 * Forwards a click to the activity's handleItemClick, passing the index fixed at construction and
 * true as the second argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.BaseActivity;

public final class ActivityIndexClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private int index;

    public ActivityIndexClickListener(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        activity.handleItemClick(index, true);
    }
}
