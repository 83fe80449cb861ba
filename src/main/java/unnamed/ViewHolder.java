package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 列表行的视图：图片查看器的动作行（imageView、textView）与用户主页的微博行。
 */
final class ViewHolder {
	ImageView imageView, headimage, image, msg_imageView;
	TextView textView, header, time, msg_txt, msg_txt2, postText, commentText, repostText;
	RelativeLayout bodyArea;

	ViewHolder(ImageListAdapter adapter) {
	}

	ViewHolder(PersonDetailAdapter adapter, byte b) {
	}
}
