/*
 * Supplies the rows of a module list from a list of ModuleItem objects. Each row shows an optional
 * icon, an HTML title and an optional HTML subtitle and summary, styled by the module's theme,
 * divider and image size settings. Child views are cached in an ItemViewHolder stored as the row's
 * tag, and every bind attaches a new ItemTouchListener for press colours and a
 * ModulePlayAllClickListener for the item.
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

public final class ListItemAdapter extends BaseAdapter
{
  Context context;
  /**
   * Read by ItemTouchListener, which restyles rows with the same theme on release.
   */
  ModuleConfig config;
  final ModulePageLayout layout;
  private ArrayList items;
  private LayoutInflater inflater;
  /**
   * Icon edge in pixels, fixed in the constructor from config.imageSize and used for the view size
   * and the image request.
   */
  private int iconSize;

  public ListItemAdapter(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig config)
  {
	this.layout = layout;
    this.items = items;
    this.context = context;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
    this.config = config;
    // imageSize 1, 2 and 3 give 32, 64 and 96 dp; any other value falls out of the switch to 96
    // dp.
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

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ModuleItem item = (ModuleItem)this.items.get(position);
    View row;
    ItemViewHolder holder;
    // A row is reused only if it carries a holder tag. The theme styling below runs only when a
    // row is first inflated; the stripes of themes 8 and 9 are set again on every bind.
    if ((convertView != null) && (convertView.getTag() != null))
    {
      holder = (ItemViewHolder)convertView.getTag();
      row = convertView;
    }
    else
    {
      // Inflated with no parent, so the root's layout attributes from the XML are not applied to
      // the row.
      row = this.inflater.inflate(R.layout.list_item, null);
      holder = new ItemViewHolder();
      holder.title = row.findViewById(R.id.title);
      holder.image = row.findViewById(R.id.icon);
      holder.subtitle = row.findViewById(R.id.subtitle);
      holder.summary = row.findViewById(R.id.summary);
      // applyItemStyle styles the row for the theme and returns the colour used for all three
      // texts.
      int color = ModulePageLayout.applyItemStyle(this.layout, row, this.config.theme);
      holder.title.setTextColor(color);
      holder.summary.setTextColor(color);
      holder.subtitle.setTextColor(color);
      // highlight 0 leaves the divider as the layout has it; 1 uses the highlight divider colour,
      // any other value the plain one.
      if (this.config.highlight != 0)
      {
        holder.divider = row.findViewById(R.id.divider);
        holder.divider.setVisibility(View.VISIBLE);
        if (this.config.highlight == 1)
          holder.divider.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).highlightDividerColor);
        else
          holder.divider.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).dividerColor);
      }
      row.setTag(holder);
    }
    // themes 8 and 9 alternate the row background by position, on every bind
    if (this.config.theme > 7)
    {
      if (this.config.theme == 8)
      {
        if (position % 2 == 0)
          row.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).evenRowColor);
        else
          row.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).oddRowColor);
      }
      else if (this.config.theme == 9)
      {
        if (position % 2 == 0)
          row.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).altEvenRowColor);
        else
          row.setBackgroundColor(ModulePageLayout.colorScheme(this.layout).altOddRowColor);
      }
    }
    // The bottom part of list_item is hidden for every item.
    row.findViewById(R.id.bottom).setVisibility(View.GONE);
    // imageUrl must be non-null since equals is called on it; an empty string hides the icon.
    if (!item.imageUrl.equals(""))
    {
      holder.image.setVisibility(View.VISIBLE);
      holder.image.getLayoutParams().width = iconSize;
      holder.image.getLayoutParams().height = iconSize;
      ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, Analytics.buildImageUrl(this.context, item.imageUrl, iconSize, iconSize), holder.image, ModulePageLayout.getDefaultImage(this.layout), 0, 0, null, 0);
    }
    else
    {
      holder.image.setVisibility(View.GONE);
    }
    holder.title.setVisibility(View.VISIBLE);
    holder.title.setText(Html.fromHtml(item.title));
    // Both branches set minLines and visibility because a recycled row still holds the values of
    // its previous item.
    if ((item.summary != null) && (!item.summary.equals("")))
    {
      holder.title.setMinLines(0);
      holder.summary.setText(Html.fromHtml(item.summary));
      holder.summary.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.title.setMinLines(2);
      holder.summary.setVisibility(View.GONE);
    }
    if ((item.subtitle != null) && (!item.subtitle.equals("")))
    {
      holder.subtitle.setText(Html.fromHtml(item.subtitle));
      holder.subtitle.setVisibility(View.VISIBLE);
    }
    else
    {
      holder.subtitle.setVisibility(View.GONE);
    }
    row.setClickable(true);
    // Listeners are replaced on each bind so a recycled row reports its current position and item.
    row.setOnTouchListener(new ItemTouchListener(this, position));
    row.setOnClickListener(new ModulePlayAllClickListener(this.layout, item));
    return row;
  }
}
