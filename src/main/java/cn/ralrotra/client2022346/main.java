/*
 * Launch activity. onCreate reads the saved login string and builds a banner, a three-column grid
 * and a list, covered by a full-screen splash text, then starts loadContentRunnable on a new
 * thread. Static accessors let that runnable and the other helpers read and write the activity's
 * config, views, handler, icon latch and flags. showMenu fills the grid and list from the config
 * and posts FadeOutTask. The back key asks before leaving.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.*;

/**
 * 启动页面：从服务器读取配置，显示网格菜单、菜单分组和横幅。
 */
public class main extends Activity {
	/**
	 * A static field, so it is shared by every instance and outlives the activity.
	 */
	public static String pushToken = "";
	public static boolean loggedIn;
	/**
	 * Replaced on each onCreate; prefs() returns null until the first onCreate has run.
	 */
	private static PrefsStore prefs;
	public ImageLoader imageLoader = new ImageLoader();
	private View splashView;
	private ImageView bannerView;
	private GridView menuGridView;
	private ListView groupListView;
	private MainConfig config;
	private Handler handler = new Handler();
	/**
	 * Only hides the banner; it touches a view, so it has to run on the UI thread, for example
	 * through the handler.
	 */
	private Runnable hideBannerRunnable = () -> bannerView.setVisibility(View.GONE);
	private Runnable loadContentRunnable = new MainLoadRunnable(this);
	/**
	 * A count of zero means await returns at once until setIconLatch installs a latch with a real
	 * count.
	 */
	private CountDownLatch iconLatch = new CountDownLatch(0);
	private boolean iconLoaded, loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.activityStack.register(this);
		prefs = new PrefsStore(getSharedPreferences("cn.ralrotra.client2022346_preferences", 0));
		// A missing login string reads as "", which counts as not logged in.
		ServerConfig.loginString = getSharedPreferences("login", 0).getString("loginstr", "");
		loggedIn = !ServerConfig.loginString.equals("");
		FrameLayout root = new FrameLayout(this);
		LinearLayout content = new LinearLayout(this);
		content.setOrientation(LinearLayout.VERTICAL);
		bannerView = new ImageView(this);
		bannerView.setVisibility(View.GONE);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the hidden banner spans the width at its
		// own height.
		content.addView(bannerView, -1, -2);
		menuGridView = new GridView(this);
		menuGridView.setNumColumns(3);
		// Height 0 with weight 1 for both grid and list, so they split the space below the banner
		// equally.
		content.addView(menuGridView, new LinearLayout.LayoutParams(-1, 0, 1));
		groupListView = new ListView(this);
		groupListView.setOnItemClickListener(new MainItemClickListener(this));
		content.addView(groupListView, new LinearLayout.LayoutParams(-1, 0, 1));
		root.addView(content);
		TextView splash = new TextView(this);
		splash.setText(R.string.app_name);
		splash.setTextSize(28);
		splash.setGravity(Gravity.CENTER);
		splash.setTextColor(0xFFFFFFFF);
		splash.setBackgroundColor(0xFF3A8FD9);
		splashView = splash;
		// Added after content, so in the FrameLayout the splash covers the menu until it is faded
		// or removed.
		root.addView(splash, -1, -1);
		setContentView(root);
		reload(this);
		if (!loggedIn) {
			// Registration starts only when no login string was saved.
			new RegisterTask(this).execute();
		}
		// Runs on its own thread on every create and is given the application context rather than
		// the activity.
		new Thread(new TokenRegisterTask(getApplicationContext())).start();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only intents carrying RELOAD=true reload; any other intent reaching this activity is
		// ignored.
		if (intent.getBooleanExtra("RELOAD", false)) {
			reload(this);
		}
	}

	/** 显示读取到的菜单。 */
	public static void showMenu(main m) {
		// A copy of the menu with one null appended, so the grid adapter gets one more cell than
		// there are menu items.
		ArrayList items = new ArrayList(m.config.menu);
		items.add(null);
		m.menuGridView.setAdapter(new MainGridAdapter(m, m, items));
		ArrayList<String> titles = new ArrayList<String>();
		// Each group is cast to MenuGroup; titles keep the order of config.groups, so list
		// positions match group indexes.
		for (Object group : m.config.groups) {
			titles.add(((MenuGroup) group).title);
		}
		m.groupListView.setAdapter(new ArrayAdapter<String>(m, android.R.layout.simple_list_item_1, titles));
		// Posted after both adapters are set, so the splash fades only once the menu is filled.
		m.handler.post(new FadeOutTask(m));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed (returns true), so leaving happens only through the dialog's
			// positive listener.
			new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.AlertTitle)
					.setMessage(R.string.exit_confirm).setPositiveButton(R.string.AlertConfirm, new MainExitConfirmListener(this))
					.setNegativeButton(R.string.AlertCancel, new MainCancelClickListener(this)).show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 重新读取配置；正在读取时，等那次读取结束后再读取。 */
	public static void reload(Context ctx) {
		// The cast requires ctx to be an instance of main; any other context throws
		// ClassCastException.
		main m = (main) ctx;
		setLoading(m, true);
		// Each call starts a new thread running the same runnable instance.
		new Thread(m.loadContentRunnable).start();
	}

	public static PrefsStore prefs() {
		return prefs;
	}

	public static boolean isServiceRunning(Context ctx, String className) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at no more than 100 running services and matches the fully qualified class name
		// exactly.
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public static View splashView(main m) {
		return m.splashView;
	}

	public static ImageView getBannerView(main m) {
		return m.bannerView;
	}

	public static MainConfig getConfig(main m) {
		return m.config;
	}

	/**
	 * Each setter returns the value it stores, so a caller can assign and use it in one
	 * expression.
	 */
	public static MainConfig setConfig(main m, MainConfig config) {
		m.config = config;
		return config;
	}

	public static Handler getHandler(main m) {
		return m.handler;
	}

	public static Runnable getHideBannerRunnable(main m) {
		return m.hideBannerRunnable;
	}

	public static Runnable getLoadContentRunnable(main m) {
		return m.loadContentRunnable;
	}

	public static CountDownLatch getIconLatch(main m) {
		return m.iconLatch;
	}

	public static CountDownLatch setIconLatch(main m, CountDownLatch latch) {
		m.iconLatch = latch;
		return latch;
	}

	public static GridView getMenuGridView(main m) {
		return m.menuGridView;
	}

	public static boolean isIconLoaded(main m) {
		return m.iconLoaded;
	}

	public static boolean setIconLoaded(main m, boolean loaded) {
		m.iconLoaded = loaded;
		return loaded;
	}

	public static boolean setLoading(main m, boolean loading) {
		m.loading = loading;
		return loading;
	}
}
