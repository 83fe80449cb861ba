/*
 * Has no state and no behaviour, and its constructor ignores the activity it is given.
 */
package unnamed;

import cn.ralrotra.client2022346.HtmlModeActivity;

public final class HtmlModeStarter  
{

	public HtmlModeStarter(HtmlModeActivity ctx)
  {
  }
}
