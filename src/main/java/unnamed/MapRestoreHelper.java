/*
 * Restores saved instance state into the map view held statically by CListMapView; the constructor
 * argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2022346.view.CListMapView;

public class MapRestoreHelper {
    public MapRestoreHelper(CListMapView mapView) {
    }

    public void restoreMapState(Bundle savedInstanceState) {
        CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
    }
}
