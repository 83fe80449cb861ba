/*
 * Inflates the pager panel and exposes its gallery and page indicator to the page that builds it.
 * The indicator starts visible and the container hidden, and selectPage moves only the indicator,
 * not the gallery.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ModulePageLayout;
import cn.ralrotra.client2022346.component.MyGallery;
import cn.ralrotra.client2022346.component.PointPageView;

public final class GalleryPagerLayout extends LinearLayout
{
  public MyGallery gallery;
  boolean ready = true;
  private RelativeLayout container;
  public PointPageView pageIndicator;

  public GalleryPagerLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.panel_pager, this);
    this.gallery = findViewById(R.id.gallery);
    this.container = findViewById(R.id.container);
    this.pageIndicator = findViewById(R.id.page_indicator);
    this.pageIndicator.setVisibility(View.VISIBLE);
    this.container.setVisibility(View.GONE);
    // A negative spacing makes neighbouring gallery items overlap by one pixel, so no gap shows
    // between them.
    this.gallery.setSpacing(-1);
  }

  public final void selectPage(int position)
  {
    this.pageIndicator.setPageIndex(position);
  }
}
