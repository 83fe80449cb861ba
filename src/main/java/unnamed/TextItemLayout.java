/*
 * Builds one text cell of a module from the text item resource, applying the ModuleConfig's column
 * width, line mode, colours and alignment; selected picks the style mode and colour.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.FrameTextView;
import cn.ralrotra.client2022346.component.ModulePageLayout;

public final class TextItemLayout extends LinearLayout
{
  public FrameTextView textView;

  public TextItemLayout(ModulePageLayout layout, Context context, ModuleConfig config, boolean selected)
  {
    super(context);
    inflate(context, R.layout.text_item, this);
    this.textView = findViewById(R.id.text);
    if ((config.columns > 0) && (config.lineMode > 1))
    {
        // Page width less 20 is split over the columns, minus 3 per cell: width 480 with 3 columns
        // gives 460/3-3 = 150 px.
        this.textView.getLayoutParams().width = (-20 + ModulePageLayout.pageWidth(layout)) / config.columns - 3;
      if (config.lineMode == 3)
        this.textView.setSingleLine(true);
    }
    this.textView.applyStyle(config, selected ? 1 : 2, ModulePageLayout.colorScheme(layout));
    if (selected)
      this.textView.setTextColor(config.selectedColor);
    else
      this.textView.setTextColor(config.normalColor);
    this.textView.setTextSize(15.0F);
    this.textView.setPadding(10, 10, 10, 10);
    // Gravity 17 is CENTER, 19 LEFT with CENTER_VERTICAL and 21 RIGHT with CENTER_VERTICAL.
    switch (config.align)
    {
    case 1:
      this.textView.setGravity(17);
      break;
    case 2:
      this.textView.setGravity(19);
      break;
    case 3:
      this.textView.setGravity(21);
      break;
    default:
      break;
    }
  }
}
