/*
 * Lists the comment or repost FeedItems of a post detail page. getView reuses or inflates a
 * list_item row and starts loading the author's avatar as a square. It then fills the title,
 * subtitle and summary with the nickname, date and content.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;

import java.util.ArrayList;

/**
 * 微博详情页的评论或转发列表（FeedItem）：头像、昵称、时间和内容。
 */
public final class WeiboListAdapter extends BaseAdapter {
	private BaseActivity activity;
	/**
	 * Public so that paging code can append to it in place and then call notifyDataSetChanged.
	 */
	public ArrayList items;
	/** 为真时没有下一页。 */
	public boolean noMore;

	public WeiboListAdapter(BaseActivity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// IDs follow the position, not the identity of the item.
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		FeedItem item = (FeedItem) items.get(position);
		if (row == null) {
			row = View.inflate(activity, R.layout.list_item, null);
		}
		// Converted once per row and passed as both the width and height of the requested avatar
		// image.
		int size = DisplayUtil.dipToPx(activity, 32);
		activity.imageLoader.loadImage(activity, Analytics.buildImageUrl(activity, item.avatarUrl, size, size),
				row.findViewById(R.id.icon), activity.defaultImage, 0, 0, null, 0);
		((TextView) row.findViewById(R.id.title)).setText(item.nickName);
		((TextView) row.findViewById(R.id.subtitle)).setText(item.postDate);
		((TextView) row.findViewById(R.id.summary)).setText(item.content);
		return row;
	}
}
