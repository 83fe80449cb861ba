// Stand-in for the Baidu map SDK's MyLocationOverlay: draws the own location as a dot, with a direction line
// while the compass is on.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView map) {
		paint.setColor(0xff2060e0);
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}

	@Override
	void draw(Canvas canvas, MapView map) {
		if (data == null) {
			return;
		}
		Point p = map.toPixels(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
		canvas.drawCircle(p.x, p.y, 8, paint);
		if (compass) {
			double a = Math.toRadians(data.direction);
			canvas.drawLine(p.x, p.y, (float) (p.x + 24 * Math.sin(a)), (float) (p.y - 24 * Math.cos(a)), paint);
		}
	}
}
