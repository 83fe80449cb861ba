/*
 * Receives location fixes and copies their position, accuracy radius and direction into the map
 * view's location data. It then pushes that data to the location overlay, refreshes the map and
 * animates it to the new position. A null fix is ignored, and POI callbacks do nothing.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
    private CListMapView view;

    public MapLocationListener(CListMapView cListMapView) {
        this.view = cListMapView;
    }

    @Override // com.baidu.location.BDLocationListener
    public final void onReceiveLocation(BDLocation bDLocation) {
        if (bDLocation != null) {
            CListMapView.getLocationData(this.view).latitude = bDLocation.getLatitude();
            CListMapView.getLocationData(this.view).longitude = bDLocation.getLongitude();
            CListMapView.getLocationData(this.view).accuracy = bDLocation.getRadius();
            CListMapView.getLocationData(this.view).direction = bDLocation.getDerect();
            // The overlay gets the updated data before refresh, so the redraw shows the new fix.
            CListMapView.getLocationOverlay(this.view).setData(CListMapView.getLocationData(this.view));
            CListMapView.getMapView().refresh();
            // Degrees are multiplied by one million and truncated to int for GeoPoint; for
            // example, latitude 39.915 becomes 39915000. A handler message with what set to 1 is
            // passed along to animateTo.
            CListMapView.getMapController(this.view).animateTo(new GeoPoint((int) (CListMapView.getLocationData(this.view).latitude * 1000000.0d), (int) (CListMapView.getLocationData(this.view).longitude * 1000000.0d)), CListMapView.getHandler(this.view).obtainMessage(1));
        }
    }

    @Override // com.baidu.location.BDLocationListener
    public final void onReceivePoi(BDLocation bDLocation) {
    }
}
