/*
 * Opens the file list screen when clicked, with "isExtends" set to true. It is started for a
 * result with request code 3, so the choice comes back through the host activity's
 * onActivityResult.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.FileListActivity;
import cn.ralrotra.client2022346.view.ActionView;

/**
 * 分享本地文件时，点击添加按钮时执行的点击事件监听器。
 */
public final class ActionFileChooserClickListener implements View.OnClickListener {

    /** 操作视图。 */
    private ActionView actionView;

    /**
     * 构造方法。
     * 
     * @param actionView
     *            操作视图
     */
    public ActionFileChooserClickListener(ActionView actionView) {
        this.actionView = actionView;
    }

    /**
     * 点击选择文件按钮时执行选择窗口的动作。
     * 
     * @param v
     *            选择文件的按钮
     */
    @Override
    public void onClick(View v) {
        // 打开文件列表
        Intent megFiles = new Intent(v.getContext(),
                FileListActivity.class);
        megFiles.putExtra("isExtends", true);
        // The host activity starts it, not the clicked view's context, so the host is the one that
        // receives the result.
        ActionView.getHostActivity(actionView).startActivityForResult(megFiles, 3);
    }
}
