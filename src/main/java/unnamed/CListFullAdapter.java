/*
 * Turns the item list of a CListFullView into rows for its ListView. items holds the list that
 * CListFullView.getItems returns, and CListFullUpdateTask may reassign it before calling
 * notifyDataSetChanged. getView builds one of two rows: a weibo row that is recycled through a
 * CListFullWeiboHolder tag, or a generic row inflated anew on every call. Text is filled through
 * Html.fromHtml and images through the activity's imageLoader. Each click listener gets this
 * adapter and the row's item, so it can reach the activity and the list view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.MyGridImageView;
import cn.ralrotra.client2022346.view.CListFullView;

import java.util.ArrayList;

/**
 * 微博列表适配器
 */
public final class CListFullAdapter extends BaseAdapter {
	/**
	 * 所属的CListFullView
	 */
	final CListFullView listView;
	/**
	 * Read by position and cast to ListItem. A null entry is allowed (see getView). The field is
	 * package-visible, so update code can swap in a new list before notifying.
	 */
	ArrayList items;
	/**
	 * Supplies string resources and the imageLoader, and is the context from which the click
	 * listeners start activities.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	CListFullAdapter(CListFullView listView, BaseActivity activity) {
		super();
		this.listView = listView;
		this.items = CListFullView.getItems(listView);
		this.activity = activity;
		// Inflates every new row, both weibo and generic layouts.
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so ids are not stable: after row 0 is removed, id 1 points to a
		// different item than before.
		return position;
	}

	/**
	 * Items with weibo type 2 use a recycled row keyed by its CListFullWeiboHolder. All other items get a
	 * freshly inflated generic row.
	 */
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		View v;
		CListFullWeiboHolder t;
		// Any non-null entry that is not a ListItem throws ClassCastException here.
		final ListItem mi = (ListItem) items.get(position);
		// A null entry returns the given row unchanged, or an empty row when there is none.
		if (mi == null) {
			return convertView != null ? convertView : inflater.inflate(R.layout.listview_item, null);
		}
		boolean done = false;
		// A null weibo, or weibo type 0, skips the switch. It goes to the generic branch below,
		// which inflates a new row whatever convertView holds.
		if (mi.weibo != null && mi.weibo.type != 0) {
			switch (mi.weibo.type) {
			case 1:
				v = convertView;
				break;
			case 2:
				// Only rows tagged with a CListFullWeiboHolder are reused, since other rows lack these child
				// views.
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof CListFullWeiboHolder) {
					v = convertView;
					t = (CListFullWeiboHolder) v.getTag();
				} else {
					t = new CListFullWeiboHolder(this);
					v = inflater
							.inflate(R.layout.view_list_new_plato_item, null);
					t.iconPic = v
							.findViewById(R.id.listplatoview_icon_pic);
					t.platoPic = v
							.findViewById(R.id.listplatoview_plato_pic);
					t.commentText = v
							.findViewById(R.id.listplatoview_comment_text);
					t.name = v.findViewById(R.id.listplatoview_name);
					t.plato = v.findViewById(R.id.listplatoview_plato);
					t.time = v.findViewById(R.id.listplatoview_time);
					t.source = v.findViewById(R.id.listplatoview_source);
					t.platoLayout = v
							.findViewById(R.id.listplatoview_plato_layout);
					t.platoUser = v
							.findViewById(R.id.listplatoview_plato_user);
					t.platoText = v
							.findViewById(R.id.listplatoview_plato_text);
					t.platoExtraPic = v
							.findViewById(R.id.listplatoview_plato_extra_pic);
					v.setTag(t);
				}
				// Each optional text view is hidden when its string is empty, so a recycled row
				// never keeps text from its earlier item. commentText, name and text must be
				// non-null, because equals is called on them.
				if (!mi.weibo.content.commentText.equals("")) {
					t.commentText.setVisibility(View.VISIBLE);
					t.commentText.setText(Html.fromHtml(mi.weibo.content.commentText));
				} else {
					t.commentText.setVisibility(View.GONE);
				}
				if (!mi.weibo.content.name.equals("")) {
					t.name.setVisibility(View.VISIBLE);
					t.name.setText(Html.fromHtml(mi.weibo.content.name));
				} else {
					t.name.setVisibility(View.GONE);
				}
				if (!mi.weibo.content.text.equals("")) {
					t.plato.setVisibility(View.VISIBLE);
					t.plato.setText(Html.fromHtml(mi.weibo.content.text));
				} else {
					t.plato.setVisibility(View.GONE);
				}
				// Time and source are always shown, each prefixed with a localized label, so they
				// need no visibility reset.
				t.time.setText(activity.getString(R.string.list_text_time)
						+ mi.weibo.content.time);
				t.source.setText(activity.getString(R.string.list_text_source)
						+ mi.weibo.content.source);
				if (!mi.weibo.content.iconUrl.equals("")) {
					t.iconPic.setVisibility(View.VISIBLE);
					// The avatar is requested with both sides set to 32dp converted to pixels.
					int w = DisplayUtil.dipToPx(activity, 32f);
					activity.imageLoader.loadImage(
							activity,
							Analytics.buildImageUrl(activity, mi.weibo.content.iconUrl, w, w), t.iconPic, activity.defaultImage,
							0, 0, null, 0);
				} else {
					t.iconPic.setVisibility(View.GONE);
				}
				// With a retweet, its user and text go inside platoLayout and its picture goes to
				// platoExtraPic, while platoPic is hidden. Without one, the layout is hidden and
				// the weibo's own picture goes to platoPic. Each branch hides the other's views,
				// so a recycled row stays consistent.
				if (mi.weibo.content.retweet != null) {
					t.platoLayout.setVisibility(View.VISIBLE);
					t.platoPic.setVisibility(View.GONE);
					t.platoUser.setText("@" + mi.weibo.content.retweet.user + ":");
					t.platoText.setText(mi.weibo.content.retweet.text);
					if (!mi.weibo.content.retweet.picture.equals("")) {
						t.platoExtraPic.setVisibility(View.VISIBLE);
						// Only the width is given (150dp in pixels); the height is passed as 0.
						int w = DisplayUtil.dipToPx(activity, 150f);
						activity.imageLoader.loadImage(
								activity,
								Analytics.buildImageUrl(activity, mi.weibo.content.retweet.picture, w, 0),
								t.platoExtraPic, activity.defaultImage, 0, 0, null, 0);
						t.platoExtraPic.setClickable(true);
						// A new listener is attached on every bind, so a click opens the picture
						// of the item shown now, not of the row's earlier item.
						t.platoExtraPic.setOnClickListener(new ImageSourceClickListener(this, mi));
					} else {
						t.platoExtraPic.setVisibility(View.GONE);
					}
				} else {
					t.platoLayout.setVisibility(View.GONE);
					if (!mi.weibo.content.picture.equals("")) {
						t.platoPic.setVisibility(View.VISIBLE);
						int w = DisplayUtil.dipToPx(activity, 150f);
						activity.imageLoader.loadImage(
								activity,
								Analytics.buildImageUrl(activity, mi.weibo.content.picture, w, 0),
								t.platoPic, activity.defaultImage, 0, 0, null, 0);
						t.platoPic.setClickable(true);
						t.platoPic.setOnClickListener(new ImageDetailClickListener(this, mi));
					} else {
						t.platoPic.setVisibility(View.GONE);
					}
				}
				done = true;
				break;
			default:
				v = convertView;
				break;
			}
			// Other weibo types leave v as the recycled row, which may be null; the generic row
			// below is inflated for them and styled there.
			if (done) {
				// Weibo rows get one fixed background whatever their position, unlike generic
				// rows, which alternate.
				v.setOnTouchListener(new CommentTouchListener(this));
				v.setBackgroundColor(v.getResources().getColor(
						R.color.listviewColorOddEven));
			}
		} else {
			v = convertView;
		}
		if (!done) {
			Analytics.log("微博列表 view new");
			// Generic rows are never reused: a new layout is inflated on each call, even when
			// convertView is available.
			v = inflater.inflate(R.layout.listview_item, null);
			v.findViewById(R.id.listview_loading)
					.setVisibility(View.GONE);
			v.findViewById(R.id.listview_icon)
					.setVisibility(View.VISIBLE);
			// The icon size is reset to WRAP_CONTENT before loading, so the loaded image sets it.
			// iconUrl must be non-null.
			if (!mi.iconUrl.equals("")) {
				ImageView p = v.findViewById(R.id.listview_icon);
				p.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
				p.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				activity.imageLoader.loadImage(
						activity,
						Analytics.buildImageUrl(activity, mi.iconUrl, 0, 0), p,
						activity.defaultImage, 0, 0, null, 0);
			}
			// The middle image is requested at 90 by 90 and opens the image viewer on click. It is
			// hidden when imageSource is empty.
			if (!mi.imageSource.equals("")) {
				MyGridImageView b = v
						.findViewById(R.id.listview_middle_icon);
				b.setVisibility(View.VISIBLE);
				activity.imageLoader.loadImage(
						activity,
						Analytics.buildImageUrl(activity, mi.imageSource, 90, 90),
						b, activity.defaultImage, 0, 0, null, 0);
				b.setClickable(true);
				b.setOnClickListener(new ListMiddleIconClickListener(this, mi));
			} else {
				v.findViewById(R.id.listview_middle_icon)
						.setVisibility(View.GONE);
			}

			TextView b = v.findViewById(R.id.listview_title);
			b.setVisibility(View.VISIBLE);
			b.setText(Html.fromHtml(mi.title));
			if (mi.subTitle != null && !mi.subTitle.equals("")) {
				b = v.findViewById(R.id.listview_subTitle);
				b.setText(Html.fromHtml(mi.subTitle));
				b.setVisibility(View.VISIBLE);
			} else {
				v.findViewById(R.id.listview_subTitle)
						.setVisibility(View.GONE);
			}
			if (mi.text != null && !mi.text.equals("")) {
				b = v.findViewById(R.id.listview_text);
				b.setText(Html.fromHtml(mi.text));
				b.setVisibility(View.VISIBLE);
			} else {
				v.findViewById(R.id.listview_text)
						.setVisibility(View.GONE);
			}
			// Counts visible actions. More than one shows a menu button, exactly one shows a
			// direct button, and otherwise the button is hidden.
			int count = 0;
			for (int i = 0; i < mi.actions.size(); i++) {
				if (!((ActionItem) mi.actions.get(i)).hidden) {
					count++;
				}
			}
			Button button = v
					.findViewById(R.id.listview_button);
			if (count > 1) {
				button.setVisibility(View.VISIBLE);
				button.setOnClickListener(new ActionMenuClickListener(this, mi));
			} else if (count == 1) {
				int j;
				// Finds the first action not marked hidden. Since count is 1 it is the only one,
				// and break stops the scan there; for example, with hidden, shown, hidden, it
				// picks index 1.
				for (j = 0; j < mi.actions.size(); j++) {
					if (!((ActionItem) mi.actions.get(j)).hidden) {
						button.setVisibility(View.VISIBLE);
						button.setText(((ActionItem) mi.actions.get(j)).label);
						final ActionItem actionItem = ((ActionItem) mi.actions.get(j));
						button.setOnClickListener(new ActionItemClickListener(this, actionItem, mi));
						break;
					}
				}
			} else {
				button.setVisibility(View.GONE);
			}
			v.setOnTouchListener(new CommentTouchListener(this));
			// Odd positions such as 1 and 3 get listviewColorOddEven; even ones such as 0 and 2
			// get listviewColorEvenOdd.
			if (position % 2 == 1) {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.listviewColorOddEven));
			} else {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.listviewColorEvenOdd));
			}
		}
		// When the list view is not loading, a MoreItem row gets the "more" icon, its title and a
		// CListFullViewClickListener in place of the item listener. While loading, the row is left
		// as built above, with no click listener.
		if (mi instanceof MoreItem) {
			if (CListFullView.isLoading(listView)) {
			} else {
				((ImageView) v.findViewById(R.id.listview_icon))
						.setImageResource(R.drawable.morev);
				TextView b = v
						.findViewById(R.id.listview_title);
				b.setVisibility(View.VISIBLE);
				b.setText(Html.fromHtml(mi.title));
				v.findViewById(R.id.listview_subTitle)
						.setVisibility(View.GONE);
				v.setOnClickListener(new CListFullViewClickListener(this));
			}
		} else {
			// Every other row is clickable and opens its own item through
			// CListFullItemClickListener.
			v.setClickable(true);
			v.setOnClickListener(new CListFullItemClickListener(this, mi));
		}
		return v;
	}
}
