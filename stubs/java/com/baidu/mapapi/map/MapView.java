// Stand-in for the Baidu map SDK's MapView (a map renderer): a plain view that places its overlays and child views
// by a simple linear projection around its centre, draws the overlays and passes taps to them, top-most first.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	private final MapController controller = new MapController(this);
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	GeoPoint center = new GeoPoint(0, 0);
	float zoom = 12;
	boolean clickable = true;
	private float downX, downY;

	public MapView(Context context) {
		super(context);
		setWillNotDraw(false);
		setBackgroundColor(0xffe9e5dc);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	/** The stand-in has no zoom buttons. */
	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void onPause() {
	}

	public void onResume() {
		refresh();
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onSaveInstanceState(Bundle state) {
		state.putIntArray("mapview_center", new int[] { center.getLatitudeE6(), center.getLongitudeE6() });
		state.putFloat("mapview_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] c = state.getIntArray("mapview_center");
		if (c != null) {
			center = new GeoPoint(c[0], c[1]);
			zoom = state.getFloat("mapview_zoom");
			refresh();
		}
	}

	private double pixelsPerDegree() {
		return 256 * Math.pow(2, zoom) / 360;
	}

	Point toPixels(GeoPoint p) {
		// Latitude is scaled linearly like longitude, at 256·2^zoom pixels per 360 degrees (about
		// 2913 per degree at zoom 12). The Baidu SDK projects through its Mercator coordinates
		// instead, so away from the centre a point lands at a different height than on a real map.
		return new Point((int) Math.round(getWidth() / 2 + (p.getLongitudeE6() - center.getLongitudeE6()) / 1E6 * pixelsPerDegree()),
				(int) Math.round(getHeight() / 2 - (p.getLatitudeE6() - center.getLatitudeE6()) / 1E6 * pixelsPerDegree()));
	}

	GeoPoint fromPixels(float x, float y) {
		return new GeoPoint(center.getLatitudeE6() + (int) ((getHeight() / 2 - y) / pixelsPerDegree() * 1E6),
				center.getLongitudeE6() + (int) ((x - getWidth() / 2) / pixelsPerDegree() * 1E6));
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
	}

	/** A child with a point stands above it, centred; one without stands at the top left. */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			GeoPoint point = child.getLayoutParams() instanceof LayoutParams ? ((LayoutParams) child.getLayoutParams()).point : null;
			Point p = point == null ? new Point(child.getMeasuredWidth() / 2, child.getMeasuredHeight()) : toPixels(point);
			child.layout(p.x - child.getMeasuredWidth() / 2, p.y - child.getMeasuredHeight(), p.x + (child.getMeasuredWidth() + 1) / 2, p.y);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Overlay overlay : new ArrayList<Overlay>(overlays)) {
			overlay.draw(canvas, this);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && clickable && Math.abs(event.getX() - downX) < 10
				&& Math.abs(event.getY() - downY) < 10) {
			GeoPoint point = fromPixels(event.getX(), event.getY());
			for (int i = overlays.size() - 1; i >= 0 && !overlays.get(i).onTap(point, this); i--) {
			}
		}
		return true;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		GeoPoint point;

		/**
		 * alignment is ignored, and onLayout always puts the child's bottom centre on point. The
		 * SDK's LayoutParams place the child according to that alignment value.
		 */
		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
		}
	}
}
