/*
 * Builds a LinearLayout from the thumbnail item resource and stores that resource's image view in
 * the public image field for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.FrameImageView;
import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class ImageThumbLayout extends LinearLayout
{
  public FrameImageView image;

  public ImageThumbLayout(ModulePageLayout layout, Context context)
  {
    super(context);
    inflate(context, R.layout.thumb_item, this);
    this.image = findViewById(R.id.image);
  }
}
