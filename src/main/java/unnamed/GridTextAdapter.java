/*
 * Binds ActionItem entries to text cells inflated from text_grid_item for a CListGridView. The
 * cell whose position equals the view's selected index is recoloured, and an icon is picked by
 * item type. A GridTextHolder stored as each cell's tag caches its text and icon views. Each
 * cell's text gets a GridTextClickListener that selects the item and reloads the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListGridView;

import java.util.ArrayList;

/**
 * 这个类主要是通过LayoutInflater来做文本的绑定。
 * 
 * 它可以在某一行文本被选中的情况下，进行涂色来向用户进行反馈。
 * 
 *
 */
public final class GridTextAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	final CListGridView view;
	
	/**
	 * The same list reference the caller passed in, not a copy, so the caller's later changes
	 * appear after notifyDataSetChanged.
	 */
	private ArrayList items;
	
	public GridTextAdapter(CListGridView view, ArrayList resultList) {
		this.view = view;
		this.items = resultList;
		inflater = (LayoutInflater) CListGridView.getActivity(view).getSystemService(Context. LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	/**
	 * The row matching getSelectedIndex is coloured differently. Type 10 and type 11 each get
	 * their own icon; any other type clears the icon view.
	 */
	public final View getView(final int position, View convertView, ViewGroup parent) {
		GridTextHolder holder;
		View view = convertView;
		ActionItem info = (ActionItem) this.items.get(position);
		if(info == null){
			// A null item returns the recycled view unchanged, or an empty row when there is none.
			return convertView != null ? convertView : this.inflater.inflate(R.layout.text_grid_item, null);
		}

		// A recycled view with no tag, such as the empty row returned for a null item, has no
		// holder, so it is dropped and a new cell is inflated.
		if (convertView == null || convertView.getTag() == null) {
			holder = new GridTextHolder(this);
			view = this.inflater.inflate(R.layout.text_grid_item, null);
			holder.textView = view.findViewById(R.id.item_text);
			holder.iconView = view.findViewById(R.id.item_icon);
			view.setTag(holder);
		} else {
			holder = (GridTextHolder) convertView.getTag();
		}

		// Both colours are set explicitly because a recycled cell may still show the colour from
		// the position it last displayed.
		if (this.view.getSelectedIndex(this.view) == position) {
			holder.textView.setTextColor(this.view.getResources().getColor(
					R.color.text_item_selected));
		} else {
			holder.textView.setTextColor(this.view.getResources().getColor(
					R.color.text_item_normal));
		}

        //根据类型显示图标
        if (info.type == 10) {
            holder.iconView.setImageResource(R.drawable.item_type_page);
        } else if (info.type == 11) {
            holder.iconView.setImageResource(R.drawable.item_type_image);
        } else {
            holder.iconView.setImageDrawable(null);
        }

		holder.textView.setText(info.title);
		// A fresh listener bound to this cell's item replaces whatever listener the recycled cell
		// carried.
		holder.textView.setOnClickListener(new GridTextClickListener(this,info));
		return view;
	}
}
