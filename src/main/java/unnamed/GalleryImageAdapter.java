/*
 * Supplies fixed-size image cells to a gallery in a CListGalleryView, one cell per thumbnail item
 * read from the view when the adapter is built. Each cell loads its picture through the activity's
 * image loader, using a URL built from the view's image width and height. Tapping a cell hands its
 * item to GalleryImageClickListener, which reloads the view's data for that item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	/**
	 * Package-visible list; getView casts each element to ListItemExtra, so every element must be
	 * of that type or null.
	 */
	ArrayList items;
	
	private BaseActivity activity;
	final CListGalleryView view;
	
	GalleryImageAdapter(CListGalleryView view, BaseActivity activity) {
		this.view = view;
		this.items = view.getThumbItems(view);
		this.activity = activity;
	}

	public final int getCount() {
		return items.size();
	}

	//必须实现此方法，根据索引position获取数据源对象
	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return (long) position;
	}
	
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;

		// A recycled convertView is reused as it is, so it keeps the size and CENTER scale type it
		// was given when first created.
		if (convertView == null) {
			imageView = new ImageView(activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					view.getImageWidth(view), view.getImageHeight(view)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (ImageView) convertView;
		}
		final ListItemExtra item = (ListItemExtra) items.get(position);
		if (item == null) {
			// A null item shows an empty cell that does nothing when tapped.
			imageView.setImageDrawable(null);
			imageView.setOnClickListener(null);
			return imageView;
		}
		// The URL is built from the same width and height that size a new cell's layout.
		final String url = Analytics.buildImageUrl(activity,item.imageUrl, view.getImageWidth(view),
				view.getImageHeight(view));
		activity.imageLoader.loadImage(activity, url, imageView,
				activity.defaultImage, 0, 0, null, 0);
		
		imageView.setClickable(true);
		// A new listener is set on every bind, replacing the one a recycled cell carried for its
		// previous item.
		imageView.setOnClickListener(new GalleryImageClickListener(this, item));
		return imageView;
	}
}
