/*
 * Inflates the edit layout into this LinearLayout and exposes its icon, button, input box and
 * character counter as public fields for the action view to fill in. The actionView argument is
 * not used here.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ActionView;

/**
 * 专用于创建带编辑框的布局。
 */
public final class ActionEditLayout extends LinearLayout {

	/** 图标。 */
	public ImageView icon;

	/** 按钮。 */
	public Button button;

	/** 编辑框。 */
	public EditText input;

	/** 计数器。 */
	public TextView counter;

	/**
	 * 构造方法。
	 * 
	 * @param actionView
	 *            操作视图
	 * @param mContext
	 *            上下文
	 */
	public ActionEditLayout(ActionView actionView, Context mContext) {
		super(mContext);
		// Inflation attaches the layout's children to this view, so the lookups below have to come
		// after it.
		inflate(mContext, R.layout.action_view_edit, this);
		icon = (ImageView) findViewById(R.id.action_view_edit_icon);
		button = (Button) findViewById(R.id.action_view_edit_button);
		input = (EditText) findViewById(R.id.action_view_edit_input);
		counter = (TextView) findViewById(R.id.action_view_edit_count);
	}
}
