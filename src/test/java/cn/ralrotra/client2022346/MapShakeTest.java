/*
 * These Robolectric tests open pages from the main menu's map-and-shake group, with a shadow
 * accelerometer registered so that the shake view has a sensor to listen to. `open` starts `main`,
 * waits for config and login, runs one group item with a group `InnerItem`, and builds the
 * `BaseActivity` page from the intent that starts. The map tests tap markers, check the popup and
 * the card it opens, toggle location updates and check what the map saves and clears as the page
 * closes. The shake tests send strong accelerometer events, then check the random result panel, or
 * the error dialog when the server is offline.
 */
package cn.ralrotra.client2022346;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cms.CmsServer;
import cn.ralrotra.client2022346.view.CListMapView;
import cn.ralrotra.client2022346.view.CShakeView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.InnerItem;
import unnamed.MapGeneralListener;
import unnamed.MenuGroup;
import unnamed.ServerConfig;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapShakeTest {
	private SensorManager sensors;
	private Sensor accelerometer;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Without a registered accelerometer, the shake view would have no sensor to listen to and
		// `shake()` would reach no listener.
		shadowOf(sensors).addSensor(accelerometer);
	}

	/** Runs item `index` of the map group of the main menu, as a click on the group does, and opens its page. */
	static ActivityController<BaseActivity> open(int index) throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		// the first start's registration shows its account dialog before it sets loggedIn
		TestServer.waitFor(() -> main.getConfig(m) != null && main.loggedIn);
		for (Object g : main.getConfig(m).groups) {
			MenuGroup group = (MenuGroup) g;
			if (group.title.equals("地图与摇一摇")) {
				ActionLauncher.runAction((Context) m, (ActionItem) group.items.get(index), new InnerItem(true, group, null));
			}
		}
		// Builds the page from the intent that the action started on `main`.
		ActivityController<BaseActivity> c = Robolectric.buildActivity(BaseActivity.class, WebTest.started(m)).setup();
		// The page adds its content view only after its data loads.
		TestServer.waitFor(() -> c.get().container.getChildCount() > 0);
		return c;
	}

	static CListMapView openMap(ActivityController<BaseActivity> c) throws Exception {
		CListMapView v = (CListMapView) c.get().container.getChildAt(0);
		// The marker overlay is set once the list has loaded and its points are placed.
		TestServer.waitFor(() -> CListMapView.getOverlay(v) != null);
		return v;
	}

	static void tap(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// A down and an up at the same point and time make one tap for the map's gesture handling.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void mapMarkersShowPopupThenOpenCardWhichDials() throws Exception {
		// the map key's state: 0 is granted, any other code is refused and said
		ShadowToast.reset();
		new MapGeneralListener().onGetPermissionState(0);
		assertNull(ShadowToast.getTextOfLatestToast());
		new MapGeneralListener().onGetPermissionState(300);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.map_error), ShadowToast.getTextOfLatestToast());
		ActivityController<BaseActivity> ac = open(0);
		CListMapView v = openMap(ac);
		BaseActivity a = ac.get();
		MapView map = CListMapView.getMapView();
		// Three markers are built from the list's items.
		assertEquals(3, CListMapView.getOverlayItems(v).size());
		// centred on the first item, whose marker has its corner in the middle
		float x = map.getWidth() / 2 + 2, y = map.getHeight() / 2 + 2;
		tap(map, x, y);
		View popup = CListMapView.getPopupView();
		assertEquals(View.VISIBLE, popup.getVisibility());
		assertEquals("王府井店", ((TextView) popup.findViewById(R.id.listview_title)).getText().toString());
		// A tap in the corner misses every marker: it hides the popup and starts nothing.
		tap(map, 5, 5);
		assertEquals(View.GONE, popup.getVisibility());
		assertNull(shadowOf(a).getNextStartedActivity());
		// The test expects a second tap on the same marker to open its card, not to show the popup
		// again.
		tap(map, x, y);
		Intent card = shadowOf(a).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());

		// the list's second item has no point, so the third marker stands for the fourth item
		CListMapView.getOverlay(v).onTap(CListMapView.getOverlayItems(v).get(2).getPoint(), map);
		assertEquals("三里屯店", ((TextView) popup.findViewById(R.id.listview_title)).getText().toString());

		MapCardActivity c = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		assertEquals("王府井店", MapCardActivity.getTitleView(c).getText().toString());
		// The card's address and summary come from the first item's data.
		assertEquals("北京市东城区王府井大街 88 号", MapCardActivity.getAddressView(c).getText().toString());
		assertEquals("营业时间 9:00-22:00", MapCardActivity.getSummaryView(c).getText().toString());
		MapCardActivity.getPhoneLayout(c).performClick();
		Intent dial = shadowOf(c).getNextStartedActivity();
		// The phone row starts a dial intent, so the number is filled in and not called.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65120001", dial.getData().toString());
	}

	@Test
	public void locateButtonSwitchesLocationAndMapFollowsActivity() throws Exception {
		ActivityController<BaseActivity> c = open(0);
		CListMapView v = openMap(c);
		LocationManager lm = (LocationManager) c.get().getSystemService(Context.LOCATION_SERVICE);
		// The first click on the locate button starts the location client.
		CListMapView.getLocateButton(v).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListMapView.getLocationClient(v).isStarted());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.95);
		fix.setLongitude(116.30);
		fix.setAccuracy(30);
		fix.setTime(System.currentTimeMillis());
		// The fix goes through the shadow location manager and is delivered to the client's
		// listener once the looper runs.
		shadowOf(lm).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(39.95, CListMapView.getLocationData(v).latitude, 1e-9);
		// The map's location data copies the fix's latitude and accuracy.
		assertEquals(30f, CListMapView.getLocationData(v).accuracy, 0);
		// A second click stops the client again.
		CListMapView.getLocateButton(v).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CListMapView.getLocationClient(v).isStarted());

		Bundle state = new Bundle();
		// Saving state stores the map centre. Destroying the page empties the overlays of the map
		// view, which is held statically.
		c.pause().saveInstanceState(state).stop().destroy();
		assertTrue(state.containsKey("mapview_center"));
		assertTrue(CListMapView.getMapView().getOverlays().isEmpty());
	}

	/** Shakes the device: a jolt of about 3.5 g. */
	private void shake() {
		// Each axis reads 20 m/s², so the magnitude is sqrt(3 × 400) ≈ 34.6 m/s², about 3.5 g.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 20, 20, 20 }).build());
	}

	@Test
	public void shakeShowsRandomResultWhichRunsItsActionAndShakingAgainHidesIt() throws Exception {
		BaseActivity a = open(1).get();
		CShakeView v = (CShakeView) a.container.getChildAt(0);
		shake();
		TestServer.waitFor(() -> CShakeView.getResultPanel(v).getVisibility() == View.VISIBLE);
		// A successful shake also plays the bundled shake sound.
		assertTrue(shadowOf(CShakeView.soundPlayer(v).soundPool).wasResourcePlayed(R.raw.shake));
		int type = CShakeView.getResultType(v);
		View[] blocks = { CShakeView.getCardLayout(v), CShakeView.getDetailLayout(v), CShakeView.getFavoriteLayout(v),
				CShakeView.getLinkLayout(v) };
		// The result type decides which block is shown: 11 the card, 12 the detail, 18 the
		// favourite, and any other type the link.
		int shown = type == 11 ? 0 : type == 12 ? 1 : type == 18 ? 2 : 3;
		for (int i = 0; i < 4; i++) {
			assertEquals(i == shown ? View.VISIBLE : View.GONE, blocks[i].getVisibility());
		}
		// The visible block starts the result's action.
		blocks[shown].performClick();
		assertNotNull(shadowOf(a).getNextStartedActivity());
		// The looper's clock moves on 2 s so that work delayed after the first shake has run
		// before the next one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		shake();
		// Shaking while a result is showing hides the panel.
		assertEquals(View.GONE, CShakeView.getResultPanel(v).getVisibility());
	}

	@Test
	public void failedShakeShowsDialogWhoseButtonLetsShakeAgain() throws Exception {
		BaseActivity a = open(1).get();
		CShakeView v = (CShakeView) a.container.getChildAt(0);
		// The shake request now goes to the offline path and fails.
		ServerConfig.serverUrl = CmsServer.base + "/offline";
		// The dialog already showing from `main`'s start is kept as a reference, so the wait below
		// ends only on a new dialog.
		android.app.Dialog registration = ShadowDialog.getLatestDialog();
		shake();
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != registration);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(a.getString(R.string.shake_error), shadowOf(dialog).getMessage().toString());
		assertEquals(View.GONE, CShakeView.getResultPanel(v).getVisibility());
		ServerConfig.serverUrl = CmsServer.base;
		// The negative button closes the error dialog so that shaking works again.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		shake();
		// With the server URL restored, the next shake brings back a result.
		TestServer.waitFor(() -> CShakeView.getResultPanel(v).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, CShakeView.getResultPanel(v).getVisibility());
	}
}
