/*
 * Process-wide setup. onCreate stores the application in a static field, creates and registers the
 * IWXAPI handle with the app id from resources, and starts the map manager. ActivityStack keeps
 * registered activities so that exitAll can finish them all together.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.Application;

import com.tencent.mm.sdk.openapi.IWXAPI;

import java.util.ArrayList;

/**
 * 应用对象：全局实例、微信接口和打开的窗口列表。
 */
public class MyApplication extends Application {
	public static MyApplication instance;
	public static IWXAPI wxApi;
	public static final ActivityStack activityStack = new ActivityStack();
	public boolean mapPermissionGranted;

	/** 打开的窗口，退出时全部关闭。 */
	public static final class ActivityStack {
		private final ArrayList<Activity> activities = new ArrayList<Activity>();

		public void register(Activity activity) {
			// There is no duplicate check. Entries leave only when finishAll clears the whole
			// list.
			activities.add(activity);
		}

		public void finishAll() {
			for (Activity activity : activities) {
				activity.finish();
			}
			activities.clear();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		wxApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
		wxApi.registerApp(getString(R.string.wx_app_id));
		new com.baidu.mapapi.BMapManager(this).init(new unnamed.MapGeneralListener());
	}

	public void exitAll() {
		activityStack.finishAll();
	}
}
