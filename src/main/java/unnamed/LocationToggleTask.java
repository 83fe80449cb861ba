/*
 * Flips the map view's locating flag, then makes the location client, compass overlay and locate
 * button icon match the new value.
 */
package unnamed;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListMapView;

final class LocationToggleTask implements Runnable {
	private LocationToggleListener listener;
	LocationToggleTask(LocationToggleListener listener) {
		this.listener = listener;
	}

	/**
	 * The flag is flipped first, so the check that follows reads the new state: off becomes on and
	 * starts tracking, while on becomes off and stops it.
	 */
	public final void run() {
		//切换定位状态
		CListMapView.setLocating(this.listener.view, !CListMapView.isLocating(this.listener.view));

		//如果需要显示自己的位置的情况
		if (CListMapView.isLocating(this.listener.view)) {
			// Start and stop are each guarded by isStarted, so a client already in the wanted
			// state is not started or stopped again.
			if (CListMapView.getLocationClient(this.listener.view).isStarted() == false)
				CListMapView.getLocationClient(this.listener.view).start();
			// prepareLocation runs before requestLocation, once the client is known to be started.
			CListMapView.prepareLocation(this.listener.view);
			CListMapView.getLocationClient(this.listener.view).requestLocation();
			CListMapView.getLocationOverlay(this.listener.view).enableCompass();
			CListMapView.getLocateButton(this.listener.view).setBackgroundResource(
					R.drawable.location_on);
		} else {
			if (CListMapView.getLocationClient(this.listener.view).isStarted() == true)
				CListMapView.getLocationClient(this.listener.view).stop();
			CListMapView.getLocationOverlay(this.listener.view).disableCompass();
			CListMapView.getLocateButton(this.listener.view).setBackgroundResource(
					R.drawable.location_off);
		}
	}
}
