package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2022346.MapCardActivity;

public final class MapCardView extends LinearLayout {
  public MapCardView(MapCardActivity mapcardactivity, Context context) {
    super(context);
    inflate(context, 2130903088, this);
   
    MapCardActivity.setImageView(mapcardactivity, (ImageView)findViewById(2131296474));
    MapCardActivity.setTitleView(mapcardactivity, (TextView)findViewById(2131296425));
    MapCardActivity.setAddressView(mapcardactivity, (TextView)findViewById(2131296479));
    MapCardActivity.setSummaryView(mapcardactivity, (TextView)findViewById(2131296477));
    MapCardActivity.setPhoneView(mapcardactivity, (TextView)findViewById(2131296483));
    MapCardActivity.setPhoneLayout(mapcardactivity, (RelativeLayout)findViewById(2131296481));
    MapCardActivity.startLoading(mapcardactivity);
  }
}
