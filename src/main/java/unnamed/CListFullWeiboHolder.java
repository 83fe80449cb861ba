/*
 * Holds the child views of one weibo row so a reused row can skip view lookups; the constructor
 * assigns none of them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 微博行（view_list_new_plato_item）的子视图，作为行的 tag 以便重用。
 */
final class CListFullWeiboHolder {
	ImageView iconPic, platoPic, platoExtraPic;
	TextView commentText, name, plato, time, source, platoUser, platoText;
	RelativeLayout platoLayout;

	CListFullWeiboHolder(CListFullAdapter adapter) {
	}
}
