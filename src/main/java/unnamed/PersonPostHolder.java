/*
 * Holds the views of one post row on a profile page: the avatar and images, header and time,
 * message texts, post, comment and repost texts, and the body area.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 用户主页的微博行（personitemcontent）的视图。
 */
final class PersonPostHolder {
	ImageView headimage, image, msg_imageView;
	TextView header, time, msg_txt, msg_txt2, postText, commentText, repostText;
	RelativeLayout bodyArea;

	PersonPostHolder(PersonDetailAdapter adapter) {
	}
}
