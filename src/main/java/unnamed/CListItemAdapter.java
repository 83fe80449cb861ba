/*
 * Adapter that turns a CListView's items into listview_item rows. Each getView inflates a fresh
 * row, hides the loading, middle icon, text and button views, and fills the title, subtitle and
 * icon. Clicking a row runs its default action through ActionLauncher with no InnerItem. The
 * static row builder is also used by CListFullExtraAdapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListView;

import java.util.ArrayList;

/**
 * CListView 的 ListItem 行，末尾可有一行“查看更多”（MoreItem）；点击一行执行它的默认动作。
 */
public final class CListItemAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;

	public CListItemAdapter(CListView view, BaseActivity activity) {
		// The item list comes from the view through a static accessor.
		this.items = CListView.getItems(view);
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
		final ListItem item = (ListItem) items.get(position);
		// A MoreItem row gets the more icon and no subtitle.
		View v = row(activity, parent, item.title, item.subTitle, item.iconUrl, item instanceof MoreItem);
		// Items without a default action get no listener, so tapping them does nothing.
		if (item.defaultAction() != null) {
			// The lambda calls defaultAction again at click time rather than capturing the earlier
			// result.
			v.setOnClickListener(x -> ActionLauncher.runAction(activity, item.defaultAction(), null));
		}
		return v;
	}

	/** listview_item 行：图标、标题、副标题；“查看更多”行用 morev 图标。 */
	static View row(BaseActivity activity, ViewGroup parent, String title, String subTitle, String imageUrl, boolean more) {
		// convertView is not used, so every call inflates a new row; attachToRoot is false so the
		// list can add it.
		View v = LayoutInflater.from(activity).inflate(R.layout.listview_item, parent, false);
		v.findViewById(R.id.listview_loading).setVisibility(View.GONE);
		v.findViewById(R.id.listview_middle_icon).setVisibility(View.GONE);
		v.findViewById(R.id.listview_text).setVisibility(View.GONE);
		v.findViewById(R.id.listview_button).setVisibility(View.GONE);
		((TextView) v.findViewById(R.id.listview_title)).setText(title);
		TextView sub = (TextView) v.findViewById(R.id.listview_subTitle);
		sub.setText(subTitle);
		// subTitle must not be null because equals is called on it. A "more" row or an empty
		// subtitle hides the line: ("A", "", url, false) shows only the title.
		sub.setVisibility(more || subTitle.equals("") ? View.GONE : View.VISIBLE);
		ImageView icon = (ImageView) v.findViewById(R.id.listview_icon);
		// The icon is chosen in order: the more icon, then the loaded URL, and otherwise it is
		// hidden. imageUrl must not be null unless more is true.
		if (more) {
			icon.setImageResource(R.drawable.morev);
		} else if (!imageUrl.equals("")) {
			activity.imageLoader.loadImage(activity, imageUrl, icon, activity.defaultImage, 0, 0, null, 0);
		} else {
			icon.setVisibility(View.GONE);
		}
		return v;
	}
}
