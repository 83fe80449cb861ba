/*
 * Receives network and permission errors from the map SDK. It logs each one and shows a long toast
 * with the map error text, using the application instance's context.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2022346.MyApplication;
import cn.ralrotra.client2022346.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
  @Override
  public final void onGetNetworkState(int error) {
    Analytics.log("MyGeneralListener", "onGetNetworkState error is " + error);
    // Every network-state callback shows the toast, whatever the error code.
    Toast.makeText(MyApplication.instance.getApplicationContext(), 
      MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
  }
  @Override
  public final void onGetPermissionState(int error) {
    Analytics.log("MyGeneralListener", "onGetPermissionState error is " + error);
    // 0 is a granted key; any other code is a refusal
    if (error != 0) {
      Toast.makeText(MyApplication.instance.getApplicationContext(), 
        MyApplication.instance.getString(R.string.map_error), 
        Toast.LENGTH_LONG).show();
      // Only a refusal clears the flag; a granted code leaves mapPermissionGranted unchanged.
      MyApplication.instance.mapPermissionGranted = false;
    }
  }
}
