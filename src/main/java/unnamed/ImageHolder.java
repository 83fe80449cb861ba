/*
 * Keeps the image and title views of one module image cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** 模块图片格的视图。 */
final class ImageHolder {
	ImageView image;
	TextView title;
}
