/*
 * Clears the share image: it sets the view's image Uri to null, removes the preview bitmap and
 * hides the image action button.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2022346.view.ActionView;

/**
 * 清除分享图片时的点击事件监听器。
 */
public final class ActionClearImageClickListener implements View.OnClickListener {

    /** 操作视图。 */
    private ActionView actionView;

    /**
     * 构造方法。
     * 
     * @param actionView
     *            操作视图
     */
    public ActionClearImageClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    /**
     * 点击清除图片按钮时的动作。
     * 
     * @param v
     *            清除图片的按钮
     */
    @Override
    public void onClick(View v) {
        // 清除图片
        ActionView.setImageUri(actionView, (Uri)null);
        // Both the stored Uri and the shown bitmap are cleared, so the preview stays in step with
        // what would be shared.
        ActionView.getImageLayout(actionView).image.setImageBitmap(null);
        // 隐藏操作按钮
        ActionView.getImageLayout(actionView).actionButton.setVisibility(View.GONE);
    }
}
