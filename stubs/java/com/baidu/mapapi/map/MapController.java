// Stand-in for the Baidu map SDK's MapController: moves and zooms the stand-in MapView.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView map;

	MapController(MapView map) {
		this.map = map;
	}

	public void setZoom(float zoom) {
		map.zoom = zoom;
		map.refresh();
	}

	public void setCenter(GeoPoint point) {
		map.center = point;
		map.refresh();
	}

	public void enableClick(boolean enabled) {
		map.clickable = enabled;
	}

	/** Moves at once (no animation), then sends the message when there is one. */
	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null) {
			done.sendToTarget();
		}
	}
}
