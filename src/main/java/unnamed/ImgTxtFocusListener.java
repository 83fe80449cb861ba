/*
 * Switches the mText-tagged label of a view to white when the view gains focus and back to
 * font_gray_50 when it loses it, fetching the label and colour anew each time.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.component.ImgTxtButton;

public final class ImgTxtFocusListener
  implements View.OnFocusChangeListener
{
  public ImgTxtFocusListener(ImgTxtButton paramImgTxtButton)
  {
  }

  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.white));
      return;
    }
    ((TextView)paramView.findViewWithTag("mText")).setTextColor(paramView.getResources().getColor(R.color.font_gray_50));
  }
}
