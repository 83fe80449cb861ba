/*
 * Opens the phone dialer prefilled with the current map card's phone number when the phone row is
 * tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.ralrotra.client2022346.MapCardActivity;

final class MapCardDialClickListener implements View.OnClickListener {
  private MapCardLoader loader;
  
  MapCardDialClickListener(MapCardLoader loader) {
    this.loader = loader;
  }

  @Override
  public final void onClick(View view) {
	    // With ACTION_DIAL, the "tel:" URI only fills in the dialer; the call is not placed.
	    Uri phone = Uri.parse("tel:" + MapCardActivity.getCard(loader.activity).phone);
	    Intent intent = new Intent("android.intent.action.DIAL", phone);
	    loader.activity.startActivity(intent);
  }
}
