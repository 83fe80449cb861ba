// Stand-in for the Baidu map SDK's Overlay: a layer of the stand-in MapView that draws and may take taps.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public abstract class Overlay {
	void draw(Canvas canvas, MapView map) {
	}

	public boolean onTap(GeoPoint point, MapView map) {
		return false;
	}
}
