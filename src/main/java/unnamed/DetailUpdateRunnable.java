/*
 * Applies a loaded WeiboDetailResult to a WeiboDetailPageView. run fills the avatar, name, time,
 * rich text, pictures, quoted source and counts, builds the comment and repost adapters, and wires
 * the clickable areas to this object; it must run on the UI thread because it touches views.
 * onClick runs the reply action, loads the next page on a new thread, or switches the shared list
 * between comments and reposts. run ends by passing the comment area to onClick, so comments show
 * first.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.WeiboDetailPageView;

/**
 * 在界面线程显示微博详情，并处理评论、转发、回复和“更多”的点击。
 */
public final class DetailUpdateRunnable implements Runnable, View.OnClickListener {
	private WeiboDetailPageView view;
	private WeiboDetailResult detail;
	private BaseActivity activity;

	public DetailUpdateRunnable(WeiboDetailPageView view, WeiboDetailResult detail, BaseActivity activity) {
		this.view = view;
		this.detail = detail;
		this.activity = activity;
	}

	@Override
	public void run() {
		// 48 dp converted to pixels is sent as both width and height; at density 2 that is 96 by
		// 96.
		int icon = DisplayUtil.dipToPx(activity, 48);
		activity.imageLoader.loadImage(activity, Analytics.buildImageUrl(activity, detail.avatarUrl, icon, icon),
				WeiboDetailPageView.getAvatarView(view), activity.defaultImage, 0, 0, null, 0);
		WeiboDetailPageView.getNameView(view).setText(detail.nickName);
		WeiboDetailPageView.getTimeView(view).setText(detail.time);
		WeiboDetailPageView.applyRichText(view, detail.segments, view.findViewById(R.id.textViewFeedContent));
		showPicture(detail.picture, WeiboDetailPageView.getPictureView(view));
		// The quoted-post block is hidden when the detail has no source.
		WeiboDetailPageView.getSourceLayout(view).setVisibility(detail.source == null ? View.GONE : View.VISIBLE);
		if (detail.source != null) {
			WeiboDetailPageView.getSourceNameView(view).setText("@" + detail.source.name);
			WeiboDetailPageView.applyRichText(view, detail.source.segments, WeiboDetailPageView.getSourceTextView(view));
			showPicture(detail.source.picture, WeiboDetailPageView.getSourceImageView(view));
		}
		WeiboDetailPageView.getRepostCountView(view).setText(activity.getString(R.string.PersonItemRepostText) + " " + detail.repostCount);
		WeiboDetailPageView.getCommentCountView(view).setText(activity.getString(R.string.PersonItemCommentText) + " " + detail.commentCount);
		WeiboDetailPageView.getLikeCountView(view).setText(activity.getString(R.string.weibo_like) + " " + detail.likeCount);
		WeiboDetailPageView.getViewCountView(view).setText(activity.getString(R.string.weibo_view) + " " + detail.viewCount);

		// Both lists start at page 2 because the detail already carries the first comments and
		// reposts.
		WeiboDetailPageView.setCommentPage(view, 2);
		WeiboDetailPageView.setRepostPage(view, 2);
		// noMore is set when the loaded count reaches the total: 20 comments of 20 shows the end
		// hint, while 20 of 35 offers more.
		WeiboDetailPageView.setCommentAdapter(view, new WeiboListAdapter(activity, detail.comments)).noMore = detail.comments.size() >= detail.commentCount;
		WeiboDetailPageView.setRepostAdapter(view, new WeiboListAdapter(activity, detail.reposts)).noMore = detail.reposts.size() >= detail.repostCount;
		WeiboDetailPageView.getCommentLayout(view).setOnClickListener(this);
		WeiboDetailPageView.getRepostLayout(view).setOnClickListener(this);
		WeiboDetailPageView.getReplyLayout(view).setOnClickListener(this);
		WeiboDetailPageView.getHintView(view).setOnClickListener(this);
		// This selects comment mode, attaches the comment adapter and sets the hint, just as a tap
		// would.
		onClick(WeiboDetailPageView.getCommentLayout(view));
	}

	private void showPicture(String url, ImageView image) {
		// An empty URL hides the image but still passes the URL to loadImage; url must not be
		// null.
		image.setVisibility(url.equals("") ? View.GONE : View.VISIBLE);
		// Pictures are requested at 200 dp square, converted to pixels.
		int size = DisplayUtil.dipToPx(activity, 200);
		activity.imageLoader.loadImage(activity, Analytics.buildImageUrl(activity, url, size, size), image,
				activity.defaultImage, 0, 0, null, 0);
	}

	/** “更多”提示：没有下一页时显示已到底。 */
	static void showHint(WeiboDetailPageView v, WeiboListAdapter adapter) {
		// Also disables the hint at the end, so no further page load can start from it.
		WeiboDetailPageView.getHintView(v).setText(adapter.noMore ? R.string.list_end : R.string.list_btn_more);
		WeiboDetailPageView.getHintView(v).setEnabled(!adapter.noMore);
	}

	@Override
	public void onClick(View v) {
		if (v == WeiboDetailPageView.getReplyLayout(view)) {
			// Nothing happens when the post has no reply action.
			if (detail.post.reply != null) {
				ActionLauncher.runAction(activity, detail.post.reply, null);
			}
		} else if (v == WeiboDetailPageView.getHintView(view)) {
			// The dialog is shown before the thread starts, and the page request runs off the UI
			// thread.
			WeiboDetailPageView.getLoadingDialog(view).show();
			new Thread(WeiboDetailPageView.getShowRunnable(view)).start();
		} else {
			boolean comments = v == WeiboDetailPageView.getCommentLayout(view);
			// Mode 1 means comments and 2 means reposts. Any view other than reply, the hint or
			// the comment area falls into repost mode.
			WeiboDetailPageView.setMode(view, (byte) (comments ? 1 : 2));
			WeiboDetailPageView.setCurrentPost(view, comments ? detail.post.root : detail.post.reposts);
			WeiboListAdapter adapter = comments ? WeiboDetailPageView.getCommentAdapter(view) : WeiboDetailPageView.getRepostAdapter(view);
			// One list view is shared, so switching swaps the adapter and then refreshes the hint
			// for that list.
			WeiboDetailPageView.getCommentListView(view).setAdapter(adapter);
			showHint(view, adapter);
		}
	}
}
