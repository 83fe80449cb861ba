package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.MapCardActivity;
import cn.ralrotra.client2022346.R;

public final class MapCardView extends LinearLayout {
  public MapCardView(MapCardActivity mapcardactivity, Context context) {
    super(context);
    inflate(context, R.layout.map_card, this);
   
    MapCardActivity.setImageView(mapcardactivity, findViewById(R.id.mapcard_image));
    MapCardActivity.setTitleView(mapcardactivity, findViewById(R.id.listview_title));
    MapCardActivity.setAddressView(mapcardactivity, findViewById(R.id.mapcard_address));
    MapCardActivity.setSummaryView(mapcardactivity, findViewById(R.id.mapcard_summary));
    MapCardActivity.setPhoneView(mapcardactivity, findViewById(R.id.mapcard_phone));
    MapCardActivity.setPhoneLayout(mapcardactivity, findViewById(R.id.mapcard_phone_layout));
    MapCardActivity.startLoading(mapcardactivity);
  }
}
