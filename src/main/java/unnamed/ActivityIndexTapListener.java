package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.BaseActivity;

/**
 * Behaves like ActivityIndexClickListener: passes its fixed index and true to handleItemClick.
 */
public final class ActivityIndexTapListener implements View.OnClickListener {
    private BaseActivity activity;
    private int index;

    public ActivityIndexTapListener(BaseActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        activity.handleItemClick(index, true);
    }
}
