// Stand-in for the Baidu map SDK's LocationData: the fix that MyLocationOverlay shows.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude, longitude;
	public float accuracy, direction;
}
