/*
 * Inflates the gallery container layout into itself, keeps a reference to its gallery and hides
 * the hint view, so the gallery is the only visible content.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ModulePageLayout;
import cn.ralrotra.client2022346.component.MyGallery;

public final class GalleryContainerView extends LinearLayout
{
	public MyGallery gallery;

	private RelativeLayout hintView;
	
	/**
	 * Direction flag that GallerySlideshowRunnable reads and flips: true steps back, false steps
	 * forward, so the slideshow begins moving backward.
	 */
	boolean reversed = true;
	
	public GalleryContainerView(ModulePageLayout layout, Context context)
	{
		super(context);

		inflate(context, R.layout.li_gallerycontainer, this);

		this.gallery = findViewById(R.id.itemLayout_container);
		this.hintView = findViewById(R.id.hintLayout_container);
		this.hintView.setVisibility(View.GONE);

		this.gallery.setSpacing(-1);
	}
}
