/*
 * These Robolectric tests drive the detail pages that the main menu's weibo-and-module group
 * opens: a weibo post with its comments, a person's profile, a module page built from blocks, the
 * image viewer and the media player. Each test starts from the menu, because `menu` opens `main`,
 * waits for the config that `TestServer` serves, runs one action item of that group and returns
 * the intent it starts. `page` then builds a `BaseActivity` from that intent and polls until the
 * expected view class fills its container. `dialog` polls for the status dialog that a failed load
 * shows. Because that dialog is read from `ShadowDialog`'s shared latest-dialog state, the tests
 * reset it before each step that expects a new one.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;


import cms.CmsServer;
import cn.ralrotra.client2022346.component.ModulePageLayout;
import cn.ralrotra.client2022346.view.PersonDetailPageView;
import cn.ralrotra.client2022346.view.WeiboDetailPageView;
import unnamed.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	@Before
	public void setUp() throws Exception {
		// Each test needs the local content server up before any activity asks it for config or
		// pages.
		TestServer.start();
		// Clears the latest dialog left by an earlier test, so `dialog()` can only return one
		// shown during this test.
		ShadowDialog.reset();
	}

	/** Runs item `index` of the main menu's detail group and returns the intent it starts. */
	static Intent menu(int index) throws Exception {
		// `main` loads its config on a background path, so the groups are read only once `waitFor`
		// sees it set.
		main m = Robolectric.buildActivity(main.class).setup().get();
		TestServer.waitFor(() -> main.getConfig(m) != null);
		for (Object g : main.getConfig(m).groups) {
			// Only the group with this exact title is used; items in other groups are never run.
			if (((MenuGroup) g).title.equals("微博与模块")) {
				// Passes no inner item, so the action runs as a plain menu item.
				ActionLauncher.runAction((Context) m, (ActionItem) ((MenuGroup) g).items.get(index), null);
			}
		}
		return started(m);
	}

	static Intent started(Activity a) throws Exception {
		// Polls with `peek`, which leaves the intent queued, and then takes it with `get`, so that
		// a test's later `getNextStartedActivity` calls see only starts that came after this one.
		TestServer.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	static BaseActivity page(Intent intent, Class<?> view) throws Exception {
		BaseActivity a = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		// The page fills its container after an asynchronous load, so the wait ends only when the
		// first child has the requested class.
		TestServer.waitFor(() -> view.isInstance(a.container.getChildAt(0)));
		return a;
	}

	static AlertDialog dialog() throws Exception {
		// `ProgressDialog` extends `AlertDialog`, so it is excluded to keep a loading spinner from
		// being taken as the status dialog. `isShowing` skips a dialog that has already been
		// dismissed.
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
				&& !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	static WeiboDetailPageView weibo() throws Exception {
		BaseActivity a = page(menu(0), WeiboDetailPageView.class);
		WeiboDetailPageView v = (WeiboDetailPageView) a.container.getChildAt(0);
		// The comment adapter is set only after the first comment page arrives, so the returned
		// view is ready to page further.
		TestServer.waitFor(() -> WeiboDetailPageView.getCommentAdapter(v) != null);
		return v;
	}

	@Test
	public void weiboDetailShowsPostPagesCommentsAndOpensLinks() throws Exception {
		WeiboDetailPageView v = weibo();
		BaseActivity a = WeiboDetailPageView.getActivity(v);
		assertEquals("小红", WeiboDetailPageView.getNameView(v).getText().toString());
		assertEquals("@小明", WeiboDetailPageView.getSourceNameView(v).getText().toString());
		assertEquals("评论 5", WeiboDetailPageView.getCommentCountView(v).getText().toString());
		ListView list = WeiboDetailPageView.getCommentListView(v);
		TextView hint = WeiboDetailPageView.getHintView(v);
		// Each click on the hint loads one more comment page. The list grows to 4 and then to 5,
		// which matches the header's count of 5. While pages remain, the hint reads "more" before
		// every click.
		for (int count : new int[] { 4, 5 }) {
			assertEquals(a.getString(R.string.list_btn_more), hint.getText().toString());
			hint.performClick();
			TestServer.waitFor(() -> list.getAdapter().getCount() == count);
			assertEquals(count, list.getAdapter().getCount());
		}
		// With all 5 comments loaded, the hint switches to the list-end text.
		assertEquals(a.getString(R.string.list_end), hint.getText().toString());
		assertEquals("赞", ((FeedItem) list.getAdapter().getItem(4)).content);
		// The repost tab replaces the comment rows, so item 0 is now the first repost.
		WeiboDetailPageView.getRepostLayout(v).performClick();
		assertEquals("转发微博", ((FeedItem) list.getAdapter().getItem(0)).content);

		TextView text = v.findViewById(R.id.textViewFeedContent);
		assertTrue(text.getText().toString().startsWith("和@小明 去看展"));
		// The spans come back in text order: the first is the user mention and the second is the
		// media link.
		UserLinkSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), UserLinkSpan.class);
		links[0].onClick(text);
		// The mention's click starts a page whose action item points at user `u2`.
		assertEquals("u2", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
		links[1].onClick(text);
		Intent media = shadowOf(a).getNextStartedActivity();
		assertEquals(MediaPlayerActivity.class.getName(), media.getComponent().getClassName());
		// The media link starts the player with an absolute URL built on the server base.
		assertEquals(CmsServer.base + "/media/clip.mp4", media.getStringExtra("SourceID"));
	}

	@Test
	public void weiboFailuresOfferRetry() throws Exception {
		WeiboDetailPageView v = weibo();
		BaseActivity a = WeiboDetailPageView.getActivity(v);
		// a failed comment page shows the status with retry and exit
		WeiboDetailPageView.getCurrentPost(v).url = CmsServer.base + "/content/WeiboList.aspx?PostID=none";
		// Asking for the next comment page now hits a post id that the server does not know.
		WeiboDetailPageView.getHintView(v).performClick();
		AlertDialog d = dialog();
		// The failure dialog lists exactly two items, retry then exit, in that order.
		assertArrayEquals(new CharSequence[] { a.getString(R.string.AlertRetry), a.getString(R.string.AlertExit) },
				shadowOf(d).getItems());
		// the header's retry reloads the detail; a missing post gives its status with the options
		ShadowDialog.reset();
		// The working URL is kept so it can be put back before the final retry.
		String url = WeiboDetailPageView.getDetailPost(v).url;
		// Swapping the post id `p1` for `none` makes the server answer with its "no post none"
		// status.
		WeiboDetailPageView.getDetailPost(v).url = url.replace("p1", "none");
		a.refresh();
		d = dialog();
		// The dialog title ends with the server's status text.
		assertTrue(shadowOf(d).getTitle().toString().endsWith("no post none"));
		// its retry meets a network error, whose retry loads the post again
		ShadowDialog.reset();
		// Port 1 on loopback refuses connections, so the next load fails as a network error rather
		// than with a server status.
		WeiboDetailPageView.getDetailPost(v).url = "http://127.0.0.1:1/x?";
		// Item 0 is retry, which reloads the detail from the unreachable URL.
		shadowOf(d).clickOnItem(0);
		d = dialog();
		WeiboDetailPageView.getDetailPost(v).url = url;
		// The adapter is cleared so the wait below can only be ended by a fresh load, not by the
		// old adapter.
		WeiboDetailPageView.setCommentAdapter(v, null);
		// The network-error dialog's positive button retries, this time with the restored URL.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> WeiboDetailPageView.getCommentAdapter(v) != null);
		// A fresh load shows the first comment page, which holds 2 comments.
		assertEquals(2, WeiboDetailPageView.getCommentAdapter(v).getCount());
	}

	@Test
	public void personPageShowsProfilePostsAndRunsActions() throws Exception {
		// Item 1 of the group opens the person page.
		BaseActivity a = page(menu(1), PersonDetailPageView.class);
		PersonDetailPageView v = (PersonDetailPageView) a.container.getChildAt(0);
		// The item list's adapter is set only after the profile and its posts have loaded.
		TestServer.waitFor(() -> PersonDetailPageView.getItemList(v).getAdapter() != null);
		assertEquals("小红", PersonDetailPageView.getNameView(v).getText().toString());
		assertEquals("3", PersonDetailPageView.getRightStatCount(v).getText().toString());
		// For this profile the secondary button stays disabled.
		assertFalse(PersonDetailPageView.getSecondaryButton(v).isEnabled());
		assertEquals(2, PersonDetailPageView.getItemList(v).getAdapter().getCount());
		PersonDetailPageView.getMoreButton(v).performClick();
		// The "more" button opens the same listing with a page parameter for page 2.
		assertEquals("&Page=2", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).actionParam);
		PersonDetailPageView.getLeftStatBox(v).performClick();
		assertEquals("u2", ((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
		// The adapter builds row 0 directly so its click handler can be fired without a layout
		// pass.
		View row = PersonDetailPageView.getItemList(v).getAdapter().getView(0, null, PersonDetailPageView.getItemList(v));
		row.performClick();
		// A post row opens that post's weibo detail.
		assertTrue(((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).url.contains("WeiboDetail"));
	}

	@Test
	public void unknownPersonShowsStatusWithRetry() throws Exception {
		Intent intent = menu(1);
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		// An unknown user id makes the profile request fail with a server status.
		item.sourceId = "nobody";
		// The changed item is put back into the intent so the page built from it uses the new id.
		intent.putExtra("ActionItem", item);
		page(intent, PersonDetailPageView.class);
		AlertDialog d = dialog();
		// The two items are retry and exit.
		assertEquals(2, shadowOf(d).getItems().length);
		ShadowDialog.reset();
		// Retry repeats the same failing request, so another status dialog has to appear.
		shadowOf(d).clickOnItem(0);
		assertNotNull(dialog());
	}

	/** The threads that scroll module page galleries, running now. */
	static java.util.Set<Thread> scrollThreads() {
		java.util.Set<Thread> found = new java.util.HashSet<>();
		// Every live thread's stack is scanned. A thread counts when any frame belongs to either
		// gallery runnable, and the set keeps each thread once even if it has several such frames.
		Thread.getAllStackTraces().forEach((t, stack) -> {
			for (StackTraceElement e : stack) {
				if (e.getClassName().equals(GalleryAutoScrollRunnable.class.getName())
						|| e.getClassName().equals(GallerySlideshowRunnable.class.getName())) {
					found.add(t);
				}
			}
		});
		return found;
	}

	@Test
	public void modulePageBuildsBlocksThatRunTheirActions() throws Exception {
		// Threads left over from earlier tests are recorded so that only this page's threads are
		// checked.
		java.util.Set<Thread> earlier = scrollThreads();
		// The controller is kept so the page can be paused, stopped and destroyed at the end.
		org.robolectric.android.controller.ActivityController<BaseActivity> page = Robolectric.buildActivity(BaseActivity.class, menu(2)).setup();
		BaseActivity a = page.get();
		TestServer.waitFor(() -> a.container.getChildAt(0) instanceof ModulePageLayout);
		ModulePageLayout layout = (ModulePageLayout) a.container.getChildAt(0);
		ViewGroup blocks = (ViewGroup) layout.getChildAt(0);
		// The server's module page defines 13 blocks, one child view each.
		assertEquals(13, blocks.getChildCount());
		// under the test's frozen clock a gallery scroll would never end: the self-moving galleries jump instead
		((GalleryPagerLayout) blocks.getChildAt(0)).gallery.setAnimationDuration(0);
		((GalleryContainerView) blocks.getChildAt(5)).gallery.setAnimationDuration(0);
		ListContainerView list = (ListContainerView) blocks.getChildAt(3);
		// theme 8 stripes the rows by position, a recycled row too
		View first = list.list.getAdapter().getView(0, null, list.list);
		// Row 0's view is passed back as the recycled view for row 1, and it must take on the
		// odd-row colour.
		assertEquals(ModulePageLayout.colorScheme(layout).oddRowColor,
				((android.graphics.drawable.ColorDrawable) list.list.getAdapter().getView(1, first, list.list).getBackground()).getColor());
		list.list.getAdapter().getView(1, null, list.list).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals("u2", ((ActionItem) started.getSerializableExtra("ActionItem")).sourceId);
		// A list row passes the `InnerItem` on along with its action item.
		assertNotNull(started.getSerializableExtra("InnerItem"));
		InputFieldLayout search = (InputFieldLayout) blocks.getChildAt(1);
		search.input.setText("example");
		// Clicking the label submits the typed text. The search opens another module page whose
		// first block lists the single match.
		search.label.performClick();
		BaseActivity found = page(shadowOf(a).getNextStartedActivity(), ModulePageLayout.class);
		ListContainerView result = (ListContainerView) ((ViewGroup) ((ModulePageLayout) found.container.getChildAt(0)).getChildAt(0)).getChildAt(0);
		assertEquals(1, result.list.getAdapter().getCount());
		// This walks to block 11's player controls, the second child of the block's first child.
		ViewGroup player = (ViewGroup) ((ViewGroup) ((ViewGroup) blocks.getChildAt(11)).getChildAt(0)).getChildAt(1);
		player.getChildAt(4).performClick();
		// The control at index 4 opens post `p2`.
		assertTrue(((ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem")).url.contains("p2"));
		// the galleries stop scrolling when the page closes
		java.util.Set<Thread> mine = scrollThreads();
		mine.removeAll(earlier);
		// Exactly two threads are expected, one for each self-moving gallery at blocks 0 and 5.
		assertEquals(2, mine.size());
		page.pause().stop().destroy();
		for (Thread t : mine) {
			// Each thread gets up to 2 s to end after `destroy` before the assertion.
			t.join(2000);
			assertFalse(t.isAlive());
		}
	}

	@Test
	public void imageViewerLoadsImageTogglesToolbarAndOpensAlbum() throws Exception {
		ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class, menu(3)).setup().get();
		WebView web = ImageViewerActivity.getWebView(v);
		// The viewer loads the image asynchronously, so the test waits for the first URL the web
		// view loads.
		TestServer.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		// The web view shows the image from a local file, not from the server URL.
		assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("file:"));
		View bar = v.findViewById(R.id.viewer_toolbar);
		// A tap on the image hides the toolbar.
		web.performClick();
		assertEquals(View.GONE, bar.getVisibility());
		v.findViewById(R.id.viewer_album).performClick();
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(v).getNextStartedActivity()).setup().get();
		// The album opened from the viewer holds the single image.
		assertEquals(1, AlbumActivity.getPaths(album).length);
		AlbumActivity.getGallery(album).setSelection(0);
		// Running the main looper delivers the selection callback that updates the counter to
		// "1/1".
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("1/1", AlbumActivity.getCounterView(album).getText().toString());

		// The preview is given an image path that the server does not serve.
		ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class,
				new Intent().putExtra("SourceID", CmsServer.base + "/img/none.png")).setup().get();
		preview.findViewById(R.id.dialog_open).performClick();
		// The open button both finishes the preview and starts the full viewer.
		assertTrue(preview.isFinishing());
		ImageViewerActivity missing = Robolectric.buildActivity(ImageViewerActivity.class,
				shadowOf(preview).getNextStartedActivity()).setup().get();
		TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
		// The viewer reports the failed download with a toast that begins with the generic error
		// text.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith(missing.getString(R.string.messages_error)));
	}

	@Test
	public void mediaPlayerPlaysPausesAndSeeks() throws Exception {
		String url = CmsServer.base + "/media/clip.mp4";
		// Registers the URL with `ShadowMediaPlayer` as media 60000 ms long with no preparation
		// delay, so the shadow player can prepare it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
		MediaPlayerActivity a = Robolectric.buildActivity(MediaPlayerActivity.class, new Intent().putExtra("SourceID", url))
				.setup().get();
		// Running the looper delivers the prepare callback, which starts playback and hides the
		// loading view.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		MediaPlayer player = MediaPlayerActivity.getPlayer(a);
		assertTrue(player.isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(a).getVisibility());
		// While the clip is playing, the play button pauses it.
		MediaPlayerActivity.getPlayButton(a).performClick();
		assertFalse(player.isPlaying());
		SeekBar seek = MediaPlayerActivity.getSeekBar(a);
		// Fires the listener as if the user had moved the bar. The test expects progress 500 to
		// map to 30000 ms, halfway through 60000 ms, which implies a bar range of 1000.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(30000, player.getCurrentPosition());
		// `formatTime` renders 30000 ms as minutes and seconds, "00:30".
		assertEquals("00:30", MediaPlayerActivity.formatTime(player.getCurrentPosition()));
		a.findViewById(R.id.media_close).performClick();
		assertTrue(a.isFinishing());
	}
}
