/*
 * Builds one ImgTxtButton per ActionItem for a CListGridImgTxtView grid. Each button has a 48 dip
 * square icon loaded by the activity's ImageLoader, the action's title, and a
 * GridActionClickListener for the action. Every getView call creates a new button.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.component.ImgTxtButton;
import cn.ralrotra.client2022346.view.CListGridImgTxtView;

import java.util.ArrayList;

/**
 * CListGridImgTxtView 的格子：每个动作一个 ImgTxtButton（图标和标题），点击执行该动作。
 */
public final class ImgTxtGridAdapter extends BaseAdapter {
	final CListGridImgTxtView gridView;
	private BaseActivity activity;
	private ArrayList items;

	public ImgTxtGridAdapter(CListGridImgTxtView gridView, BaseActivity activity, ArrayList items) {
		this.gridView = gridView;
		this.activity = activity;
		this.items = items;
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem actionItem = (ActionItem) items.get(position);
		ImgTxtButton button = new ImgTxtButton(activity);
		// AbsListView.LayoutParams is the type the grid expects for its child views.
		button.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// 48 dip at density 2 gives 96 px. That same size sets the image view's width and height
		// and is passed to buildImageUrl.
		int size = DisplayUtil.dipToPx(activity, 48f);
		button.image.getLayoutParams().width = button.image.getLayoutParams().height = size;
		activity.imageLoader.loadImage(activity, Analytics.buildImageUrl(activity, actionItem.iconUrl, size, size), button.image,
				activity.defaultImage, 0, 0, null, 0);
		button.text.setText(actionItem.title);
		button.setOnClickListener(new GridActionClickListener(this, actionItem));
		return button;
	}
}
