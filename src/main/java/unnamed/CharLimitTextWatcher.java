package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ActionView;

/**
 * 实时计算输入文字的TextWatcher。
 */
public final class CharLimitTextWatcher implements TextWatcher {

    /** 操作视图。 */
    private ActionView actionView;

    /** 布局。 */
    private ActionEditLayout layout;

    /**
     * 构造方法。
     * 
     * @param actionView
     *            操作视图
     * @param mLayout
     *            布局
     */
    public CharLimitTextWatcher(ActionView actionView, ActionEditLayout mLayout) {
        this.actionView = actionView;
        this.layout = mLayout;
    }

    /**
     * 编辑的时候，同步更新文字状况。
     * 
     * @param s
     *            编辑状况
     * @param start
     *            起始位置
     * @param before
     *            之前的字数
     * @param count
     *            当前的字数
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 计算文字
        layout.counter.setText(
                layout.input.getText().length()
                        + actionView.getResources().getString(
                                R.string.char_count_suffix));
        // 如果超过限定长度，删除相应的字符串
        if (layout.input.getText().length() > 140) {
            // Only the first 140 characters are kept, so a 145-character paste is cut back to 140.
            // This setText call fires the watcher again with the shortened text.
            layout.input.setText(layout.input.getText().subSequence(0, 140));
            // Red marks that the input was cut at the limit.
            layout.counter.setTextColor(Color.RED);
        } else {
            // Within the limit, the counter goes back to its normal colour from resources.
            layout.counter.setTextColor(actionView.getResources().getColor(R.color.edit_count_color));
        }
    }

    /**
     * 编辑前的动作。
     * 
     * @param s
     *            编辑状况
     * @param start
     *            起始位置
     * @param count
     *            当前的字数
     * @param after
     *            之后的字数
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // 不需要更改
    }

    /**
     * 编辑后的动作。
     * 
     * @param s
     *            编辑状况
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 超过限定长度时取前140个字符
        if (layout.input.getText().length() > 140) {
            layout.input.getText().subSequence(0, 140);
        }
    }
}
