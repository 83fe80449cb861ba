/*
 * Runs a share request on a worker thread, guarded by the activity's submitting flag. It builds a
 * URL from the action item, title, share type, image URL, description and common parameters, then
 * stores the parsed reply on the activity. On success it opens BaseActivity with the result,
 * dismisses the dialog and finishes. On a failure status or an exception it clears the flag and
 * posts a message runnable to the activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2022346.BaseActivity;
import cn.ralrotra.client2022346.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
    final ShareItemClickListener clickListener;
    private int index;
    
    ShareTask(ShareItemClickListener shareitemclicklistener, int i) {
      super();
      clickListener = shareitemclicklistener;
      
      index = i;
    }
    @Override
    public final void run() {
      try {
        // The flag blocks overlapping requests; it is set before any work and cleared only on a
        // failure status or an exception.
        if (!ShareActivity.isSubmitting(clickListener.activity)) {
          ShareActivity.setSubmitting(clickListener.activity, true);
          ShareActivity shareactivity = clickListener.activity;
          Context context = clickListener.activity.getBaseContext();
          // The action item is sent in its parameter-string form.
          String uuid = ShareActivity.getActionItem(clickListener.activity).toParamString();
          String title = ShareActivity.getShareTitle(clickListener.activity);
          int shareType = ((ShareItem) ShareActivity.getShareItems(clickListener.activity).get(index)).type;
          String imgUrl = ShareActivity.getImageUrl(clickListener.activity);
          String description = ShareActivity.getDescription(clickListener.activity);
          
          StringBuilder builder = new StringBuilder();
          String baseUrl = ServerConfig.getServerUrl(context, "");
          builder.append(baseUrl);
          
          builder.append("/content/share2aiidnew." + ServerConfig.pageExtension);
          builder.append("?ActionItem=");
          // Every string value is URL-encoded before it is appended; shareType is an int and goes
          // in as it is.
          String encodedUuid = URLEncoder.encode(uuid);
          builder.append(encodedUuid);
          builder.append("&title=");
          String encodedTitle = URLEncoder.encode(title);
          builder.append(encodedTitle);
          builder.append("&sharetype=");
          builder.append(shareType);
          builder.append("&imgurl=");
          builder.append(URLEncoder.encode(imgUrl));
          builder.append("&description=");
          String encodedDescription = URLEncoder.encode(description);
          builder.append(encodedDescription);
          builder.append(ServerConfig.getCommonParams(context));
          
          String url = builder.toString();
          
          String resultJson = HttpClient.request(context, url, 0, true, false);
          ShareResultHolder showList = new ShareResultHolder(resultJson);
          // Stored on the activity so the checks below and ShareSuccessRunnable read the same
          // result.
          ShareActivity.setFormShowList(shareactivity, showList);
          if (ShareActivity.getFormShowList(clickListener.activity).status.success) {
            Intent intent = new Intent(clickListener.activity.getBaseContext(), BaseActivity.class);
            ActionItem item = new ActionItem();
            // The launched screen receives actionType 3, with the share result and the share type
            // as separate extras.
            item.actionType = 3;
            intent.putExtra("ActionItem", item);
            intent.putExtra("ApiFormShowList", ShareActivity.getFormShowList(clickListener.activity));
            intent.putExtra("ShareType", ((ShareItem) ShareActivity.getShareItems(clickListener.activity).get(index)).type);
            clickListener.activity.startActivity(intent);
            // Dismissed after the next screen is started and before this activity finishes.
            ShareActivity.getProgressDialog(clickListener.activity).dismiss();
            clickListener.activity.finish();
          } else {
            // Clearing the flag lets the user try another target after a rejected share.
            ShareActivity.setSubmitting(clickListener.activity, false);
            ShareActivity.getHandler(clickListener.activity).post(new ShareSuccessRunnable(this));
          }
        }
      } catch (Exception e) {
        // The dialog is dismissed and the flag cleared before the error is posted, so the screen
        // accepts taps again.
        ShareActivity.getProgressDialog(clickListener.activity).dismiss();
        ShareActivity.setSubmitting(clickListener.activity, false);
        // The message is posted to the handler because this code runs on a worker thread.
        ShareActivity.getHandler(clickListener.activity).post(new ShareErrorRunnable(this, e));
        e.printStackTrace();
      }
    }
}
