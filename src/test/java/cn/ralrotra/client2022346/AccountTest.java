/*
 * Robolectric tests of the account and options flows against a local test server. They cover
 * automatic registration at first start, login, renaming, password change, logout, the update
 * check, settings, the new-content alarm and push-token binding. The server is started before each
 * test. Helpers act as a user would: they build and click row views, press dialog buttons and
 * drain the main looper, and poll for toasts or finishing activities while network work runs. The
 * login SharedPreferences file is shared across tests, so each test that depends on it sets it
 * first.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cms.CmsServer;
import cn.ralrotra.push.TuisongService;
import java.net.ServerSocket;
import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.NewContentCheckThread;
import unnamed.ServerConfig;
import unnamed.TokenRegisterTask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * The Robolectric application context, used for preferences, strings and system services.
	 */
	private Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	/** Builds the activity that `from` started last, with the intent it built. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		// Takes the next intent off the started-activity queue, so two calls return two different
		// starts.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** Opens the "more" screen from the main grid's last cell. */
	static OptionListActivity openOptions() throws Exception {
		// Stores a non-empty login string before main starts; autoRegistersAtStartWithoutLogin
		// shows that an empty one makes main register an account.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "x").commit();
		main m = MainTest.startMain();
		GridView grid = main.getMenuGridView(m);
		// The options entry is the grid's last cell; building that cell and clicking it starts
		// OptionListActivity.
		grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
		return next(m, OptionListActivity.class);
	}

	static void clickOption(OptionListActivity a, int position) {
		// Clicks the row's own view, so the listener set on that view runs rather than the list's
		// item-click listener.
		a.listView.getAdapter().getView(position, null, a.listView).performClick();
	}

	static String toastAfter(Runnable click) throws Exception {
		// Clearing first means an earlier toast cannot end the wait. The wait ends once the
		// click's background request has shown a toast.
		ShadowToast.reset();
		click.run();
		TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Presses the dialog's positive button (its listener runs through the main looper). */
	static void confirm(AlertDialog dialog) {
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the work the click queued on the main looper before the caller checks any
		// result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	SharedPreferences login() {
		return app.getSharedPreferences("login", 0);
	}

	@Test
	public void autoRegistersAtStartWithoutLogin() throws Exception {
		// With no login stored, starting main registers an account in the background, and the wait
		// ends once the new login string is saved.
		login().edit().clear().commit();
		CmsServer.requests.clear();
		MainTest.startMain();
		TestServer.waitFor(() -> !login().getString("loginstr", "").isEmpty());
		assertEquals(login().getString("loginstr", ""), ServerConfig.loginString);
		assertTrue(main.loggedIn);
		// The dialog shown after registration contains the generated username and password.
		String message = shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
		assertTrue(message.contains(login().getString("username", "")) && message.contains(login().getString("password", "")));
		// the config is read again, under the login that registration stored
		String again = "/content/Menu.aspx?&LoginStr=" + URLEncoder.encode(login().getString("loginstr", ""), "UTF-8") + "&";
		// Polled because the reload with the new login string arrives asynchronously after
		// registration.
		java.util.function.BooleanSupplier reloaded = () -> CmsServer.requests.stream().anyMatch(r -> r.startsWith(again));
		TestServer.waitFor(reloaded);
		assertTrue(reloaded.getAsBoolean());
	}

	@Test
	public void optionsOpenAccountAndSettingsAndHideAccount() throws Exception {
		OptionListActivity options = openOptions();
		// Six rows with the account row present: 0 opens account management, 1 local settings and
		// 2 the update check.
		assertEquals(6, options.listView.getAdapter().getCount());
		clickOption(options, 0);
		ManageAccountActivity manage = next(options, ManageAccountActivity.class);
		assertEquals(app.getString(R.string.change_password), manage.listView.getAdapter().getItem(1));
		// Row 2 of the account screen leads to the login screen.
		manage.listView.performItemClick(null, 2, 2);
		next(manage, LoginActivity.class);
		clickOption(options, 1);
		next(options, LocalSettingsActivity.class);

		// HideAccount drops the account row, so there are five rows and settings moves to position
		// 0.
		Intent hidden = new Intent(app, OptionListActivity.class).putExtra("HideAccount", true);
		OptionListActivity noAccount = Robolectric.buildActivity(OptionListActivity.class, hidden).setup().get();
		assertEquals(5, noAccount.listView.getAdapter().getCount());
		clickOption(noAccount, 0);
		next(noAccount, LocalSettingsActivity.class);
	}

	@Test
	public void loginRefusesEmptyFieldsAndWrongPassword() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
		type(a, R.id.edit, "demo");
		ShadowToast.reset();
		// With the password still empty, the button shows no toast and the screen stays open.
		a.findViewById(R.id.loginBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		type(a, R.id.passwordEdit, "wrong");
		// A wrong password comes back as the server's error text in a toast.
		assertEquals("用户名或密码错误", toastAfter(() -> a.findViewById(R.id.loginBtn).performClick()));
		assertFalse(a.isFinishing());
		type(a, R.id.passwordEdit, "123456");
		a.findViewById(R.id.loginBtn).performClick();
		TestServer.waitFor(a::isFinishing);
		// A successful login finishes with RESULT_OK and stores the server's login string and the
		// username.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(ServerConfig.loginString, login().getString("loginstr", ""));
		assertEquals("demo", login().getString("username", ""));
	}

	@Test
	public void registersThenChangesNameAndPassword() throws Exception {
		// A fresh name on each run, so the registration never meets an existing account.
		String name = "u" + System.nanoTime();
		RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
		type(reg, 2131296581, name);
		type(reg, 2131296582, "pw1");
		type(reg, 2131296584, "a@b.cn");
		reg.findViewById(2131296585).performClick();
		TestServer.waitFor(reg::isFinishing);
		assertEquals(name, login().getString("username", ""));

		ChangeUsernameActivity cu = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		type(cu, R.id.passwordEditText, "bad");
		type(cu, R.id.usernameEditText, name + "x");
		// A wrong password makes the server refuse the rename; the same screen is then retried
		// with the right one.
		assertEquals("密码错误", toastAfter(() -> cu.findViewById(R.id.buttonUsernameChange).performClick()));
		type(cu, R.id.passwordEditText, "pw1");
		assertEquals("用户名已修改", toastAfter(() -> cu.findViewById(R.id.buttonUsernameChange).performClick()));
		TestServer.waitFor(cu::isFinishing);
		assertEquals(name + "x", login().getString("username", ""));
		// The stored login string still matches the server's after the rename.
		assertEquals(ServerConfig.loginString, login().getString("loginstr", ""));

		ChangePasswordActivity cp = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		type(cp, R.id.oldPasswordEditText, "bad");
		type(cp, R.id.newPasswordEditText, "pw2");
		assertEquals("原密码错误", toastAfter(() -> cp.findViewById(R.id.buttonPasswordChange).performClick()));
		type(cp, R.id.oldPasswordEditText, "pw1");
		assertEquals("密码已修改", toastAfter(() -> cp.findViewById(R.id.buttonPasswordChange).performClick()));
		TestServer.waitFor(cp::isFinishing);

		// Logging in with the new name and the new password shows that both changes took effect on
		// the server.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.edit, name + "x");
		type(a, R.id.passwordEdit, "pw2");
		a.findViewById(R.id.loginBtn).performClick();
		TestServer.waitFor(a::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// passwords travel in the request body, never in a URL
		assertTrue(CmsServer.requests.stream().noneMatch(r -> r.startsWith("/passport/") && (r.contains("&p=") || r.contains("PassWord="))));
	}

	@Test
	public void userInfoLogsOutOrOffersLogin() throws Exception {
		// Logged in as demo, the button offers logout. Confirming finishes the screen with result
		// code 1 and clears the login string.
		login().edit().putString("loginstr", "abc").putString("username", "demo").putString("password", "").commit();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertTrue(((TextView) info.findViewById(R.id.txt_user_name)).getText().toString().endsWith("demo"));
		info.findViewById(R.id.btn_login).performClick();
		confirm((AlertDialog) ShadowDialog.getLatestDialog());
		assertTrue(info.isFinishing());
		assertEquals(1, shadowOf(info).getResultCode());
		assertEquals("", login().getString("loginstr", "x"));

		// With the login now empty, the same button reads as login, and confirming opens
		// LoginActivity.
		UserInfoActivity out = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertEquals(app.getString(R.string.menu_login), ((TextView) out.findViewById(R.id.btn_login)).getText().toString());
		out.findViewById(R.id.btn_login).performClick();
		confirm((AlertDialog) ShadowDialog.getLatestDialog());
		next(out, LoginActivity.class);
	}

	@Test
	public void updateCheckOffersDownloadOrSaysNoneOrFails() throws Exception {
		OptionListActivity options = openOptions();
		ShadowDialog.reset();
		// Row 2 runs the update check; the server's update entry offers version 1.1, whose notes
		// appear in the dialog.
		clickOption(options, 2);
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1"));
		confirm(dialog);
		// The download button started a VIEW intent for the APK URL on the test server.
		Intent download = shadowOf(options).getNextStartedActivity();
		assertEquals(CmsServer.base + "/download/client2022346.apk", download.getDataString());

		// Lowering the server's version to 1.0 makes the check report that no update exists. The
		// finally block restores 1.1 for later tests.
		CmsServer.data.getJSONObject("update").put("version", "1.0");
		try {
			assertEquals("当前已是最新版本", toastAfter(() -> clickOption(options, 2)));
		} finally {
			CmsServer.data.getJSONObject("update").put("version", "1.1");
		}
		// Opening and closing a socket on a free port leaves a port that refuses connections. The
		// check then fails with the network-error toast.
		try (ServerSocket closed = new ServerSocket(0)) {
			ServerConfig.serverUrl = "http://127.0.0.1:" + closed.getLocalPort();
		}
		assertTrue(toastAfter(() -> clickOption(options, 2)).startsWith(app.getString(R.string.net_error)));
	}

	/** What the preference does when the user picks a value. */
	static boolean change(Preference p, Object value) {
		// Calls the preference's change listener directly, as the settings screen would when a
		// value is picked; the return value says whether the value is accepted.
		return p.getOnPreferenceChangeListener().onPreferenceChange(p, value);
	}

	@Test
	public void settingsSaveAndRestartTheCheck() throws Exception {
		LocalSettingsActivity s = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		SharedPreferences prefs = app.getSharedPreferences("cn.ralrotra.client2022346_preferences", 0);
		Preference interval = s.findPreference("interval");
		// Setting the interval to 60 stores it, updates the summary, and restarts CheckNewService
		// with one stop followed by one start.
		assertTrue(change(interval, "60"));
		assertEquals("60", prefs.getString("interval", ""));
		assertEquals("每小时", interval.getSummary().toString());
		assertEquals(CheckNewService.class.getName(), shadowOf(s).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(s).getNextStartedService().getComponent().getClassName());
		assertTrue(change(s.findPreference("starttime"), "9"));
		assertEquals("9", prefs.getString("starttime", ""));
		// Turning background notification off stores false and stops the service.
		assertTrue(change(s.findPreference("bgnotification"), false));
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(), shadowOf(s).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void alarmChecksNewContentAndNotificationOpensIt() throws Exception {
		// Both times are stored as 0 before the service starts. The alarm it then schedules
		// repeats every 30 × 60000 = 1,800,000 ms.
		app.getSharedPreferences("cn.ralrotra.client2022346_preferences", 0).edit().clear()
				.putString("starttime", "0").putString("endtime", "0").commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(30 * 60000L, alarm.getIntervalMs());
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The pending count is static and shared by receiver runs, so it is zeroed before the
		// alarm's saved intent is fired by hand.
		CheckAlarmReceiver.pendingCount = 0;
		new CheckAlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		TestServer.waitFor(() -> shadowOf(nm).size() > 0);
		// After this check, three items are pending and the stored last ID is 3.
		assertEquals(3, CheckAlarmReceiver.pendingCount);
		assertEquals("3", app.getSharedPreferences("cn.ralrotra.client2022346_preferences", 0).getString("lastID", ""));

		Notification n = shadowOf(nm).getNotification(1);
		// Opening the notification's intent shows its text in a dialog. Confirming opens action
		// 1001 and resets the pending count to 0.
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("会员日活动下周开始", shadowOf(dialog).getMessage().toString());
		confirm(dialog);
		Intent open = shadowOf(alert).getNextStartedActivity();
		assertEquals("1001", ((ActionItem) open.getSerializableExtra("ActionItem")).actionId);
		assertEquals(0, CheckAlarmReceiver.pendingCount);

		// A second check finds nothing newer than ID 3, posts no notification and leaves the count
		// at 0.
		nm.cancelAll();
		CheckAlarmReceiver receiver = new CheckAlarmReceiver();
		receiver.notificationManager = nm;
		new NewContentCheckThread(receiver, app).run();
		assertEquals(0, shadowOf(nm).size());
		assertEquals(0, CheckAlarmReceiver.pendingCount);

		// a later check's notification opens that check's content
		org.json.JSONArray items = CmsServer.data.getJSONObject("lists").getJSONObject("1001").getJSONArray("items");
		// Adding item 4 to list 1001 makes the next check notify. The finally block removes the
		// item so later tests see the same server data.
		items.put(new org.json.JSONObject().put("id", 4).put("title", "新品到店"));
		try {
			new NewContentCheckThread(receiver, app).run();
		} finally {
			items.remove(items.length() - 1);
		}
		// Notification 1 now carries the later item's title and ID 4 as extras.
		Intent later = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
		assertEquals("新品到店", later.getStringExtra("NewContent"));
		assertEquals(4, later.getLongExtra("NewLastID", 0));
	}

	@Test
	public void socketModeBindsPushTokenAndStartsPushService() throws Exception {
		MainTest.startMain();
		Resources res = app.getResources();
		// A context whose cpush string reads socket, so TokenRegisterTask takes the socket path;
		// every other string comes from the real resources.
		Context socket = new ContextWrapper(app) {
			@Override
			public Resources getResources() {
				return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.cpush ? "socket" : super.getString(id);
					}
				};
			}
		};
		// The token to bind; after the task, the prefs hold it as TSID and haveSend is true.
		main.pushToken = "token-1";
		new TokenRegisterTask(socket).run();
		assertEquals("token-1", main.prefs().getString("TSID"));
		assertTrue(main.prefs().getBoolean("haveSend"));
		Intent started;
		// Skips other started services until TuisongService appears or the queue runs out.
		do {
			started = shadowOf((android.app.Application) app).getNextStartedService();
		} while (started != null && !started.getComponent().getClassName().equals(TuisongService.class.getName()));
		assertNotNull(started);
	}
}
