/*
 * These Robolectric tests check that `main` builds its menu grid and group list from the config
 * that `TestServer` serves, and that a failed config load offers a retry that works once the
 * server URL is reachable again.
 */
package cn.ralrotra.client2022346;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cms.CmsServer;
import unnamed.ActionItem;
import unnamed.ServerConfig;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Before
	public void setUp() throws Exception {
		TestServer.start();
	}

	static main startMain() throws Exception {
		main m = Robolectric.buildActivity(main.class).setup().get();
		// The grid's adapter appears only after the config has loaded, so both are waited for.
		TestServer.waitFor(() -> main.getConfig(m) != null && main.getMenuGridView(m).getAdapter() != null);
		return m;
	}

	@Test
	public void showsMenuGridAndGroupsFromServer() throws Exception {
		main m = startMain();
		GridView grid = main.getMenuGridView(m);
		JSONArray menu = CmsServer.data.getJSONObject("config").getJSONArray("menu");
		// The grid holds one cell per configured menu entry plus a trailing "more" cell.
		assertEquals(menu.length() + 1, grid.getAdapter().getCount());
		for (int i = 0; i < menu.length(); i++) {
			TextView title = grid.getAdapter().getView(i, null, grid).findViewById(R.id.main_grid_item_text);
			assertEquals(menu.getJSONObject(i).getString("title"), title.getText().toString());
		}
		TextView more = grid.getAdapter().getView(menu.length(), null, grid).findViewById(R.id.main_grid_item_text);
		assertEquals(m.getString(R.string.more), more.getText().toString());
		// The group list is the third child of the grid's parent layout.
		ListView groups = (ListView) ((android.view.ViewGroup) grid.getParent()).getChildAt(2);
		assertEquals(CmsServer.data.getJSONObject("config").getJSONArray("groups").getJSONObject(0).getString("title"),
				groups.getAdapter().getItem(0));
	}

	@Test
	public void failedConfigLoadOffersRetry() throws Exception {
		// The server URL is static and shared, so pointing it at the offline path makes this
		// start's config load fail. It is restored before the retry.
		ServerConfig.serverUrl = CmsServer.base + "/offline";
		main m = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNull(main.getConfig(m));
		ServerConfig.serverUrl = CmsServer.base;
		// The positive button retries the config load, now against the working URL.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> main.getMenuGridView(m).getAdapter() != null);
		assertEquals("官方网站", ((ActionItem) main.getMenuGridView(m).getAdapter().getItem(0)).title);
	}
}
