/*
 * Adapter over the extra-item list that CListFullView exposes. Each row is built by
 * CListItemAdapter.row with no subtitle; this adapter sets no click listeners.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.view.CListFullView;

import java.util.ArrayList;

/**
 * CListFullView 的 ListItemExtra 行，末尾可有一行“查看更多”（MoreItemExtra）。
 */
public final class CListFullExtraAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;

	CListFullExtraAdapter(CListFullView view, BaseActivity activity) {
		this.items = CListFullView.getExtraItems(view);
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
		ListItemExtra item = (ListItemExtra) items.get(position);
		// The empty subtitle hides the subtitle line. A MoreItemExtra shows the morev icon instead
		// of its image.
		return CListItemAdapter.row(activity, parent, item.title, "", item.imageUrl, item instanceof MoreItemExtra);
	}
}
