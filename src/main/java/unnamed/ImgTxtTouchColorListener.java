/*
 * Gives touch feedback on the mText-tagged label of the touched view: white on press, gray on
 * release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ImgTxtButton;

public final class ImgTxtTouchColorListener
  implements View.OnTouchListener
{
  public ImgTxtTouchColorListener(ImgTxtButton paramImgTxtButton)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Action 0 is ACTION_DOWN and 1 is ACTION_UP; moves and other actions leave the colour
    // unchanged.
    if (paramMotionEvent.getAction() == 0)
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.white));
    else if (paramMotionEvent.getAction() == 1)
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.font_gray_50));
    // Returning false leaves the event unconsumed, so the view's own click handling still runs.
    return false;
  }
}
