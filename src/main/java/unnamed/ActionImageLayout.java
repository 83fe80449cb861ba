/*
 * Inflates the file layout into this LinearLayout and keeps its left and right panels, its image
 * and its action button as public fields. The clear-image listener uses the image and actionButton
 * fields to reset the preview. The actionView argument is not used.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.ActionView;

/**
 * 专用于图片操作中显示操作按钮的布局。
 */
public final class ActionImageLayout extends LinearLayout {

	/** 左侧面板。 */
	public RelativeLayout leftPanel;

	/** 右侧面板。 */
	public RelativeLayout rightPanel;

	/** 图片。 */
	public ImageView image;

	/** 操作按钮。 */
	public Button actionButton;

    /**
     * 构造方法。
     * 
     * @param actionView
     *            操作视图
     * @param mContext
     *            上下文
     */
	public ActionImageLayout(ActionView actionView, Context mContext) {
		super(mContext);
		// The children exist only after inflation, so the lookups must follow it.
		inflate(mContext, R.layout.action_view_file, this);
		leftPanel = (RelativeLayout) findViewById(R.id.action_view_file_left);
		rightPanel = (RelativeLayout) findViewById(R.id.action_view_file_right);
		image = (ImageView) findViewById(R.id.action_view_file_image);
		actionButton = (Button) findViewById(R.id.action_view_file_button);
	}
}
