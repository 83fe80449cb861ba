/*
 * Places a map marker for each list item whose location has both a latitude and a longitude, and
 * handles taps on those markers. The points array runs parallel to the item list, with null for
 * items that have no coordinates. The view's overlay item list holds only the placed markers. The
 * first tap on a marker shows a popup with the location name; a second tap runs the item's action.
 * A tap on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2022346.MapCardActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapPoiOverlay extends ItemizedOverlay {
    private CListMapView view;
    private TextView titleView;
    private ArrayList items;
    /**
     * Indexed like items; a null entry marks an item that has no marker.
     */
    private GeoPoint[] points;

    public MapPoiOverlay(CListMapView cListMapView, Drawable drawable, ArrayList arrayList, MapView mapView) {
        super(drawable, mapView);
        this.view = cListMapView;
        this.items = arrayList;
        this.points = new GeoPoint[this.items.size()];
        for (int i = 0; i < this.points.length; i++) {
            // Both coordinates must be non-empty; a value that is not numeric would make
            // parseDouble throw NumberFormatException.
            if (!((ListItem) this.items.get(i)).content.location.latitude.equals("") && !((ListItem) this.items.get(i)).content.location.longitude.equals("")) {
                // Example: latitude "22.5" becomes GeoPoint latitude 22500000.
                this.points[i] = new GeoPoint((int) (Double.parseDouble(((ListItem) this.items.get(i)).content.location.latitude) * 1000000.0d), (int) (Double.parseDouble(((ListItem) this.items.get(i)).content.location.longitude) * 1000000.0d));
                CListMapView.getOverlayItems(cListMapView).add(new OverlayItem(this.points[i], "", ""));
            }
        }
    }

    /**
     * Index i comes from the overlay's own item list, which skips the items without a point; item is
     * the list index of the same item.
     */
    @Override // com.baidu.mapapi.map.ItemizedOverlay
    protected final boolean onTap(int i) {
        int item = -1;
        // Example: with points [p, null, p, p] and tap index 1, item moves to 0 (marker 0), then 1
        // (null, skipped), then 2 (marker 1), so item ends as 2.
        for (int marker = -1; marker < i; ) {
            if (this.points[++item] != null) {
                marker++;
            }
        }
        // A second tap on the selected marker opens its action, the first one shows the popup
        if (CListMapView.getSelectedIndex(this.view) == i) {
            ListItem listItem = (ListItem) this.items.get(item);
            if (listItem.actions != null && listItem.actions.size() > 0) {
                // The first action is the fallback, and the loop replaces it with the first action
                // marked isDefault.
                ActionItem actionItem = (ActionItem) listItem.actions.get(0);
                int index = 0;
                while (true) {
                    if (index >= listItem.actions.size()) {
                        break;
                    } else if (((ActionItem) listItem.actions.get(index)).isDefault) {
                        actionItem = (ActionItem) listItem.actions.get(index);
                        break;
                    } else {
                        index++;
                    }
                }
                if (actionItem != null) {
                    // The selection is reset so that the next tap on this marker shows the popup
                    // again.
                    CListMapView.setSelectedIndex(this.view, -1);
                    // For action type 16, MapCardActivity is opened with isExtends set and the
                    // item's location stored under "mapitem". Every other type goes through
                    // ActionLauncher.
                    if (actionItem.type == 16) {
                        Intent intent = new Intent(CListMapView.getActivity(this.view), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", listItem.content.location);
                        intent.putExtras(bundle);
                        CListMapView.getActivity(this.view).startActivity(intent);
                    } else {
                        ActionLauncher.runAction(CListMapView.getActivity(this.view), actionItem, null);
                    }
                }
            }
        } else {
            // The popup is anchored at the marker taken from the overlay item list at index i,
            // while its title comes from items at the mapped index item.
            GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(this.view).get(i)).getPoint();
            // Pins the popup at the marker's point.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopupView().setVisibility(View.VISIBLE);
            this.titleView = CListMapView.getPopupView().findViewById(R.id.listview_title);
            this.titleView.setText(((ListItem) this.items.get(item)).content.location.name);
            CListMapView.setSelectedIndex(this.view, i);
        }
        return true;
    }

    @Override // com.baidu.mapapi.map.ItemizedOverlay
    public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
        // Any tap on the map hides the popup before the tap is handed to the superclass.
        CListMapView.getPopupView().setVisibility(View.GONE);
        return super.onTap(geoPoint, mapView);
    }
}
