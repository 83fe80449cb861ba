/*
 * Inflates the check layout into this LinearLayout and exposes its check box as a public field.
 * The action view argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ActionView;

/**
 * 专用于创建一个带CheckBox的布局。
 */
public final class CheckBoxLayout extends LinearLayout {

	/** CheckBox。 */
	public CheckBox checkBox;

	/**
	 * 构造方法。
	 * 
	 * @param actionView
	 *            操作视图
	 * @param mContext
	 *            上下文
	 */
	public CheckBoxLayout(ActionView actionView, Context mContext) {
		super(mContext);
		inflate(mContext, R.layout.action_view_check, this);
		// The lookup works only after inflation.
		checkBox = (CheckBox) findViewById(R.id.action_view_check_check);
	}
}
