/*
 * Feeds the option rows of OptionListActivity. Each row shows the item's title and an icon picked
 * by its position, and gets a click listener chosen by the item's value plus a touch listener
 * bound to its position. Rows are recycled through a MenuItemHolder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.OptionListActivity;
import cn.ralrotra.client2022346.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	final OptionListActivity activity;
	
	/**
	 * The empty list here is replaced by the constructor's argument, which is stored as given.
	 */
	ArrayList items = new ArrayList();
	
	private LayoutInflater inflater;
	
	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
	{
		this.activity = activity;
		
		this.items = items;
		
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final int getCount()
	{
		return this.items.size();
	}
	
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}
	
	/**
	 * Ids are the items' values, not positions, so two items with the same value share an id.
	 */
	public final long getItemId(int position)
	{
		OptionItem i = (OptionItem)this.items.get(position);
		return i.value;
	}
	
	public final View getView(int position, View convertView, final ViewGroup parent)
	{
		View view = convertView;
		
		OptionItem item = (OptionItem)this.items.get(position);
		
		if(item==null)
		{
			return view;
		}
		
		MenuItemHolder holder;
    	// A recycled view without a holder tag is treated as absent, and a fresh row is inflated.
    	if (view != null && view.getTag() != null)
    	{
    		holder = (MenuItemHolder) view.getTag();
    	}
    	else
    	{
    		holder = new MenuItemHolder(this);
			view = inflater.inflate(R.layout.menu_item, null);
			holder.title = view.findViewById(R.id.title);
			holder.icon = view.findViewById(R.id.grid_image);
			view.setTag(holder);
    	}
    	
    	holder.title.setText(item.title);
    	
    	// The drawable is looked up by the name icon_menu plus the position, e.g. row 2 asks for
    	// icon_menu2, so icons follow row order rather than value.
    	holder.icon.setImageResource(DisplayUtil.getDrawableId(this.activity, "icon_menu" + position));
    	
    	View.OnClickListener listener = null;
    	
    	// Values 1 to 6 each map to one listener class; any other value gets no click listener set
    	// here.
    	switch(item.value)
    	{
	    	case 1:
	    		listener = new AccountOptionClickListener(this);
	    		break;
	    	case 2:
	    		listener = new SettingsClickListener(this);
	    		break;
	    	case 3:
	    		listener = new UpdateOptionClickListener(this);
				break;
	    	case 4:
	    		listener = new AboutOptionClickListener(this);
				break;
	    	case 5:
	    		listener = new MainScreenOptionClickListener(this);
				break;
	    	case 6:
	    		listener = new ExitOptionClickListener(this);
				break;
    	}
    	
    	if(listener!=null)
    	{
    		view.setOnClickListener(listener);
    	}
    	
    	view.setOnTouchListener(new OptionTouchListener(this, position));
		
    	this.activity.menuButton.setBackgroundResource(R.drawable.btn_plus);
		
		return view;
	}
}
