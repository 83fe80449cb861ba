/*
 * Keeps the title, subtitle, summary, image and divider views of one row.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** 模块列表行的视图。 */
final class ItemViewHolder {
	TextView title, subtitle, summary;
	ImageView image;
	View divider;
}
