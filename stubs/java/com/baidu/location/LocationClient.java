// Stand-in for the Baidu location SDK's LocationClient: reports the fixes the device's LocationManager is given.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient implements LocationListener {
	private final LocationManager manager;
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
		if (started) {
			stop();
			start();
		}
	}

	private String provider() {
		return option.openGps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
	}

	public void start() {
		// Fixes are raw Android coordinates from this one provider, with no conversion into the
		// coordinate type the Baidu SDK reports in.
		manager.requestLocationUpdates(provider(), option.scanSpan, 0, this, Looper.getMainLooper());
		started = true;
	}

	public void stop() {
		manager.removeUpdates(this);
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	/** Reports the last fix at once, when there is one. */
	public void requestLocation() {
		Location last = manager.getLastKnownLocation(provider());
		if (last != null) {
			onLocationChanged(last);
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(new BDLocation(location));
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
