/*
 * When the locate button of a CListMapView is tapped, posts a LocationToggleTask to the view's
 * handler, which turns location tracking on or off.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2022346.view.CListMapView;

/**
 * 这个Listener处理了CListMapView中定位的开启和关闭。
 * 
 * 点击了定位按键之后，会通过Handler来启动或者关闭定位的功能。
 *
 */
public final class LocationToggleListener implements View.OnClickListener {
	final CListMapView view;

	public LocationToggleListener(CListMapView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		//通过Handler切换定位状态
		CListMapView.getHandler(this.view).post(new LocationToggleTask(this));
	}
}
