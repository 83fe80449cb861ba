/*
 * Fills a CListGridView grid with square image cells, one per list item the view holds, each as
 * wide and tall as the view's cell size. Images load through the activity's image loader, and
 * tapping a cell passes its ListItem to GridImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.component.MyGridImageView;
import cn.ralrotra.client2022346.view.CListGridView;

import java.util.ArrayList;

/**
 * 这个类用于把CListGridView中的图片项绑定到表格，并使其中的图片可以被点击。
 *
 */
public final class GridImageAdapter extends BaseAdapter {
	/**
	 * Package-visible so GridRefreshTask can point it at the view's image items before calling
	 * notifyDataSetChanged when a later page arrives.
	 */
	ArrayList items;
	
	BaseActivity activity;
	private CListGridView view;
	
	GridImageAdapter(CListGridView view, BaseActivity activity) {
		this.view = view;
		this.items = view.getImageItems(view);
		this.activity = activity;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView imageView;
		// The item is read before the cell is prepared; every element must be a ListItem or null,
		// or the cast throws ClassCastException.
		final ListItem listItem = (ListItem) items.get(position);

		// New cells are MyGridImageView squares of getCellSize on each side; recycled cells keep
		// the size they were created with.
		if (convertView == null) {
			imageView = new MyGridImageView(activity,true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					view.getCellSize(view), view.getCellSize(view)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		if (listItem == null) {
			// A null item shows an empty cell that does nothing when tapped.
			imageView.setImageDrawable(null);
			imageView.setOnClickListener(null);
			return imageView;
		}
		final String url = Analytics.buildImageUrl(activity,listItem.imageUrl, view.getCellSize(view), view.getCellSize(view));
		activity.imageLoader.loadImage(activity, url, imageView,
				activity.defaultImage, 0, 0, null, 0);	
		imageView.setClickable(true);
		// The listener is replaced on every bind, so a recycled cell never reports its previous
		// item.
		imageView.setOnClickListener(new GridImageClickListener(this,listItem));
		return imageView;
	}
}
