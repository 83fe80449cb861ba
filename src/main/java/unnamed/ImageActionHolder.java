/*
 * Keeps the icon and text views of one ImageListAdapter action row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 图片查看器的动作行（imageviewer_action）的图标和文字。
 */
final class ImageActionHolder {
	ImageView imageView;
	TextView textView;

	ImageActionHolder(ImageListAdapter adapter) {
	}
}
