/*
 * When an image is tapped, starts the image dialog activity from the action view's host activity,
 * with the image data's source id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2022346.ImageViewDialogActivity;
import cn.ralrotra.client2022346.view.ActionView;

/**
 * 打开原始图片窗口的点击事件的监听器。
 */
public final class ImageViewOpenClickListener implements View.OnClickListener {

	/** 操作视图。 */
	private ActionView actionView;

    /** 图片的数据。 */
	private ImageData itemData;

	/**
	 * 构造方法。
	 * 
	 * @param actionView
	 *            操作视图
	 * @param mItemData
	 *            图片的数据
	 */
	public ImageViewOpenClickListener(ActionView actionView, ImageData mItemData) {
		this.actionView = actionView;
		this.itemData = mItemData;
	}

	/**
	 * 点击图片的时候，执行打开原始图片窗口的事件。
     *
	 * @param v
	 *            图片
	 */
	@Override
	public void onClick(View v) {
		// 启动新的Activity，打开图片
		Intent i = new Intent(ActionView.getHostActivity(actionView), ImageViewDialogActivity.class);
		i.putExtra("SourceID", itemData.sourceId);
		// It is started without asking for a result, so nothing returns to the host.
		ActionView.getHostActivity(actionView).startActivity(i);
	}
}
