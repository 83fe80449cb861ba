/*
 * Keeps the text and icon views of one GridTextAdapter cell.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分类栏一格（text_grid_item）的文字和图标。
 */
final class GridTextHolder {
	TextView textView;
	ImageView iconView;

	GridTextHolder(GridTextAdapter adapter) {
	}
}
