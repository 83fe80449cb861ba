/*
 * Exercises the list, feed, grid, image-text grid and gallery screens against CmsServer. Screens
 * are reached either from the main menu's group list (openGroup, with openTab for the group's
 * later screens) or built directly from an ActionItem and a view name (showView). Loads run in the
 * background, so every check on their outcome first polls the main looper through
 * TestServer.waitFor. Paging is triggered by laying a list out scrolled to its end. Tests that
 * break the server URL rely on tearDown to restore it, and tests that add server data remove it in
 * a finally.
 */
package cn.ralrotra.client2022346.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cms.CmsServer;
import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.TestServer;
import cn.ralrotra.client2022346.component.ImgTxtButton;
import cn.ralrotra.client2022346.main;
import unnamed.ActionItem;
import unnamed.MoreItem;
import unnamed.ServerConfig;
import unnamed.ShareResultHolder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The list screens, reached from the main menu's "列表" group and run against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ListViewsTest {
	/**
	 * Kept so started can read the intent this main activity launched.
	 */
	private main home;

	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	@After
	public void tearDown() {
		// Undoes the unreachable URL the load-error tests set, including when they fail before
		// restoring it.
		ServerConfig.serverUrl = CmsServer.base;
	}

	/** Clicks the "列表" group of the main menu: its first screen, with the group's other screens as tabs. */
	private BaseActivity openGroup() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(() -> main.getMenuGridView(home).getAdapter() != null);
		// The group list is taken as the third child of the menu grid's parent, and the loop
		// assumes the "列表" title is among its items.
		ListView groups = (ListView) ((ViewGroup) main.getMenuGridView(home).getParent()).getChildAt(2);
		int pos = 0;
		while (!"列表".equals(groups.getAdapter().getItem(pos))) {
			pos++;
		}
		// A null view is enough because the click goes through the adapter position; the position
		// doubles as the id.
		groups.performItemClick(null, pos, pos);
		return started(home);
	}

	private BaseActivity openTab(int index) throws Exception {
		BaseActivity first = openGroup();
		// handleItemClick(index, false) on the group's first screen starts the group's index-th
		// screen as a new BaseActivity.
		first.handleItemClick(index, false);
		return started(first);
	}

	private static BaseActivity started(android.app.Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails fast if the click started anything other than a BaseActivity.
		assertEquals(BaseActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	/** Opens the page of the item as a view of the given type, with no config load. */
	private static BaseActivity showView(ActionItem item, String view) throws Exception {
		// The view name is spliced into the JSON text unescaped, so it must contain no quote or
		// backslash.
		Intent intent = new Intent().putExtra("ActionItem", item)
				.putExtra("ApiFormShowList", new ShareResultHolder("{\"view\":\"" + view + "\"}"));
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static <T> T content(BaseActivity a, Class<T> type) throws Exception {
		// Waits until the screen has added its content view; the cast then fails if the screen
		// picked a different view class.
		TestServer.waitFor(() -> a.container.getChildCount() > 0);
		return type.cast(a.container.getChildAt(0));
	}

	/** Lays the list out scrolled to its end, as a fling would: its scroll listener asks for the next page. */
	private static void scrollToEnd(AbsListView list) {
		// Only selecting the last row is not enough: measure and layout at 320x200 make the list
		// compute its visible range and call its scroll listener, which asks for the next page.
		list.setSelection(list.getAdapter().getCount() - 1);
		list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 320, 200);
	}

	private static AlertDialog dialog() throws Exception {
		// ProgressDialog extends AlertDialog, so loading spinners are skipped; unlike the web
		// tests this does not require the dialog to be showing.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String title(Adapter adapter, int i, ViewGroup parent) {
		// A fresh row is built each time, so the title comes from the adapter's data, not a
		// recycled view.
		return ((TextView) adapter.getView(i, null, parent).findViewById(R.id.listview_title)).getText().toString();
	}

	/** A null item gets an empty cell, with no view to reuse and with one. */
	private static void showsNullItem(Adapter adapter, ViewGroup parent) {
		// Callers append the null item, so it sits at the last position; the second call passes
		// row 0's view for reuse.
		int last = adapter.getCount() - 1;
		assertNotNull(adapter.getView(last, null, parent));
		assertNotNull(adapter.getView(last, adapter.getView(0, null, parent), parent));
	}

	@Test
	public void pagedListLoadsMoreRefreshesAndRunsRowAction() throws Exception {
		BaseActivity a = openGroup();
		CListView v = content(a, CListView.class);
		ListView list = CListView.getListView(v);
		TestServer.waitFor(() -> list.getAdapter() != null);
		// 50 news rows plus one more row at position 50, which carries the list_btn_more label.
		assertEquals(51, list.getAdapter().getCount());
		assertEquals(a.getString(R.string.list_btn_more), title(list.getAdapter(), 50, list));
		scrollToEnd(list);
		// The second page adds four rows: 51 becomes 55, the last of them titled "新闻 55".
		TestServer.waitFor(() -> CListView.getItems(v).size() == 55);
		assertEquals("新闻 55", title(list.getAdapter(), 54, list));
		a.refresh();
		// Refresh drops back to the first page's 51 items and resets the page counter to 1.
		TestServer.waitFor(() -> CListView.getItems(v).size() == 51);
		assertEquals(1, CListView.getPage(v));
		// Tapping row 0 starts its action, which the server lists as list_grid.
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals("list_grid", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void failedListStatusShowsMessageAndRetries() throws Exception {
		ActionItem item = new ActionItem();
		item.sourceId = "list_later";
		// list_later is not in the server's lists, so the load fails with a two-item status dialog
		// and a single row showing the server's message.
		CListView v = content(showView(item, "list"), CListView.class);
		AlertDialog d = dialog();
		assertEquals(2, shadowOf(d).getItems().length);
		TextView row = (TextView) CListView.getListView(v).getAdapter().getView(0, null, v).findViewById(R.id.LVItem_TXT_Text);
		assertEquals("no list list_later", row.getText().toString());
		// The list is added only now so that retry, item 0 of the dialog, finds it; the finally
		// removes it again.
		CmsServer.data.getJSONObject("lists").put("list_later", new JSONObject("{\"items\":[{\"title\":\"x\"}]}"));
		try {
			shadowOf(d).clickOnItem(0);
			TestServer.waitFor(() -> CListView.getItems(v).size() == 1);
			assertEquals(1, CListView.getItems(v).size());
		} finally {
			CmsServer.data.getJSONObject("lists").remove("list_later");
		}
	}

	@Test
	public void listLoadErrorOffersRetry() throws Exception {
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		ActionItem item = new ActionItem();
		item.actionId = "list_news";
		CListView v = content(showView(item, "list"), CListView.class);
		AlertDialog d = dialog();
		// After the failed load the fetching flag is clear, which lets the retry start a new load
		// instead of being ignored.
		assertFalse(CListView.isFetching(v));
		ServerConfig.serverUrl = CmsServer.base;
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> CListView.getItems(v).size() == 51);
		assertEquals(51, CListView.getItems(v).size());
	}

	@Test
	public void feedLoadErrorOffersRetry() throws Exception {
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		ActionItem item = new ActionItem();
		item.actionId = "list_feed";
		CListFullView v = content(showView(item, "fulllist"), CListFullView.class);
		AlertDialog d = dialog();
		ServerConfig.serverUrl = CmsServer.base;
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ListView list = CListFullView.getListView(v);
		TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 9);
		assertEquals(9, list.getAdapter().getCount());
	}

	@Test
	public void feedShowsWeiboAndPlainRowsDeletesAndPages() throws Exception {
		BaseActivity a = openTab(1);
		CListFullView v = content(a, CListFullView.class);
		ListView list = CListFullView.getListView(v);
		TestServer.waitFor(() -> list.getAdapter() != null);
		assertEquals(9, list.getAdapter().getCount());
		View weibo = list.getAdapter().getView(0, null, list);
		// Row 0 is a weibo row, showing its user as "@小红:"; tapping its extra picture opens the
		// image by its URL in SourceID.
		assertEquals("@小红:", ((TextView) weibo.findViewById(R.id.listplatoview_plato_user)).getText().toString());
		weibo.findViewById(R.id.listplatoview_plato_extra_pic).performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("SourceID").endsWith("/img/icon_menu2.png"));
		View plain = list.getAdapter().getView(2, null, list);
		// the middle picture is the row's image source, not its icon
		TestServer.waitFor(() -> CmsServer.requests.contains("/img/icon_menu4.png?w=90&h=90"));
		assertTrue(CmsServer.requests.contains("/img/icon_menu4.png?w=90&h=90"));
		plain.findViewById(R.id.listview_middle_icon).performClick();
		assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("SourceID").endsWith("/img/icon_menu4.png"));
		list.getAdapter().getView(3, null, list).findViewById(R.id.listview_button).performClick();
		// The button on row 3 offers four actions in a dialog.
		assertEquals(4, shadowOf(dialog()).getItems().length);
		// a weibo row of type 1 is a plain row; two actions are offered through the row's button
		assertEquals("动态 5", title(list.getAdapter(), 4, list));
		list.getAdapter().getView(5, null, list).findViewById(R.id.listview_button).performClick();
		assertEquals(3, shadowOf(dialog()).getItems().length);
		// A null item is appended only to check empty cells and removed right after, so the later
		// counts are unaffected.
		CListFullView.getItems(v).add(null);
		showsNullItem(list.getAdapter(), list);
		CListFullView.getItems(v).remove(CListFullView.getItems(v).size() - 1);
		android.widget.Button delete = plain.findViewById(R.id.listview_button);
		assertEquals("删除", delete.getText().toString());
		// Deleting row 2 removes it at once, so the count drops from 9 to 8.
		delete.performClick();
		assertEquals(8, list.getAdapter().getCount());
		View more = list.getAdapter().getView(7, null, list);
		assertTrue(list.getAdapter().getItem(7) instanceof MoreItem);
		// The trailing MoreItem at position 7 loads the next page; afterwards the list holds 11
		// items and a real row, not a MoreItem, sits at position 10.
		more.performClick();
		TestServer.waitFor(() -> CListFullView.getItems(v).size() == 11);
		assertFalse(CListFullView.getItems(v).get(10) instanceof MoreItem);
	}

	@Test
	public void feedLoadErrorCancelClosesScreen() throws Exception {
		ServerConfig.serverUrl = "http://127.0.0.1:1";
		// An empty ActionItem is enough here, because with the server unreachable the load never
		// gets past the error dialog.
		Intent intent = new Intent().putExtra("ActionItem", new ActionItem())
				.putExtra("ApiFormShowList", new ShareResultHolder("{\"view\":\"fulllist\"}"));
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		content(a, CListFullView.class);
		// Cancelling the error dialog closes the screen instead of retrying.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestServer.waitFor(a::isFinishing);
		assertTrue(a.isFinishing());
	}

	@Test
	public void gridDrillsDownPagesAndSwitchesCategory() throws Exception {
		BaseActivity a = openTab(2);
		CListGridView v = content(a, CListGridView.class);
		// The grid starts on two category thumbnails.
		TestServer.waitFor(() -> CListGridView.getThumbItems(v).size() == 2);
		android.widget.GridView grid = CListGridView.getGridView(v);
		CListGridView.getThumbItems(v).add(null);
		showsNullItem(grid.getAdapter(), grid);
		CListGridView.getThumbItems(v).remove(2);
		// Tapping a category replaces the thumbnails with its nine images; scrolling to the end
		// pages up to 12.
		grid.getAdapter().getView(0, null, grid).performClick();
		TestServer.waitFor(() -> CListGridView.getImageItems(v).size() == 9);
		assertTrue(CListGridView.getThumbItems(v).isEmpty());
		CListGridView.getImageItems(v).add(null);
		showsNullItem(grid.getAdapter(), grid);
		CListGridView.getImageItems(v).remove(9);
		scrollToEnd(grid);
		TestServer.waitFor(() -> CListGridView.getImageItems(v).size() == 12);
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals("list_news", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
		android.widget.GridView bar = (android.widget.GridView) v.getChildAt(0);
		// The category bar's adapter is built directly, with one real and one null item, only to
		// check the empty cell.
		showsNullItem(new unnamed.GridTextAdapter(v, new java.util.ArrayList<>(java.util.Arrays.asList(new ActionItem(), null))), bar);
		// Choosing bar tab 1 reloads the grid with that category's four images and marks it as
		// selected.
		bar.getAdapter().getView(1, null, bar).findViewById(R.id.item_text).performClick();
		TestServer.waitFor(() -> CListGridView.getImageItems(v).size() == 4);
		assertEquals(1, CListGridView.getSelectedIndex(v));
	}

	@Test
	public void gridFailedStatusShowsStatusDialog() throws Exception {
		// With an empty ActionItem the grid load ends in a status dialog; the loading flag and
		// progress dialog must be cleared so the screen is not left spinning.
		Intent intent = new Intent().putExtra("ActionItem", new ActionItem())
				.putExtra("ApiFormShowList", new ShareResultHolder("{\"view\":\"grid\"}"));
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		CListGridView v = content(a, CListGridView.class);
		assertEquals(2, shadowOf(dialog()).getItems().length);
		assertFalse(CListGridView.isLoading(v));
		assertFalse(CListGridView.getProgressDialog(v).isShowing());
	}

	@Test
	public void imageTextGridRunsCellActionAndPages() throws Exception {
		BaseActivity a = openTab(3);
		CListGridImgTxtView v = content(a, CListGridImgTxtView.class);
		android.widget.GridView grid = (android.widget.GridView) v.getChildAt(0);
		// The first page has 12 cells, the first titled "应用 1"; tapping it starts list_news.
		TestServer.waitFor(() -> grid.getAdapter().getCount() == 12);
		ImgTxtButton cell = (ImgTxtButton) grid.getAdapter().getView(0, null, grid);
		assertEquals("应用 1", cell.text.getText().toString());
		cell.performClick();
		assertEquals("list_news", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).actionId);
		scrollToEnd(grid);
		TestServer.waitFor(() -> grid.getAdapter().getCount() == 14);
		// the header's retry loads the list again from its first page, which pages on as before
		java.util.ArrayList<View> retry = new java.util.ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(retry, a.getString(R.string.labelRetry), View.FIND_VIEWS_WITH_TEXT);
		retry.get(0).performClick();
		// Waiting for any count other than 14 catches the reload, whatever size it settles at; the
		// assert then requires the first page's 12.
		TestServer.waitFor(() -> grid.getAdapter().getCount() != 14);
		assertEquals(12, grid.getAdapter().getCount());
		scrollToEnd(grid);
		TestServer.waitFor(() -> grid.getAdapter().getCount() == 14);
		assertEquals(14, grid.getAdapter().getCount());
	}

	@Test
	public void galleryDrillsDownAndSwitchesTab() throws Exception {
		BaseActivity a = openTab(4);
		CListGalleryView v = content(a, CListGalleryView.class);
		// The gallery starts with four thumbnails; the null check borrows a fifth slot and gives
		// it back.
		TestServer.waitFor(() -> CListGalleryView.getThumbItems(v).size() == 4);
		android.widget.Gallery gallery = CListGalleryView.getGallery(v);
		CListGalleryView.getThumbItems(v).add(null);
		showsNullItem(gallery.getAdapter(), gallery);
		CListGalleryView.getThumbItems(v).remove(4);
		gallery.getAdapter().getView(0, null, gallery).performClick();
		// Tapping thumbnail 0 drills down to its two entries.
		TestServer.waitFor(() -> CListGalleryView.getThumbItems(v).size() == 2);
		android.widget.GridView tabs = (android.widget.GridView) v.getChildAt(0);
		showsNullItem(new unnamed.GalleryTextAdapter(v, new java.util.ArrayList<>(java.util.Arrays.asList(new ActionItem(), null))), tabs);
		tabs.getAdapter().getView(1, null, tabs).findViewById(R.id.item_text).performClick();
		// Choosing tab 1 loads that tab's items, whose first id is gallery_c, and marks the tab as
		// selected.
		TestServer.waitFor(() -> "gallery_c".equals(((unnamed.ListItemExtra) CListGalleryView.getThumbItems(v).get(0)).id));
		assertEquals(1, CListGalleryView.getSelectedIndex(v));
	}
}
