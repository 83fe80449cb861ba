/*
 * Undoes a file choice. It sets the view's share Uri to null, shows the add-file button again and
 * hides the file info.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2022346.view.ActionView;

/**
 * 清除分享Uri时的点击事件监听器。
 */
public final class ActionClearUriClickListener implements View.OnClickListener {

    /** 操作视图。 */
    private ActionView actionView;

    /**
     * 构造方法。
     * 
     * @param actionView
     *            操作视图
     */
    public ActionClearUriClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    /**
     * 点击清除Uri按钮时的动作。
     * 
     * @param v
     *            清除的按钮
     */
    @Override
    public void onClick(View v) {
        ActionView.setShareUri(actionView, (Uri)null);
        // These two visibility calls are opposites, so afterwards only the add button is visible
        // and the file info is hidden.
        ActionView.getAddFileButton(actionView).setVisibility(View.VISIBLE);
        ActionView.getFileInfoView(actionView).setVisibility(View.GONE);
    }
}
