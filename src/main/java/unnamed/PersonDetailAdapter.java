/*
 * Binds a list of FeedItem posts to rows on a person's detail page. getView either reuses a row
 * tagged with a PersonPostHolder or inflates a new one, then fills in avatar, nickname, date and
 * text. The row shows the post's own image if there is one, otherwise a repost block, otherwise
 * neither. Images load through the activity's imageLoader at sizes taken from DisplayUtil, and
 * each bind attaches fresh touch and click listeners for the current post. ImageOpenListener and
 * QuoteImageOpenListener read the activity field to start the image viewer.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * 用户详情页列表Adapter
 */
public final class PersonDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;//An Inflater to convert the XML to a view
		
	//The list of posts on the current list page
	private ArrayList items;
	
	//Reference to the hosting activity
	BaseActivity activity;
	
	/**
	 * 构造器
	 * @param activity 活动
	 * @param items 包含微薄内容的列表
	 */
	PersonDetailAdapter(PersonDetailPageView pageView, BaseActivity activity, ArrayList items) {
		this.items = items;
	    this.activity = activity;
	    // The inflater comes from the activity, so inflated rows use the activity's context.
	    this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public final int getCount() {
        return items.size();
    }
	
	@Override
	public final Object getItem(int i) {
        // Returns the raw list element. getView casts it to FeedItem, so the list may hold only
        // FeedItem objects or null.
        return items.get(i);
    }
	
	@Override
	public final long getItemId(int i) {
	        // The position doubles as the id, so an item's id changes if items are inserted or
	        // removed before it.
	        return i;
	}
	
	@Override
	public final View getView(int position, View row, ViewGroup parent) {
		FeedItem post = (FeedItem)items.get(position);
		PersonPostHolder holder;
		// A null entry binds nothing and returns the incoming row unchanged; that row is null when
		// nothing was recycled.
		if (post == null) return row;
		// Only a row tagged with a PersonPostHolder is reused; any other recycled view is replaced by a
		// fresh inflation.
		if ((row == null) || (row.getTag() == null) || !(row.getTag() instanceof PersonPostHolder)) {
			holder = new PersonPostHolder(this);
			row = inflater.inflate(R.layout.personitemcontent, null);
			holder.headimage = row.findViewById(R.id.MasterAvatar);
			holder.header = row.findViewById(R.id.MasterNickName);
			holder.time = row.findViewById(R.id.PostDate);
			holder.image = row.findViewById(R.id.PostImage);	
			holder.bodyArea = row.findViewById(R.id.PostBody);
			holder.msg_txt = row.findViewById(R.id.TxtMsg);
    		holder.msg_txt2 = row.findViewById(R.id.TxtMsg2);
    		holder.msg_imageView = row.findViewById(R.id.ImageView01);
    		holder.postText = row.findViewById(R.id.PostText);
    		holder.commentText = row.findViewById(R.id.CommentText);
			holder.repostText = row.findViewById(R.id.RepostText);
    		row.setTag(holder);		
		}
		else {
			holder = (PersonPostHolder)row.getTag();
		}
		//Set the avatar for the post if it exists			
		if (!post.avatarUrl.equals("")) {
			holder.headimage.setVisibility(View.VISIBLE);
			// Avatars are requested as squares of the pixel size for 32 dip; the images below use
			// 150 dip.
			int iconSize = DisplayUtil.dipToPx(activity, 32);
			activity.imageLoader.loadImage(activity, Analytics.buildImageUrl(activity, post.avatarUrl, iconSize, iconSize), holder.headimage, activity.defaultImage, 0,0,null,0);
		} else {
			holder.headimage.setVisibility(View.GONE);
		}
		if (!post.nickName.equals("")) {
			holder.header.setVisibility(View.VISIBLE);
			holder.header.setText(post.nickName);
		} else {
			holder.header.setVisibility(View.GONE);
		}
		if (!post.postDate.equals("")) {
			holder.time.setVisibility(View.VISIBLE);
			holder.time.setText(post.postDate);
		} else {
			holder.time.setVisibility(View.GONE);
		}
		// The post's own image takes priority: when it is present, the repost body stays hidden
		// even if repost is set.
		if(!post.imageUrl.equals("")) {
			holder.image.setVisibility(View.VISIBLE);
			holder.bodyArea.setVisibility(View.GONE);
			int picSize = DisplayUtil.dipToPx(activity, 150);
			activity.imageLoader.loadImage(activity, Analytics.buildImageUrl(activity, post.imageUrl, picSize, picSize), holder.image,
				activity.defaultImage, 0,0,null, 0);
			holder.image.setOnClickListener(new ImageOpenListener(this, post));
		} else {
			if(post.repost == null) {
				holder.bodyArea.setVisibility(View.GONE);
				holder.image.setVisibility(View.GONE);
			} else {
				holder.bodyArea.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
				if(post.repost != null) {
					RepostItem repost = post.repost;
					if(!repost.msgText.equals("")) {
						holder.msg_txt.setVisibility(View.VISIBLE);
						holder.msg_txt.setText(repost.msgText);
					} else {
						holder.msg_txt.setVisibility(View.GONE);
					}
					if(!repost.msgText2.equals("")) {
						holder.msg_txt2.setVisibility(View.VISIBLE);
						holder.msg_txt2.setText(repost.msgText2);
					}else {
						holder.msg_txt2.setVisibility(View.GONE);
					}
					if(!repost.imageUrl.equals("")) {
						holder.msg_imageView.setVisibility(View.VISIBLE);
						int picSize = DisplayUtil.dipToPx(activity, 150);
						activity.imageLoader.loadImage(activity, Analytics.buildImageUrl(activity, repost.imageUrl, picSize, picSize), 
								holder.msg_imageView, activity.defaultImage, 0,0,null, 0);
						holder.msg_imageView.setOnClickListener(new QuoteImageOpenListener(this, repost));
					} else {
						holder.msg_imageView.setVisibility(View.GONE);
					}
					// Each count is appended directly after its localized prefix; this code adds
					// no separator.
					holder.commentText.setText(activity.getString(R.string.PersonItemCommentText)+repost.commentCount);
					holder.repostText.setText(activity.getString(R.string.PersonItemRepostText)+repost.repostCount);
				} 
			}
		}
		if (!post.content.equals("")) {
			holder.postText.setVisibility(View.VISIBLE);
			holder.postText.setText(post.content);
		} else {
			holder.postText.setVisibility(View.GONE);
		}
		// Listeners are replaced on every bind, so a reused row never acts on a post it showed
		// earlier.
		row.setOnTouchListener(new PersonItemTouchListener(this));
		row.setBackgroundColor(row.getResources().getColor(R.color.OBVTransparentBackground));
		row.setClickable(true);
		row.setOnClickListener(new PersonItemClickListener(this, post));
		return row;
	}//end getView
	
}
