/*
 * Shows an album by replacing BaseActivity's container contents with an AlbumGalleryView built for
 * this activity. The static get and set pairs let other code read and write the four private
 * fields through an instance. Each setter returns the value it was given, so a caller can assign
 * and use it in one expression.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumGalleryView;

public class AlbumActivity extends BaseActivity
{

    private Gallery gallery;
    /**
     * Stays null until setPaths is called, so readers via getPaths must allow for null.
     */
    private String[] paths;
    private AlbumAdapter adapter;
    private TextView counterView;

	// Static accessors used by AlbumGalleryView to reach the private state
	public static Gallery setGallery(AlbumActivity activity, Gallery gallery)
	{
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setCounterView(AlbumActivity activity, TextView counterView)
	{
		activity.counterView = counterView;
		return counterView;
	}

	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter)
	{
		activity.adapter = adapter;
		return adapter;
	}

	public static String[] getPaths(AlbumActivity activity)
	{
		return activity.paths;
	}

	public static String[] setPaths(AlbumActivity activity, String[] paths)
	{
		activity.paths = paths;
		return paths;
	}

	public static TextView getCounterView(AlbumActivity activity)
	{
		return activity.counterView;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity)
	{
		return activity.adapter;
	}

	public static Gallery getGallery(AlbumActivity activity)
	{
		return activity.gallery;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Clearing first leaves the gallery view as the container's only child, whatever
		// BaseActivity placed there.
		container.removeAllViews();
		// This activity is passed twice, presumably as Context and as the owner whose fields the
		// view fills through the static setters.
		container.addView(new AlbumGalleryView(this, this));
	}
}
