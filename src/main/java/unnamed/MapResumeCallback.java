/*
 * Forwards the ActionCallback resume hook to the shared map view's onResume; the constructor
 * ignores its view argument.
 */
package unnamed;

import cn.ralrotra.client2022346.view.CListMapView;

public final class MapResumeCallback implements ActionCallback {
    public MapResumeCallback(CListMapView cListMapView) {
    }

    @Override // unnamed.ActionCallback
    public final void onResume() {
        CListMapView.getMapView().onResume();
    }
}
