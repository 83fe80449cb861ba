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

/**
 * Adapter over ModuleItem rows. Icon size, theme, text color and divider all come from one
 * ModuleConfig.
 */
public final class ListItemAdapter extends BaseAdapter
{
  Context context;
  ModuleConfig config;
  final ModulePageLayout layout;
  private ArrayList items;
  private LayoutInflater inflater;
  private int iconSize;

  public ListItemAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config)
  {
	this.layout = layout;
    this.items = items;
    this.context = context;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.config = config;
    // imageSize 1, 2 and 3 map to 32, 64 and 96 dp. Any other value falls back to 96 dp.
    switch (config.imageSize)
    {
    case 1:
      iconSize = DisplayUtil.dipToPx(this.context, 32.0F);
      return;
    case 2:
      iconSize = DisplayUtil.dipToPx(this.context, 64.0F);
      return;
    case 3:
      iconSize = DisplayUtil.dipToPx(this.context, 96.0F);
      return;
    }
    iconSize = DisplayUtil.dipToPx(this.context, 96.0F);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // Positions double as ids, so an id follows the position, not the item.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ModuleItem localModuleItem = (ModuleItem)this.items.get(paramInt);
    View localView;
    ItemViewHolder localItemViewHolder;
    // A row is reused only if it carries a holder tag. The theme styling below runs only when a
    // row is first inflated; the stripes of themes 8 and 9 are set again on every bind.
    if ((paramView != null) && (paramView.getTag() != null))
    {
      localItemViewHolder = (ItemViewHolder)paramView.getTag();
      localView = paramView;
    }
    else
    {
      // Inflated without a parent, so layout params on the XML root are not applied.
      localView = this.inflater.inflate(R.layout.list_item, null);
      localItemViewHolder = new ItemViewHolder(this, (byte)0);
      localItemViewHolder.title = localView.findViewById(R.id.title);
      localItemViewHolder.image = localView.findViewById(R.id.icon);
      localItemViewHolder.subtitle = localView.findViewById(R.id.subtitle);
      localItemViewHolder.summary = localView.findViewById(R.id.summary);
      // The returned color is used for the title, summary and subtitle below.
      int color = ModulePageLayout.applyItemStyle(this.layout, localView, this.config.theme);
      localItemViewHolder.title.setTextColor(color);
      localItemViewHolder.summary.setTextColor(color);
      localItemViewHolder.subtitle.setTextColor(color);
      // highlight 0 leaves the divider as the layout has it. 1 uses the highlight divider color;
      // any other value uses the plain one.
      if (this.config.highlight != 0)
      {
        localItemViewHolder.divider = localView.findViewById(R.id.divider);
        localItemViewHolder.divider.setVisibility(View.VISIBLE);
        if (this.config.highlight == 1)
          localItemViewHolder.divider.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).highlightDividerColor);
        else
          localItemViewHolder.divider.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).dividerColor);
      }
      localView.setTag(localItemViewHolder);
    }
    // themes 8 and 9 alternate the row background by position, on every bind
    if (this.config.theme > 7)
    {
      if (this.config.theme == 8)
      {
        if (paramInt % 2 == 0)
          localView.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).evenRowColor);
        else
          localView.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).oddRowColor);
      }
      else if (this.config.theme == 9)
      {
        if (paramInt % 2 == 0)
          localView.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).altEvenRowColor);
        else
          localView.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).altOddRowColor);
      }
    }
    // The bottom area is hidden on every bind.
    localView.findViewById(R.id.bottom).setVisibility(View.GONE);
    // imageUrl must not be null. An empty string hides the icon; otherwise the image is requested
    // at the icon's pixel size.
    if (!localModuleItem.imageUrl.equals(""))
    {
      localItemViewHolder.image.setVisibility(View.VISIBLE);
      localItemViewHolder.image.getLayoutParams().width = iconSize;
      localItemViewHolder.image.getLayoutParams().height = iconSize;
      ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, Analytics.buildImageUrl(this.context, localModuleItem.imageUrl, iconSize, iconSize), localItemViewHolder.image, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);
    }
    else
    {
      localItemViewHolder.image.setVisibility(View.GONE);
    }
    localItemViewHolder.title.setVisibility(View.VISIBLE);
    localItemViewHolder.title.setText(Html.fromHtml(localModuleItem.title));
    if ((localModuleItem.summary != null) && (!localModuleItem.summary.equals("")))
    {
      localItemViewHolder.title.setMinLines(0);
      localItemViewHolder.summary.setText(Html.fromHtml(localModuleItem.summary));
      localItemViewHolder.summary.setVisibility(View.VISIBLE);
    }
    else
    {
      // Without a summary, the title reserves at least two lines.
      localItemViewHolder.title.setMinLines(2);
      localItemViewHolder.summary.setVisibility(View.GONE);
    }
    if ((localModuleItem.subtitle != null) && (!localModuleItem.subtitle.equals("")))
    {
      localItemViewHolder.subtitle.setText(Html.fromHtml(localModuleItem.subtitle));
      localItemViewHolder.subtitle.setVisibility(View.VISIBLE);
    }
    else
    {
      localItemViewHolder.subtitle.setVisibility(View.GONE);
    }
    // Listeners are set again on every bind, so a recycled row acts on its current position and
    // item.
    localView.setClickable(true);
    localView.setOnTouchListener(new ItemTouchListener(this, paramInt));
    localView.setOnClickListener(new ModulePlayAllClickListener(this.layout, localModuleItem));
    return localView;
  }
}
