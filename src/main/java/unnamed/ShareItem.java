package unnamed;

import cn.ralrotra.client2022346.ShareActivity;

public final class ShareItem {
  Integer iconRes;
  String label;
  int type;
  
  public ShareItem(ShareActivity shareactivity, Integer paramInteger, String str, int type) {
    iconRes = paramInteger;
    label = str;
    
    this.type = type;
  }
}
