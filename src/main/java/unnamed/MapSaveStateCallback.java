/*
 * Lets the shared map view write its own state into the bundle being saved; the view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2022346.view.CListMapView;

public final class MapSaveStateCallback implements SaveStateCallback {
    public MapSaveStateCallback(CListMapView cListMapView) {
    }

    @Override // unnamed.SaveStateCallback
    public final void onSaveInstanceState(Bundle bundle) {
        CListMapView.getMapView().onSaveInstanceState(bundle);
    }
}
