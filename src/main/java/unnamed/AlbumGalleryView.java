/*
 * Builds the local album screen from the album directory listing. The file paths go into an array
 * stored on AlbumActivity. The gallery gets an AlbumAdapter over those paths, and each selection
 * updates the counter. The paths, counter view, gallery and adapter are all held by the activity
 * through static setters that the constructor calls. onItemSelected reads them back, so the
 * constructor must run before any selection arrives.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import java.io.File;

import cn.ralrotra.client2022346.AlbumActivity;
import cn.ralrotra.client2022346.R;

/**
 * 本地相册：相册目录中的图片逐张显示，下方的计数显示“第几张/共几张”。
 */
public final class AlbumGalleryView extends RelativeLayout implements AdapterView.OnItemSelectedListener {
	private AlbumActivity activity;

	public AlbumGalleryView(AlbumActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.album_gallery, this);
		// Images appear in the order listFiles returns them, which is not sorted.
		File[] files = LoadImageTask.albumDir(context).listFiles();
		String[] paths = AlbumActivity.setPaths(activity, new String[files.length]);
		for (int i = 0; i < files.length; i++) {
			paths[i] = files[i].getPath();
		}
		// The counter reads 0 over the total until the gallery reports a selection; for example,
		// five files show "0/5".
		AlbumActivity.setCounterView(activity, findViewById(R.id.album_counter)).setText("0/" + paths.length);
		Gallery gallery = AlbumActivity.setGallery(activity, findViewById(R.id.album_gallery));
		gallery.setAdapter(AlbumActivity.setAdapter(activity, new AlbumAdapter(context, paths)));
		gallery.setOnItemSelectedListener(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position is zero-based, so selecting the third of five images shows "3/5".
		AlbumActivity.getCounterView(activity).setText((position + 1) + "/" + AlbumActivity.getPaths(activity).length);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
