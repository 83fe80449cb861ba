// Stand-in for the Baidu map SDK's MKGeneralListener: the map manager reports network and key state through it.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
