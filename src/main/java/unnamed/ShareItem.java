/*
 * One share target: an icon resource, a label and an integer type that ShareTask sends as
 * sharetype.
 */
package unnamed;

import cn.ralrotra.client2022346.ShareActivity;

public final class ShareItem {
  Integer iconRes;
  String label;
  int type;
  
  public ShareItem(ShareActivity activity, Integer iconRes, String label, int type) {
    this.iconRes = iconRes;
    this.label = label;
    
    this.type = type;
  }
}
