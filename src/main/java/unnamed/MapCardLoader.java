/*
 * Fills a map card screen from the card held by MapCardActivity. It requests the map image for the
 * card's location at the stored image size, then copies title, address, summary and phone into the
 * views registered by MapCardView. Finally it wires the phone row to the dialer and sets the
 * header title.
 */
package unnamed;

import cn.ralrotra.client2022346.MapCardActivity;

public final class MapCardLoader implements Runnable {
  final MapCardActivity activity;
  
  public MapCardLoader(MapCardActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    // Width and height come from the activity so the requested map matches the image view; the
    // result is delivered through activity.imageHandler.
    activity.imageLoader.loadImage(activity, Analytics.buildMapImageUrl(activity, MapCardActivity.getCard(activity).location,
      MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), 
      MapCardActivity.getImageView(activity), activity.imageHandler, 0, 0, null, 0);
    
    MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCard(activity).title);
    MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
    MapCardActivity.getSummaryView(activity).setText(MapCardActivity.getCard(activity).summary);
    MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
    // The dial listener reads the phone number through this loader's activity at tap time.
    MapCardActivity.getPhoneLayout(activity).setOnClickListener(new MapCardDialClickListener(this));
    activity.setHeaderTitle(MapCardActivity.getCard(activity).title, null);
  }
}
