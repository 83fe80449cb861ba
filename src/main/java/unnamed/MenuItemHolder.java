/*
 * Holds the title and icon views of one option-list row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder
{
	TextView title;
	ImageView icon;

	MenuItemHolder(OptionListAdapter adapter)
	{
	}
}
