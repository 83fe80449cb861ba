/*
 * Shows module items as image cells of one fixed size. The constructor derives the cell width from
 * the page width and configured column count, and the height from the layout style. getView sizes
 * each new cell once, picks a cover URL for the item and hands it to the page's image loader, and
 * fills the title only for layouts with at most one column.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ModulePageLayout;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter
{
	private ModulePageLayout layout;
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	private ModuleConfig config;
	/**
	 * Column count passed by the caller; it drives title visibility, while the cell width uses
	 * config.columns instead.
	 */
	private int columns = 0;
	
	private int itemWidth;
	private int itemHeight;
	
	public ImageGridAdapter(ModulePageLayout layout, Context context, ArrayList items, int columns, ModuleConfig config)
	{
		this.layout = layout;
		this.items = items;
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); //To get LayoutInflater from specified context
		this.config = config;
		
		// The width splits the page evenly, e.g. a page width of 720 with three configured columns
		// gives 240; zero or fewer columns keep the full width.
		if(config.columns>0)
		{
			this.itemWidth = ModulePageLayout.pageWidth(this.layout) / config.columns;
		}
		else
		{
			this.itemWidth = ModulePageLayout.pageWidth(this.layout);
		}
		
		// Cell height follows the aspect ratio of the layout style
		switch(config.layoutStyle)
		{
			case 0:
			case 5:
				// Integer maths truncates: a width of 240 gives 240000 / 1618 = 148.
				this.itemHeight = (this.itemWidth * 1000) / 1618;
				break;
			case 1:
				this.itemHeight = this.itemWidth;
				break;
			case 2:
				this.itemHeight = (this.itemWidth * 3) / 4;
				break;
			case 3:
				this.itemHeight = this.itemWidth / 2;
				break;
			case 4:
				this.itemHeight = (this.itemWidth * 9) / 16;
				break;
			case 6:
				this.itemHeight = this.itemWidth / 6;
				break;
			case 7:
				this.itemHeight = this.itemWidth / 3;
				break;
			// Any unlisted style gets the same 3:4 height as style 2, e.g. 240 wide gives 180
			// high.
			default:
				this.itemHeight = (this.itemWidth * 3) / 4;
				break;
		}
		
		this.columns = columns;
	}
	
	public final int getCount()
	{
		return this.items.size();
	}
	
	public final Object getItem(int pos)
	{
		return this.items.get(pos);
	}
	
	public final long getItemId(int pos)
	{
		return pos;
	}
	
	public final int getItemWidth()
	{
		return this.itemWidth;
	}

	public final View getView(int pos, View v, ViewGroup parent)
	{
		ModuleItem item = (ModuleItem)this.items.get(pos);
		
		ImageHolder holder;
		View view;
		
		// New cells get their size and title visibility once; reused cells keep whatever they were
		// given when first created.
		if(v == null)
		{
			holder = new ImageHolder();
			view = this.inflater.inflate(R.layout.li_imageblock, null);
			holder.image = view.findViewById(R.id.grid_image);
			holder.image.getLayoutParams().width = this.itemWidth;
			holder.image.getLayoutParams().height = this.itemHeight;
			holder.title = view.findViewById(R.id.title);
			// Columns 0, 1 and 3 show the title unless hideTitle is set, 2 always hides it, and
			// any other count leaves the inflated visibility.
			switch(this.columns)
			{
				case 0:
				case 1:
				case 3:
					if(!this.config.hideTitle)
					{
						holder.title.setVisibility(View.VISIBLE);
						holder.title.getLayoutParams().width = this.itemWidth;
					}
					else
					{
						holder.title.setVisibility(View.GONE);
					}
					break;
				case 2:
					holder.title.setVisibility(View.GONE);
					break;
			}
			view.setTag(holder);
		}
		else
		{
			view = v;
			holder = (ImageHolder)view.getTag();
		}
		
		String coverUrl = "";
		
		// Items of source type 2 that have a server and no cover of their own borrow the server's
		// image URL, or the server's cover URL when it has no image; every other item uses its own
		// cover URL.
		if(item.source.type == 2 && item.source.server!=null && item.coverUrl.equals(""))
		{
			if(item.source.server.image!=null)
			{
				coverUrl = (!item.source.server.image.url.equals("")) ? item.source.server.image.url : "";
			}
			else
			{
				if(!item.source.server.coverUrl.equals(""))
				{
					coverUrl = item.source.server.coverUrl;
				}
			}
		}
		else
		{
			coverUrl = item.coverUrl;
		}
		
		// An empty URL starts no image load and clears the cell's image.
		if(!coverUrl.equals(""))
		{
			ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, 
					Analytics.buildImageUrl(this.context, coverUrl, this.itemWidth, this.itemHeight), holder.image, 
					ModulePageLayout.getDefaultImage(this.layout), 0, 
					0, null, 0);
		}
		else
		{
			holder.image.setImageDrawable(null);
		}
		
		// Title text is only set when at most one column is used, and an empty title hides the
		// view.
		if(this.columns <= 1 && !this.config.hideTitle)
		{
			if(!item.title.equals(""))
			{
				holder.title.setVisibility(View.VISIBLE);
				holder.title.setText(Html.fromHtml(item.title)); //if the item.title has HTML Tags in it
			}
			else
			{
				holder.title.setVisibility(View.GONE);
			}
		}
		return view;
	}
}
