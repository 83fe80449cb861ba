/*
 * Prepares a CListMapView's map from its loaded result. The map is centred and zoomed on the first
 * item's coordinates, and a marker overlay built from the result items is added. A popup view
 * inflated from map_popup is then attached to the map and hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {
	private CListMapView view;

	public MapSetupTask(CListMapView view) {
		this.view = view;
	}

	/**
	 * Only the first list item's location centres the map. An empty items list throws, and
	 * coordinates that do not parse throw NumberFormatException.
	 */
	public final void run() {
		//获取经纬度
		double latitude = Double.parseDouble(((ListItem) CListMapView.getResult(this.view).items.get(0)).content.location.latitude);
		// Both strings are parsed as degrees, then multiplied by 1E6 and truncated to int, because
		// GeoPoint takes integer microdegrees; for example, 30.5 becomes 30500000.
		double longitude = Double.parseDouble(((ListItem) CListMapView.getResult(this.view).items.get(0)).content.location.longitude);

		//使用百度API的GeoPoint对象来保存经纬度信息，并设置地图中心为给定的经纬度
		GeoPoint geoPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		
		//设置地图控制器
		CListMapView.getMapController(this.view).setZoom(14);
		// Zoom is set to the fixed level 14 before centring, and tapping on the map is enabled.
		CListMapView.getMapController(this.view).setCenter(geoPoint);
		CListMapView.getMapController(this.view).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);//设置启用内置的缩放控件

		//获取自定义标记图片
		Drawable drawable = this.view.getResources().getDrawable(R.drawable.map_marker);
		// The marker is bounded at its own intrinsic width and height, so each marker is drawn at
		// its natural size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());//按图片原始宽高设置边界

		//使用自定义图片来创建用于显示位置的浮层
		CListMapView.setOverlay(this.view, new MapPoiOverlay(this.view, drawable,
				CListMapView.getResult(this.view).items, CListMapView.getMapView()));

		//将需要显示的内容假如到地图中
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.view));
		// The overlay is attached to the map before its items are added, and refresh then redraws
		// the map with both.
		CListMapView.getOverlay(this.view).addItem(CListMapView.getOverlayItems(this.view));
		CListMapView.getMapView().refresh();
		//设置用于显示Popup的控件
		CListMapView.setPopupView(CListMapView.getActivity(this.view).getLayoutInflater().inflate(R.layout.map_popup, null));//获取弹出的提示框
		// The popup is added at wrap-content size with no geographic anchor, then hidden with GONE
		// right after.
		MapView.LayoutParams geoLP = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null,
				0);
		CListMapView.getMapView().addView(CListMapView.getPopupView(), geoLP);
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
