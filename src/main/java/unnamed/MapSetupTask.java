package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client2022346.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask implements Runnable {
	private CListMapView view;

	public MapSetupTask(CListMapView view) {
		this.view = view;
	}

	/**
	 * Only the first list item's location centres the map. An empty listItems throws, and
	 * coordinates that do not parse throw NumberFormatException.
	 */
	public final void run() {
		//获取经纬度
		double latitude = Double.parseDouble(((ListItem) view.getResult(this.view).items.get(0)).content.location.latitude);
		double longitude = Double.parseDouble(((ListItem) view.getResult(this.view).items.get(0)).content.location.longitude);

		//使用百度API的GeoPoint对象来保存经纬度信息，并设置地图中心为给定的经纬度
		GeoPoint geoPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		
		//设置地图控制器
		view.getMapController(this.view).setZoom(14);
		// GeoPoint takes microdegrees: 30.5 becomes 30500000, and the int cast truncates any
		// further digits.
		view.getMapController(this.view).setCenter(geoPoint);
		view.getMapController(this.view).enableClick(true);
		view.getMapView().setBuiltInZoomControls(true);//设置启用内置的缩放控件

		//获取自定义标记图片
		Drawable drawable = this.view.getResources().getDrawable(2130837645);
		// Bounds must be set before the drawable is used as a marker, or it draws with zero size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());//按图片原始宽高设置边界

		//使用自定义图片来创建用于显示位置的浮层
		view.setOverlay(this.view, new MapPoiOverlay(this.view, drawable,
				view.getResult(this.view).items, view.getMapView()));

		//将需要显示的内容假如到地图中
		view.getMapView().getOverlays().add(view.getOverlay(this.view));
		// The overlay joins the map before the item is added, and the map is refreshed afterwards.
		view.getOverlay(this.view).addItem(view.getMarkerItem(this.view));
		view.getMapView().refresh();
		//设置用于显示Popup的控件
		view.setPopupView(view.getActivity(this.view).getLayoutInflater().inflate(2130903089, null));//获取弹出的提示框
		MapView.LayoutParams geoLP = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null,
				0);
		// The popup is added to the map once and stays hidden until something shows it.
		view.getMapView().addView(view.getPopupView(), geoLP);
		view.getPopupView().setVisibility(View.GONE);
	}
}
