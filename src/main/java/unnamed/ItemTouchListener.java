/*
 * Gives one ListItemAdapter row its press colour: down paints the touch colour, and any action but
 * down or move restores the row, reapplying the theme style and, for themes 8 and 9, the stripe
 * colour of its position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ModulePageLayout;

final class ItemTouchListener
  implements View.OnTouchListener
{
  private ListItemAdapter adapter;
  /**
   * Row index captured when getView bound the row; its parity picks the stripe colour, e.g.
   * position 3 under theme 8 takes oddRowColor.
   */
  private int position;

  ItemTouchListener(ListItemAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // MOVE is skipped, so the pressed color stays while the finger drags.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      view.setBackgroundColor(view.getResources().getColor(R.color.touch_color));
    }
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
    {
      // restore the row's normal background once the touch ends
      if (this.adapter.config.theme != 0)
        view.setBackgroundColor(view.getResources().getColor(R.color.touch_color_def));
      // Reapplies the theme styling over the default colour; the text colour it returns is not
      // needed here.
      ModulePageLayout.applyItemStyle(this.adapter.layout, view, this.adapter.config.theme);
      if (this.adapter.config.theme > 7)
      {
        if (this.adapter.config.theme == 8)
        {
          if (this.position % 2 == 0)
            view.setBackgroundColor(ModulePageLayout.colorScheme(this.adapter.layout).evenRowColor);
          else
            view.setBackgroundColor(ModulePageLayout.colorScheme(this.adapter.layout).oddRowColor);
        }
        else if (this.adapter.config.theme == 9)
        {
          if (this.position % 2 == 0)
            view.setBackgroundColor(ModulePageLayout.colorScheme(this.adapter.layout).altEvenRowColor);
          else
            view.setBackgroundColor(ModulePageLayout.colorScheme(this.adapter.layout).altOddRowColor);
        }
      }
    }
    // False leaves the event to the row's click listener.
    return false;
  }
}
