/*
 * Adapts the entry list of a CListView to rows. Each position becomes a row built by
 * CListItemAdapter.row from the entry's title and image URL, with an empty subtitle. The last
 * argument is true only for MoreItemExtra entries.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.view.CListView;

import java.util.ArrayList;

/**
 * CListView 的 ListItemExtra 行（图片和标题），末尾可有一行“查看更多”（MoreItemExtra）。
 */
public final class EntryListAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;

	public EntryListAdapter(CListView view, BaseActivity activity) {
		// The list is fetched once, here; getCount and getView read whatever it holds when they
		// are called.
		this.items = CListView.getEntries(view);
		this.activity = activity;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// The cast requires every entry to be a ListItemExtra.
		ListItemExtra item = (ListItemExtra) items.get(position);
		return CListItemAdapter.row(activity, parent, item.title, "", item.imageUrl, item instanceof MoreItemExtra);
	}
}
