/*
 * Supplies a Gallery with one image per local file path; the position doubles as the item id.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * 相册的图片：每个本地文件一张。
 */
public final class AlbumAdapter extends BaseAdapter {
	private Context context;
	private String[] paths;

	public AlbumAdapter(Context context, String[] paths) {
		this.context = context;
		this.paths = paths;
	}

	@Override
	public int getCount() {
		return paths.length;
	}

	@Override
	public Object getItem(int position) {
		return paths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new ImageView is built on every call without reusing convertView. The file is decoded
		// at its full size; a path that fails to decode gives a null bitmap, and the view stays
		// empty.
		ImageView image = new ImageView(context);
		image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageBitmap(BitmapFactory.decodeFile(paths[position]));
		return image;
	}
}
