/*
 * On destroy, stops the view's location client if one exists, then destroys the shared map view
 * that getMapView returns without a view argument.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListMapView;

public final class MapDestroyCallback implements DestroyCallback {
    private CListMapView view;

    public MapDestroyCallback(CListMapView cListMapView) {
        this.view = cListMapView;
    }

    @Override // unnamed.DestroyCallback
    public final void onDestroy() {
        if (CListMapView.getLocationClient(this.view) != null) {
            CListMapView.getLocationClient(this.view).stop();
        }
        CListMapView.getMapView().destroy();
    }
}
