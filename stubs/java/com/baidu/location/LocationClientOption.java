// Stand-in for the Baidu location SDK's LocationClientOption: which provider and how often the client asks for fixes.
package com.baidu.location;

public class LocationClientOption {
	boolean openGps;
	int scanSpan = 1000;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
