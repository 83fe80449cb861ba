/*
 * Robolectric tests of actions launched from the main menu against the local test server. They
 * cover the form page with text, photo and file inputs, its reload and result dialogs, other
 * action types, WeChat share, the share screen and payment. Each test starts the server and main
 * first. tearDown restores the server URL, the WeChat API's installed flag and the payment
 * switches, all of which tests change. Helpers find a menu item by title within one group, start
 * it as a menu cell does, open the started intent as a real activity, and wait for dialogs that
 * background requests show.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cms.CmsServer;
import cn.ralrotra.client2022346.component.AlertDialogActivity;
import cn.ralrotra.client2022346.view.ActionView;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import unnamed.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The action form and submit, the other action types, share, payment and the file picker. */
@RunWith(RobolectricTestRunner.class)
public class ActionTest {
	/**
	 * The started main activity; menu items are looked up in its config and launched from it.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
		home = MainTest.startMain();
	}

	@After
	public void tearDown() {
		// Tests point the server URL at offline or closed addresses, so it is reset after each
		// one.
		ServerConfig.serverUrl = CmsServer.base;
		((WXAPIFactory.Api) MyApplication.wxApi).installed = true;
		PayLauncher.answerPaid(false);
		PayPluginLauncher.answerPaid(false);
		PayPluginLauncher.setInstalled(true);
	}

	/** The item of the main menu's "表单与服务" group. */
	private ActionItem item(String title) {
		// Only items in the group titled 表单与服务 match, so the same title in another group is
		// ignored. No match throws AssertionError carrying the title.
		for (Object g : main.getConfig(home).groups) {
			for (Object i : ((MenuGroup) g).items) {
				if (((ActionItem) i).title.equals(title) && ((MenuGroup) g).title.equals("表单与服务")) {
					return (ActionItem) i;
				}
			}
		}
		throw new AssertionError(title);
	}

	/** Runs it as a menu cell does (for a result) and gives the activity it starts. */
	private Intent run(Activity from, String title) throws Exception {
		ActionLauncher.runAction(from, item(title), null);
		return WebTest.started(from);
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails early when the intent targets a different activity than expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private ActionView form(Intent intent) throws Exception {
		BaseActivity page = open(BaseActivity.class, intent);
		// The page fills its container after a background load, and the form is its first child.
		TestServer.waitFor(() -> page.container.getChildCount() > 0);
		return (ActionView) page.container.getChildAt(0);
	}

	private static AlertDialog dialog() throws Exception {
		AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
		// Waits for a dialog different from the one already latest, so a stale dialog is never
		// returned.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != last && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		// Button listeners post to the main looper, and idling runs them before the caller checks
		// anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity started for a result (the queues of started activities are emptied). */
	private static ShadowActivity.IntentForResult forResult(Activity a) {
		// The plain start queue is drained first. Only the last for-result entry is kept, and null
		// comes back when nothing was started for a result.
		while (shadowOf(a).getNextStartedActivity() != null) {
		}
		ShadowActivity.IntentForResult next, last = null;
		while ((next = shadowOf(a).getNextStartedActivityForResult()) != null) {
			last = next;
		}
		return last;
	}

	/** The device's media store, which the platform asks to scan the camera's output file. */
	public static class MediaStoreProvider extends ContentProvider {
		public Bundle call(String method, String path, Bundle extras) {
			Bundle scanned = new Bundle();
			// Answers the scan call by echoing the path back as a file URI under EXTRA_STREAM.
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return scanned;
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		public String getType(Uri u) {
			return null;
		}

		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	private static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	@Test
	public void formSubmitsTextPhotoAndFileAndClosesOnTheResultAction() throws Exception {
		ActionView form = form(run(home, "发表评论"));
		BaseActivity page = ActionView.getHostActivity(form);
		ActionEditLayout text = (ActionEditLayout) form.getChildAt(0);
		// 150 characters are typed, but the input keeps 140 and the counter reads 140/140.
		text.input.setText(new String(new char[150]).replace('\0', '字'));
		assertEquals(140, text.input.length());
		assertEquals("140/140", text.counter.getText().toString());
		// Text that is only a space counts as missing. Submitting shows the required-field toast
		// naming the field, and nothing is started.
		text.input.setText(" ");
		form.getChildAt(5).performClick();
		assertEquals("请填写：评论内容", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(page).peekNextStartedActivity());

		ActionImageLayout image = ActionView.getImageLayout(form);
		// Clears the start queues so that the next forResult sees only the camera request.
		forResult(page);
		// With storage removed, the photo cell shows the SD-card dialog instead of starting the
		// camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		image.getChildAt(0).performClick();
		assertTrue(message(dialog()).startsWith(page.getString(R.string.sdcard_unavailable)));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The provider is registered before the camera path runs, so the scan of the captured file
		// gets an answer.
		Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);
		image.getChildAt(0).performClick();
		ShadowActivity.IntentForResult camera = forResult(page);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// Writes 300 bytes at the path the camera was given as output, then delivers RESULT_OK to
		// the page.
		Files.write(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[300]);
		shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(View.VISIBLE, image.actionButton.getVisibility());

		// A temp directory holding a subfolder and a five-byte file, into which the picker is
		// steered.
		File dir = Files.createTempDirectory("files").toFile(), sub = new File(dir, "sub");
		sub.mkdir();
		Files.write(new File(dir, "a.txt").toPath(), "hello".getBytes());
		ActionView.getAddFileButton(form).performClick();
		ShadowActivity.IntentForResult pick = forResult(page);
		// The file picker is started with request code 3.
		assertEquals(3, pick.requestCode);
		FileListActivity files = open(FileListActivity.class, pick.intent);
		// The picker opens at the root, "/".
		assertEquals("/", FileListActivity.getFilePaths(files).get(0));
		FileListActivity.showDirectory(files, dir.getPath(), dir.listFiles());
		// In this listing, row 2 is the sub folder, row 0 goes up to the parent, and row 1 is
		// a.txt.
		files.listView.getAdapter().getView(2, null, files.listView).performClick();
		assertEquals(sub.getPath(), FileListActivity.getFilePaths(files).get(0));
		files.listView.getAdapter().getView(0, null, files.listView).performClick();
		assertEquals(dir.getPath(), FileListActivity.getFilePaths(files).get(0));
		files.listView.getAdapter().getView(1, null, files.listView).performClick();
		// Confirming the file finishes the picker, and its result is fed back to the form by hand.
		click(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(files.isFinishing());
		shadowOf(page).receiveResult(pick.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
		assertEquals(View.VISIBLE, ActionView.getFileInfoView(form).getVisibility());
		assertEquals(View.GONE, ActionView.getAddFileButton(form).getVisibility());

		text.input.setText("你好");
		((CheckBoxLayout) form.getChildAt(4)).checkBox.setChecked(true);
		form.getChildAt(5).performClick();
		Intent result = WebTest.started(page);
		AlertDialogActivity alert = open(AlertDialogActivity.class, result);
		// The server echoes the text, the flag, and both attachments by name and size: camera.jpg
		// at 300 bytes and a.txt at 5 bytes.
		assertEquals("已发表：你好（转发 1），附件 camera.jpg（300 字节），附件 a.txt（5 字节）", result.getStringExtra("ReturnCode"));
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(alert.isFinishing());
		// Passing the alert's result back to the page makes the form page finish.
		shadowOf(page).receiveResult(result, shadowOf(alert).getResultCode(), null);
		assertTrue(page.isFinishing());

		// The photo's action button and the file row's second child each remove their attachment.
		// The photo button then hides and the add-file button shows again.
		image.actionButton.performClick();
		((ViewGroup) ActionView.getFileInfoView(form)).getChildAt(1).performClick();
		assertEquals(View.GONE, image.actionButton.getVisibility());
		assertEquals(View.VISIBLE, ActionView.getAddFileButton(form).getVisibility());
	}

	@Test
	public void failedReloadOffersRetryAndClose() throws Exception {
		ActionView form = form(run(home, "发表评论"));
		BaseActivity page = ActionView.getHostActivity(form);
		// An /offline base makes the refresh fail. Option 0 of the failure dialog retries once the
		// URL is restored and rebuilds the six-child form, while option 1 closes the page.
		ServerConfig.serverUrl = CmsServer.base + "/offline";
		page.refresh();
		AlertDialog options = dialog();
		ServerConfig.serverUrl = CmsServer.base;
		shadowOf(options).clickOnItem(0);
		TestServer.waitFor(() -> !ActionView.getLoadingDialog(form).isShowing());
		assertEquals(6, form.getChildCount());
		ServerConfig.serverUrl = CmsServer.base + "/offline";
		page.refresh();
		shadowOf(dialog()).clickOnItem(1);
		assertTrue(page.isFinishing());
	}

	@Test
	public void resultDialogCodesRefreshGoHomeOrRunTheAction() throws Exception {
		ActionView form = form(run(home, "发表评论"));
		BaseActivity page = ActionView.getHostActivity(form);
		View before = form.getChildAt(0);
		// Each code goes through AlertDialogActivity with a phone-call action. Code 2 reloads the
		// form in place, code 0 runs the action as a tel: URI, and codes 7 and 8 start an intent
		// with no data. Only code 8 sets RELOAD.
		for (int code : new int[] { 2, 7, 8, 0 }) {
			ActionItem action = new ActionItem();
			action.type = 100;
			action.sourceId = "4008001234";
			Intent intent = new Intent(page, AlertDialogActivity.class).putExtra("ReturnCode", "done")
					.putExtra("Status", code != 0).putExtra("UIControl", code).putExtra("ActionItem", action);
			page.startActivityForResult(intent, 60234);
			AlertDialogActivity alert = open(AlertDialogActivity.class, intent);
			click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
			if (code == 2) {
				shadowOf(page).receiveResult(intent, shadowOf(alert).getResultCode(), null);
				// Code 2 rebuilds the form, so once loading finishes the first child is a new
				// view.
				TestServer.waitFor(() -> form.getChildAt(0) != before && !ActionView.getLoadingDialog(form).isShowing());
				assertNotSame(before, form.getChildAt(0));
			} else {
				Intent next = WebTest.started(alert);
				assertEquals(code == 0 ? "tel:4008001234" : null, next.getDataString());
				assertEquals(code == 8, next.getBooleanExtra("RELOAD", false));
			}
		}
	}

	@Test
	public void otherActionTypes() throws Exception {
		ActionView form = form(run(home, "发表评论"));
		BaseActivity page = ActionView.getHostActivity(form);
		// The page menu's first entry dials the number; the second checks in and is answered with
		// a dialog.
		page.onMenuClick();
		shadowOf(dialog()).clickOnItem(0);
		assertEquals("tel:4008001234", WebTest.started(page).getDataString());
		page.onMenuClick();
		shadowOf(dialog()).clickOnItem(1);
		assertTrue(message(dialog()).startsWith("签到成功，这是第"));

		// Further items: a web link, a scan item passed on whole, a reader built as a six-child
		// form, and a list whose holder's view is list.
		assertEquals("http://weibo.com/example", run(home, "官方微博").getDataString());
		assertEquals("扫一扫", ((ActionItem) run(home, "扫一扫").getSerializableExtra("ActionItem")).title);
		assertEquals(6, form(run(home, "阅读器")).getChildCount());
		assertEquals("list", ((ShareResultHolder) run(home, "更多服务").getSerializableExtra("ApiFormShowList")).view);

		// Fetching action group 1 shows a chooser with three entries; the missing group 9 shows
		// the server's error text.
		ActionLauncher.fetchItem(page, 1);
		AlertDialog chooser = dialog();
		assertEquals(3, chooser.getListView().getCount());
		ActionLauncher.fetchItem(page, 9);
		assertEquals("no action group 9", message(dialog()));
	}

	@Test
	public void weChatShareIsAnsweredThroughWXEntryActivity() throws Exception {
		WXAPIFactory.Api wx = (WXAPIFactory.Api) MyApplication.wxApi;
		// For both answers the request goes to scene 0 with the news URL. WXEntryActivity finishes
		// at once, and a toast reports success or cancel.
		for (int answer : new int[] { BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL }) {
			wx.answer = answer;
			Intent entry = run(home, "微信好友");
			assertEquals(0, ((SendMessageToWX.Req) wx.sent.get(wx.sent.size() - 1)).scene);
			assertEquals("http://example.com/news",
					((WXWebpageObject) ((SendMessageToWX.Req) wx.sent.get(wx.sent.size() - 1)).message.mediaObject).webpageUrl);
			assertTrue(open(cn.ralrotra.client2022346.wxapi.WXEntryActivity.class, entry).isFinishing());
			assertEquals(home.getString(answer == 0 ? R.string.errcode_success : R.string.errcode_cancel), ShadowToast.getTextOfLatestToast());
		}
		// With WeChat marked as not installed, the 朋友圈 item shows the uninstall message instead of
		// sending.
		wx.installed = false;
		ActionLauncher.runAction(home, item("朋友圈"), null);
		assertEquals(home.getString(R.string.message_uninstall), message(dialog()));
	}

	@Test
	public void shareOpensTheFormOfTheChosenTarget() throws Exception {
		Intent pageIntent = run(home, "分享本页");
		BaseActivity page = open(BaseActivity.class, pageIntent);
		ShareActivity share = open(ShareActivity.class, WebTest.started(page));
		// Starting the share screen finishes the page that opened it.
		assertTrue(page.isFinishing());
		// The target list is the second child of the content root's first view.
		ListView targets = (ListView) ((ViewGroup) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		((WXAPIFactory.Api) MyApplication.wxApi).installed = false;
		// Row 0 needs WeChat and shows the uninstall message, while row 2 opens a share form with
		// ShareType 3.
		targets.performItemClick(null, 0, 0);
		assertEquals(share.getString(R.string.message_uninstall), message(dialog()));
		targets.performItemClick(null, 2, 2);
		Intent formIntent = WebTest.started(share);
		assertEquals(3, formIntent.getIntExtra("ShareType", 0));
		// the page's image URL, query and all, reaches the server as one value
		String image = java.net.URLEncoder.encode(CmsServer.base + "/img/icon_menu2.png?w=100&h=100", "UTF-8");
		assertTrue(CmsServer.requests.stream().anyMatch(r -> r.contains("&imgurl=" + image + "&")));
		ActionView form = form(formIntent);
		BaseActivity formPage = ActionView.getHostActivity(form);
		form.getChildAt(2).performClick();
		AlertDialog result = dialog();
		assertEquals("已分享到新浪微博：分享本页 本周资讯与活动", message(result));
		click(result, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(formPage.isFinishing());

		// An unknown action ID gets the server's not-found text. A refused port then gets a
		// message containing Connection refused.
		ActionItem unknown = new ActionItem();
		unknown.actionId = "none";
		share = open(ShareActivity.class, new Intent(home, ShareActivity.class).putExtra("ActionItem", unknown));
		targets = (ListView) ((ViewGroup) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		targets.performItemClick(null, 2, 2);
		assertEquals("分享的内容不存在：none", message(dialog()));
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		targets.performItemClick(null, 2, 2);
		assertTrue(message(dialog()).contains("Connection refused"));
	}

	@Test
	public void paymentIsUnpaidUnlessThePluginAnswersPaid() throws Exception {
		PaylistActivity pay = open(PaylistActivity.class, run(home, "会员年费"));
		// Drains the start queues so the waits below see only new plugin requests.
		forResult(pay);
		ListView list = (ListView) ((ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		// Runs unpaid, then paid. The plugin's answer picks the message, and only the paid run
		// finishes the pay list, leaving result code 1.
		for (boolean paid : new boolean[] { false, true }) {
			PayPluginLauncher.answerPaid(paid);
			list.getAdapter().getView(1, null, list).performClick();
			TestServer.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
			ShadowActivity.IntentForResult plugin = forResult(pay);
			Activity screen = open(PayPluginLauncher.PluginActivity.class, plugin.intent);
			shadowOf(pay).receiveResult(plugin.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
			AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(pay.getString(paid ? R.string.pay_success : R.string.pay_cancel), message(answer));
			click(answer, DialogInterface.BUTTON_POSITIVE);
			assertEquals(paid, pay.isFinishing());
		}
		assertEquals(1, shadowOf(pay).getResultCode());
		// With the plugin not installed, row 1 prompts for its installation instead.
		PayPluginLauncher.setInstalled(false);
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(pay.getString(R.string.unionpay_install_prompt), message(dialog()));

		// 支付宝：未安装时下载安装包；已安装时按返回的结果码提示
		list.getAdapter().getView(0, null, list).performClick();
		TestServer.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
		// Row 0 without its package starts an APK install intent. Once the package is installed,
		// the same row shows the alpay_error_6001 message.
		assertEquals("application/vnd.android.package-archive", shadowOf(pay).getNextStartedActivity().getType());
		android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
		alipay.packageName = "com.alipay.android.app";
		shadowOf(pay.getPackageManager()).installPackage(alipay);
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(pay.getString(R.string.alpay_error_6001), message(dialog()));
		// A hand-built result with resultStatus 9000 and sign 0 makes the handler show the
		// signature-check failure.
		PaylistActivity.getResultHandler(pay).handleMessage(android.os.Message.obtain(null, 1,
				"resultStatus={9000};memo={};result={out_trade_no=\"VIP2013\"&sign=\"0\"&success=\"true\"}"));
		assertEquals(pay.getString(R.string.check_sign_failed), message(ShadowAlertDialog.getLatestAlertDialog()));
	}
}
