/*
 * Pauses the map view held statically by CListMapView; the constructor argument is ignored.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListMapView;

public class MapPauseHelper {
    public MapPauseHelper(CListMapView mapView) {

    }

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}
