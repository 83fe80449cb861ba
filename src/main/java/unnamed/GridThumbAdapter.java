/*
 * Fills a CListGridView grid with square thumbnail cells, one per extra item held by the view,
 * each loaded through the activity's image loader at the view's cell size. Tapping a cell passes
 * its item to GridThumbClickListener, which reloads the grid for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.component.MyGridImageView;
import cn.ralrotra.client2022346.view.CListGridView;

import java.util.ArrayList;

/**
 * 这个类主要是用来实现网格状图片的绑定。
 *
 */
public final class GridThumbAdapter extends BaseAdapter {
	/**
	 * Package-visible so GridRefreshTask can swap in the view's thumbnail list and call
	 * notifyDataSetChanged when a later page arrives.
	 */
	ArrayList items;
	private BaseActivity activity;
	final CListGridView view;
	
	GridThumbAdapter(CListGridView view, BaseActivity activity) {
		this.view = view;
		this.items = view.getThumbItems(view);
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

		// Only new cells get size, bounds and CENTER scaling; a recycled MyGridImageView keeps the
		// settings it was created with.
		if (convertView == null) {
			imageView = new MyGridImageView(activity,true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					view.getCellSize(view), view.getCellSize(view)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) convertView;
		}
		// Every element must be a ListItemExtra or null, or this cast throws ClassCastException.
		final ListItemExtra item = (ListItemExtra) items.get(position);
		if (item == null) {
			// A null item shows an empty cell that does nothing when tapped.
			imageView.setImageDrawable(null);
			imageView.setOnClickListener(null);
			return imageView;
		}
		// The same cell size is passed for both width and height, so the URL is requested for a
		// square image.
		final String url = Analytics.buildImageUrl(activity,item.imageUrl, view.getCellSize(view), view.getCellSize(view));
		activity.imageLoader.loadImage(activity, url, imageView,
				activity.defaultImage, 0, 0, null, 0);
		
		imageView.setClickable(true);
		imageView.setOnClickListener(new GridThumbClickListener(this,item));
		return imageView;
	}
}
