/*
 * Keeps the icon and title views of one MainGridAdapter menu cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 网格菜单项的视图。
 */
final class GridViewHolder {
	ImageView icon;
	TextView title;

	GridViewHolder(MainGridAdapter adapter) {
	}
}
