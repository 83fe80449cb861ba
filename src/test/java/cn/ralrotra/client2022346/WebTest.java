/*
 * Drives the app's web screens under Robolectric against CmsServer. Each test reaches a page
 * through the main menu's web group (open), a prepared intent (page) or Analytics.parseUrl on a
 * bare host activity, then builds the activity from the intent Robolectric recorded. The helpers
 * poll the main looper through TestServer.waitFor for started intents, shown dialogs and HTML the
 * views load. They also cover the download, file-chooser and JS-alert handling that several
 * screens share. Tests that point ServerConfig.serverUrl at a dead port or edit CmsServer.data put
 * them back before going on.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cms.CmsServer;
import cn.ralrotra.client2022346.view.ContentShowView;
import cn.ralrotra.client2022346.view.InnerWebView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.Analytics;
import unnamed.InnerItem;
import unnamed.MenuGroup;
import unnamed.ServerConfig;
import unnamed.ShareResultHolder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
	/**
	 * The page id is appended, as in CmsServer.base + PAGE + "browser".
	 */
	static final String PAGE = "/content/Page.aspx?ID=";

	@Before
	public void setUp() throws Exception {
		// Starts the server only once per JVM, but resets serverUrl every time, so a previous
		// test's unreachable URL does not leak into the next.
		TestServer.start();
	}

	/** Runs item `index` of the web group of the main menu, with its group, and opens the page it starts. */
	static BaseActivity open(int index) throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		// The menu groups come from the server, so the config is null until its load has been
		// posted to the main looper.
		TestServer.waitFor(() -> main.getConfig(m) != null);
		// The item is run for each group carrying that title; InnerItem(true, group, null) hands
		// the group along so the page gets its siblings.
		for (Object g : main.getConfig(m).groups) {
			MenuGroup group = (MenuGroup) g;
			if (group.title.equals("网页与内容")) {
				ActionLauncher.runAction((Context) m, (ActionItem) group.items.get(index), new InnerItem(true, group, null));
			}
		}
		// setup() drives the new activity through create, start and resume, which starts its
		// content load.
		return Robolectric.buildActivity(BaseActivity.class, started(m)).setup().get();
	}

	/** The page as ActionLoadTask starts it for an action the server answered with `view`. */
	static BaseActivity page(String view, String actionId) throws Exception {
		ActionItem item = new ActionItem();
		item.actionId = actionId;
		// The view name is spliced into the JSON text unescaped, so it must contain no quote or
		// backslash.
		return Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
				.putExtra("ApiFormShowList", new ShareResultHolder("{\"view\":\"" + view + "\"}")).putExtra("ActionItem", item))
				.setup().get();
	}

	static Intent started(Activity a) throws Exception {
		// peek leaves the intent in place while polling; getNext then consumes it, so the next
		// call sees the following start.
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	static AlertDialog dialog() throws Exception {
		// ProgressDialog is a subclass of AlertDialog, so it has to be excluded; isShowing keeps
		// an earlier, already dismissed dialog from being returned.
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static String html(WebView web, String text) throws Exception {
		// Returns the whole HTML so callers can check more than the awaited text, for example the
		// night-mode background.
		TestServer.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null
				&& shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	static void touch(View v, int action, float x, float y) {
		// Down and event times and meta state are 0; x and y are in the view's own pixels.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static void tap(View v) {
		// Down and up at the same point with no move in between, so the view sees a click rather
		// than a drag.
		touch(v, MotionEvent.ACTION_DOWN, 5, 5);
		touch(v, MotionEvent.ACTION_UP, 5, 5);
	}

	/** A download asks first; confirming hands the URL to ACTION_VIEW. */
	static void checkDownload(Activity a, WebView web) throws Exception {
		// The listener is called directly with empty user agent and disposition and a length of 9;
		// the positive button confirms, and started reads the view intent it launches.
		shadowOf(web).getDownloadListener().onDownloadStart("http://example.com/a.apk", "", "", "application/octet-stream", 9);
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent view = started(a);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://example.com/a.apk", view.getDataString());
	}

	/** <input type=file>: a chooser under request code 1, whose result reaches the page. */
	static void checkUpload(Activity a, WebView web) {
		// A one-slot array because the lambda can only write to an effectively final holder.
		Uri[][] got = new Uri[1][];
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> got[0] = uris, null);
		ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		Uri file = Uri.parse("content://files/1");
		// receiveResult routes the result to onActivityResult under the chooser's request code,
		// and the page's callback must receive exactly the picked Uri.
		shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
		assertArrayEquals(new Uri[] {file}, got[0]);
	}

	/** A JS alert is a dialog whose button lets the script go on. */
	static void checkAlert(WebView web) throws Exception {
		boolean[] confirmed = {false};
		// The receiver records JsResult's outcome, so confirmed becomes true only if the dialog
		// confirms rather than cancels the alert.
		shadowOf(web).getWebChromeClient().onJsAlert(web, "", "hi", new JsResult(r -> confirmed[0] = r.getResult()));
		// The negative button is the one that lets the script go on; idle then runs anything it
		// posted before the check.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);
	}

	@Test
	public void contentShowsServerHtmlAndRoutesItsLinks() throws Exception {
		// Set before the activity is built, so the first HTML already carries the night-mode
		// background.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("NightMode", true).commit();
		BaseActivity a = open(0);
		ContentShowView v = (ContentShowView) a.container.getChildAt(0);
		WebView web = ContentShowView.getWebView(v);
		assertTrue(html(web, "第一部分").contains("background:#000"));
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The reload URL carries an encoded ActionParam, "%26Part%3D2" being "&Part=2". The page
		// fetches the second part in place and announces it with the content_reloading toast.
		assertTrue(client.shouldOverrideUrlLoading(web, "reload:ActionParam=%26Part%3D2"));
		html(web, "第二部分");
		assertEquals(a.getString(R.string.content_reloading), ShadowToast.getTextOfLatestToast());
		// action:0 runs action 0 of the page, which starts a BaseActivity whose result view is
		// commodity.
		assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
		assertEquals("commodity", ((ShareResultHolder) started(a).getSerializableExtra("ApiFormShowList")).view);
		String page = CmsServer.base + PAGE + "browser";
		// Returning false leaves a plain http page for the WebView itself to load.
		assertFalse(client.shouldOverrideUrlLoading(web, page));
		client.doUpdateVisitedHistory(web, page, false);
		client.doUpdateVisitedHistory(web, CmsServer.base + "/content/Jump.aspx?ID=browser", false);
		// Of the Page and Jump visits, only one is kept on the back stack.
		assertEquals(1, ContentShowView.getBackStack(v).size());
		// actiongroup:51 offers the group's actions as a three-item dialog instead of loading
		// anything.
		assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:51"));
		assertEquals(3, shadowOf(dialog()).getItems().length);
		// htmlmode: starts HtmlModeActivity with the rest of the URL as its data.
		assertTrue(client.shouldOverrideUrlLoading(web, "htmlmode:" + page));
		Intent html = started(a);
		assertEquals(HtmlModeActivity.class.getName(), html.getComponent().getClassName());
		assertEquals(page, html.getDataString());
	}

	static void back(Activity a) {
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeyGoesBackThroughTheContentsWebPagesBeforeClosing() throws Exception {
		BaseActivity a = open(0);
		WebView web = ContentShowView.getWebView((ContentShowView) a.container.getChildAt(0));
		html(web, "第一部分");
		WebViewClient client = shadowOf(web).getWebViewClient();
		String browser = CmsServer.base + PAGE + "browser", module = CmsServer.base + PAGE + "module";
		for (String url : new String[] {browser, module}) {
			assertFalse(client.shouldOverrideUrlLoading(web, url));
			// The second visit is the one showing when back is pressed, so the first back must
			// return to the first.
			client.doUpdateVisitedHistory(web, url, false); // as the WebView does when it shows the page
		}
		back(a);
		assertEquals(browser, shadowOf(web).getLastLoadedUrl());
		client.doUpdateVisitedHistory(web, browser, false);
		// The second back must reload the server content with a new loadDataWithBaseURL, proven by
		// a different record that again contains the first part.
		Object content = shadowOf(web).getLastLoadDataWithBaseURL();
		back(a);
		assertNotSame(content, shadowOf(web).getLastLoadDataWithBaseURL());
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("第一部分"));
		assertFalse(a.isFinishing());
		// Only when no page is left to go back to does the back key finish the activity.
		back(a);
		assertTrue(a.isFinishing());
	}

	@Test
	public void contentTouchDownloadUploadAndAlert() throws Exception {
		BaseActivity a = open(0);
		ContentShowView v = (ContentShowView) a.container.getChildAt(0);
		WebView web = ContentShowView.getWebView(v);
		html(web, "第一部分");
		assertEquals(View.GONE, ContentShowView.getTitleBar(v).getVisibility());
		// An 80 px horizontal drag from (10, 10) brings up the bottom bar, which the title bar
		// hidden at the start does not prevent.
		touch(web, MotionEvent.ACTION_DOWN, 10, 10);
		touch(web, MotionEvent.ACTION_MOVE, 90, 10);
		assertEquals(View.VISIBLE, ContentShowView.getBottomBar(v).getVisibility());
		assertTrue(a.slidingLayout.swipeEnabled);
		checkDownload(a, web);
		checkUpload(a, web);
		checkAlert(web);
	}

	@Test
	public void contentLoadErrorOffersRetryAndFailedStatusOffersExit() throws Exception {
		// Nothing listens on port 1 of the loopback address, so the content load fails at once and
		// shows the error dialog.
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		BaseActivity a = page("content", "web_content");
		AlertDialog error = dialog();
		// The server URL is restored before retry is clicked so the retried load succeeds.
		ServerConfig.serverUrl = CmsServer.base;
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		html(ContentShowView.getWebView((ContentShowView) a.container.getChildAt(0)), "第一部分");
		// web_none has no content on the server, which yields a two-item status dialog; its item 1
		// closes the screen.
		BaseActivity b = page("content", "web_none");
		AlertDialog failed = dialog();
		assertEquals(2, shadowOf(failed).getItems().length);
		shadowOf(failed).clickOnItem(1);
		assertTrue(b.isFinishing());
	}

	@Test
	public void commodityShowsDetailRefreshesAndReportsFailure() throws Exception {
		BaseActivity a = open(1);
		WebView web = (WebView) ((ViewGroup) a.container.getChildAt(0)).getChildAt(0);
		html(web, "精选咖啡豆");
		String old = CmsServer.data.getJSONObject("content").getJSONObject("web_commodity").getString("html");
		// Edits the server's data so a refresh can prove the page is fetched again; the finally
		// restores it for later tests.
		CmsServer.data.getJSONObject("content").getJSONObject("web_commodity").put("html", "<p>已售罄</p>");
		try {
			a.refresh();
			html(web, "已售罄");
		} finally {
			CmsServer.data.getJSONObject("content").getJSONObject("web_commodity").put("html", old);
		}
		BaseActivity b = page("commodity", "web_none");
		shadowOf(dialog()).clickOnItem(1);
		assertTrue(b.isFinishing());
	}

	@Test
	public void modulePageShowsWhenLoadedAndRoutesLinks() throws Exception {
		BaseActivity a = open(2);
		WebView web = (WebView) ((ViewGroup) a.container.getChildAt(0)).getChildAt(0);
		String url = CmsServer.base + PAGE + "module";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// The module page stays INVISIBLE until onPageFinished, so half-rendered pages are not
		// shown; refresh hides it again.
		assertEquals(View.INVISIBLE, web.getVisibility());
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.onPageFinished(web, url);
		assertEquals(View.VISIBLE, web.getVisibility());
		// A tel: link is handed to another activity with the same URI rather than loaded in the
		// page.
		assertTrue(client.shouldOverrideUrlLoading(web, "tel:4008001234"));
		assertEquals("tel:4008001234", shadowOf(a).getNextStartedActivity().getDataString());
		assertFalse(client.shouldOverrideUrlLoading(web, url));
		checkDownload(a, web);
		a.refresh();
		assertEquals(View.INVISIBLE, web.getVisibility());
	}

	@Test
	public void innerBrowserPanelsHistoryAndUploads() throws Exception {
		BaseActivity a = open(3);
		InnerWebView v = (InnerWebView) a.container.getChildAt(0);
		WebView web = InnerWebView.getWebView(v);
		String url = CmsServer.base + PAGE + "browser";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		client.doUpdateVisitedHistory(web, url, false);
		client.doUpdateVisitedHistory(web, CmsServer.base + PAGE + "module", false);
		// Once there is a page to go forward to, the next button is set to button_next.
		client.onPageFinished(web, url);
		assertEquals(R.drawable.button_next, shadowOf(InnerWebView.getNextButton(v).getDrawable()).getCreatedFromResId());
		// Tapping the back panel collapses the browser chrome: the close panel goes away and the
		// collapsed view shows.
		tap(InnerWebView.getBackPanel(v));
		assertEquals(View.GONE, InnerWebView.getClosePanel(v).getVisibility());
		assertEquals(View.VISIBLE, InnerWebView.getCollapsedView(v).getVisibility());
		checkDownload(a, web);
		checkUpload(a, web);
		checkAlert(web);
		tap(InnerWebView.getClosePanel(v));
		assertTrue(a.isFinishing());
	}

	@Test
	public void htmlModeToolbarBackKeyFullScreenAndDownloads() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		String page = CmsServer.base + PAGE + "htmlmode";
		Analytics.parseUrl(host, "htmlmode:" + page);
		HtmlModeActivity h = Robolectric.buildActivity(HtmlModeActivity.class, started(host)).setup().get();
		assertEquals(page, shadowOf(h.webView).getLastLoadedUrl());
		View toolbarButton = HtmlModeActivity.getToolbarButton(h);
		touch(toolbarButton, MotionEvent.ACTION_DOWN, 5, 5);
		// A 55 px downward drag on the toolbar button hides the toolbar; a plain tap then shows it
		// again.
		touch(toolbarButton, MotionEvent.ACTION_MOVE, 5, 60);
		touch(toolbarButton, MotionEvent.ACTION_UP, 5, 60);
		assertEquals(View.GONE, HtmlModeActivity.getToolbar(h).getVisibility());
		tap(toolbarButton);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbar(h).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getBackButton(h).getVisibility());
		// The back key asks before leaving; the negative button dismisses the question and keeps
		// the activity open.
		h.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = dialog();
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing() || h.isFinishing());
		checkDownload(h, h.webView);
		checkUpload(h, h.webView);
		checkAlert(h.webView);
		// fullscreen: opens the same activity with the title bar hidden and an expand button;
		// tapping the web view swaps the two back.
		Analytics.parseUrl(host, "fullscreen:" + page);
		HtmlModeActivity full = Robolectric.buildActivity(HtmlModeActivity.class, started(host)).setup().get();
		assertEquals(View.GONE, HtmlModeActivity.getTitleBar(full).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getExpandButton(full).getVisibility());
		tap(full.webView);
		assertEquals(View.VISIBLE, HtmlModeActivity.getTitleBar(full).getVisibility());
		assertEquals(View.GONE, HtmlModeActivity.getExpandButton(full).getVisibility());
	}

	@Test
	public void phoneGapShowsPageAndAsksBeforeLeaving() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		String page = CmsServer.base + PAGE + "htmlmode";
		Analytics.parseUrl(host, "phonegap:" + page);
		PhoneGap p = Robolectric.buildActivity(PhoneGap.class, started(host)).setup().get();
		// PhoneGap's WebView is the first child of the content frame.
		WebView web = (WebView) ((ViewGroup) p.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(page, shadowOf(web).getLastLoadedUrl());
		p.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = dialog();
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing() || p.isFinishing());
	}
}
