/*
 * Adapter for the image viewer's action list, turning each ActionItem into a row with an icon and
 * a label inflated from imageviewer_action. buttonType 100 makes a home row that returns to the
 * main screen through MainLaunchListener. buttonType 105 makes a reload row that runs
 * LoadImageListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.ImageViewerActivity;
import cn.ralrotra.client2022346.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
	/**
	 * Package-visible, like activity, because the row click listeners reach the context and
	 * activity through the adapter.
	 */
	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	final ImageViewerActivity activity;
	
	public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items)
	{
	    this.activity = activity;
	    this.context = context;
	    this.items = items;
	    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position is used as the id, so an id refers to a slot in the list rather than to a
		// particular item.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageActionHolder holder;
		
		// A recycled view is reused only if its tag is an ImageActionHolder; otherwise a new row
		// is inflated and its holder is cached in the tag.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageActionHolder))
		{
			holder = new ImageActionHolder(this);
			convertView = inflater.inflate(R.layout.imageviewer_action, null);
			holder.imageView = convertView.findViewById(R.id.action_image);
			holder.textView = convertView.findViewById(R.id.action_text);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ImageActionHolder) convertView.getTag();
		}
		
		// The cast means items must contain only ActionItem objects.
		ActionItem item = (ActionItem) items.get(position);
		
		switch(item.buttonType)
		{
		case 100:
			holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.actionbar_home));
			holder.textView.setText(activity.getResources().getString(R.string.actionbar_main_page));
			convertView.setOnClickListener(new MainLaunchListener(this));
			break;
		case 105:
			holder.imageView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.actionbar_refresh));
			holder.textView.setText(activity.getResources().getString(R.string.actionbar_reload));
			convertView.setOnClickListener(new LoadImageListener(this));
			break;
		default:
			break;
		}
		
		return convertView;
	}
}
