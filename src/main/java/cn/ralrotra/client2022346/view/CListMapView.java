/*
 * Shows the first page of a server list on a map view built in init, beside a locate button at the
 * bottom left. init creates the map, its controller, a location client and a my-location overlay.
 * It registers the listeners and activity life-cycle callbacks that receive this view, then
 * fetches page 1 on a new thread. A successful, non-empty result is stored and MapSetupTask is
 * posted to the UI handler; any other outcome posts an alert with the status or exception message.
 * The map view and popup view are static, so all instances share them and the latest init replaces
 * the map.
 */
package cn.ralrotra.client2022346.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.Analytics;
import unnamed.ListResult;
import unnamed.LocationToggleListener;
import unnamed.MapDestroyCallback;
import unnamed.MapLocationListener;
import unnamed.MapPauseHelper;
import unnamed.MapPoiOverlay;
import unnamed.MapRestoreHelper;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;
import unnamed.MapSetupTask;
import unnamed.ShareResultHolder;

/**
 * The list's items as markers on a Baidu map, with a locate button that switches the location client on and off.
 */
public class CListMapView extends FrameLayout {
    /**
     * Static and assigned by each init, so getMapView returns the map of the most recently
     * initialised view.
     */
    private static MapView mapView;
    private static View popupView;
    private BaseActivity activity;
    /**
     * Created with the view, so runnables posted from the fetch thread run on the thread that
     * constructed it.
     */
    private Handler handler = new Handler();
    private MapController mapController;
    private LocationClient locationClient;
    /**
     * One instance kept for the view's life and reached by helpers through getLocationData.
     */
    private LocationData locationData = new LocationData();
    private MyLocationOverlay locationOverlay;
    private Button locateButton;
    /**
     * False until a helper sets it, matching the location_off background the button starts with.
     */
    private boolean locating;
    private ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    /**
     * -1 means no marker is selected.
     */
    private int selectedIndex = -1;
    private ListResult result;
    private MapPoiOverlay overlay;

    public CListMapView(Context context) {
        super(context);
        locateButton = new Button(context);
        locateButton.setBackgroundResource(R.drawable.location_off);
        locateButton.setText(R.string.map_locate);
        addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
    }

    /** Sets up the map and the location client, hooks them to the activity's life cycle and loads the list. */
    public void init(BaseActivity activity, ActionItem actionItem, ShareResultHolder holder) {
        this.activity = activity;
        mapView = new MapView(activity);
        // Index 0 places the map beneath the locate button added in the constructor, so the button
        // stays on top.
        addView(mapView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapController = mapView.getController();
        locationClient = new LocationClient(activity);
        locationClient.registerLocationListener(new MapLocationListener(this));
        locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(locationOverlay);
        locateButton.setOnClickListener(new LocationToggleListener(this));
        activity.setLoadListener(new MapResumeCallback(this));
        activity.setSaveStateCallback(new MapSaveStateCallback(this));
        activity.setDestroyCallback(new MapDestroyCallback(this));
        // Only the pauseMap method of a new MapPauseHelper is registered, as a method reference.
        activity.setPauseHelper(new MapPauseHelper(this)::pauseMap);
        activity.setRestoreHelper(new MapRestoreHelper(this));
        new Thread(() -> {
            String message;
            try {
                ListResult r = Analytics.requestList(activity, actionItem, "", 1, 0, actionItem.actionParam);
                // A successful but empty page counts as a failure and reaches the alert with the
                // status message.
                if (r.status.success && r.items.size() > 0) {
                    // Written on the background thread before the post, so MapSetupTask finds it
                    // set when it runs on the UI thread.
                    result = r;
                    handler.post(new MapSetupTask(this));
                    return;
                }
                message = r.status.message;
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null".
                message = String.valueOf(e.getMessage());
            }
            // Copied into a local that is never reassigned, as the lambda requires; message itself
            // is assigned on two paths.
            String text = message;
            handler.post(() -> Analytics.showAlert(activity, activity.getString(R.string.AlertTitle), text, R.drawable.ic_dialog_alert));
        }).start();
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopupView() {
        return popupView;
    }

    public static View setPopupView(View view) {
        popupView = view;
        return view;
    }

    public static BaseActivity getActivity(CListMapView v) {
        return v.activity;
    }

    public static Handler getHandler(CListMapView v) {
        return v.handler;
    }

    public static MapController getMapController(CListMapView v) {
        return v.mapController;
    }

    public static LocationClient getLocationClient(CListMapView v) {
        return v.locationClient;
    }

    public static LocationData getLocationData(CListMapView v) {
        return v.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView v) {
        return v.locationOverlay;
    }

    public static View getLocateButton(CListMapView v) {
        return v.locateButton;
    }

    public static boolean isLocating(CListMapView v) {
        return v.locating;
    }

    public static boolean setLocating(CListMapView v, boolean locating) {
        v.locating = locating;
        return locating;
    }

    /** GPS fixes, one every 5 s. */
    public static void prepareLocation(CListMapView v) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setScanSpan(5000);
        v.locationClient.setLocOption(option);
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
        return v.overlayItems;
    }

    public static int getSelectedIndex(CListMapView v) {
        return v.selectedIndex;
    }

    public static int setSelectedIndex(CListMapView v, int index) {
        v.selectedIndex = index;
        return index;
    }

    public static ListResult getResult(CListMapView v) {
        return v.result;
    }

    public static MapPoiOverlay getOverlay(CListMapView v) {
        return v.overlay;
    }

    public static MapPoiOverlay setOverlay(CListMapView v, MapPoiOverlay overlay) {
        v.overlay = overlay;
        return overlay;
    }
}
