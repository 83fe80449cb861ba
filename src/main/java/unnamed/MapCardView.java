/*
 * Inflates the map card layout and hands each child view to MapCardActivity through its static
 * setters, then starts loading. The setters must run before startLoading because the loader reads
 * those same views.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.MapCardActivity;
import cn.ralrotra.client2022346.R;

public final class MapCardView extends LinearLayout {
  public MapCardView(MapCardActivity activity, Context context) {
    super(context);
    inflate(context, R.layout.map_card, this);
   
    MapCardActivity.setImageView(activity, findViewById(R.id.mapcard_image));
    MapCardActivity.setTitleView(activity, findViewById(R.id.listview_title));
    MapCardActivity.setAddressView(activity, findViewById(R.id.mapcard_address));
    MapCardActivity.setSummaryView(activity, findViewById(R.id.mapcard_summary));
    MapCardActivity.setPhoneView(activity, findViewById(R.id.mapcard_phone));
    MapCardActivity.setPhoneLayout(activity, findViewById(R.id.mapcard_phone_layout));
    // Called last so every view reference is in place before the card data is applied.
    MapCardActivity.startLoading(activity);
  }
}
