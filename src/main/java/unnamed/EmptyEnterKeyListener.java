package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.ralrotra.client2022346.view.ActionView;

/**
 * 处理编辑框中回车键的ActionListener。留空。
 */
public final class EmptyEnterKeyListener implements TextView.OnEditorActionListener {

    /**
     * 构造方法。
     *
     * @param mActionView
     *            操作视图
     */
    public EmptyEnterKeyListener(ActionView mActionView) {
    }

    /**
     * 按下软键盘的发送键时执行的动作。
     *
     * @param v
     *            编辑框
     * @param actionId
     *            动作ID
     * @param event
     *            事件
     * @return 是否已经处理
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        // Returning false leaves the key or editor action unconsumed, so default handling still
        // runs. The constructor argument is ignored.
        return false;
    }
}
