// Stand-in for the Baidu map SDK's BMapManager: no map service here; init reports a missing network to the listener.
package com.baidu.mapapi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class BMapManager {
	public static final int ERROR_NETWORK_CONNECT = 2;
	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(MKGeneralListener listener) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			listener.onGetNetworkState(ERROR_NETWORK_CONNECT);
		}
		return true;
	}
}
