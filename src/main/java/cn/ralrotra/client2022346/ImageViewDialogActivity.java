/*
 * Shows the image for the SourceID extra in the image_dialog layout, with an open button whose
 * listener reads that extra through getSourceId.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.os.Bundle;

import unnamed.ImageLoader;
import unnamed.OpenImageViewerListener;

/**
 * 图片预览对话框：显示 SourceID 给出的图片，按钮打开大图查看。
 */
public class ImageViewDialogActivity extends Activity {
	public static String getSourceId(ImageViewDialogActivity a) {
		return a.getIntent().getStringExtra("SourceID");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		new ImageLoader().loadImage(this, getSourceId(this), findViewById(R.id.dialog_image), R.drawable.icon, 0,
				0, null, 0);
		findViewById(R.id.dialog_open).setOnClickListener(new OpenImageViewerListener(this));
	}
}
