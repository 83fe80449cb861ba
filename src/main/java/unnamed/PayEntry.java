/*
 * Pairs a trade number with an integer kind. The PaylistActivity argument is accepted but not
 * stored.
 */
package unnamed;

import cn.ralrotra.client2022346.PaylistActivity;

public final class PayEntry {
	  String tradeNo;
	  int kind;

	  public PayEntry(PaylistActivity paramPaylistActivity, String paramString, int paramInt)
	  {
	    this.tradeNo = paramString;
	    this.kind = paramInt;
	  }
}
