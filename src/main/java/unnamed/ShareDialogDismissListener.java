/*
 * Dialog button handler whose click takes no action of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2022346.ShareActivity;

public final class ShareDialogDismissListener implements DialogInterface.OnClickListener {
  public ShareDialogDismissListener(ShareActivity shareactivity) {}
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
