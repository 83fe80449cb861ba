/*
 * Shares a webpage link to WeChat from doInBackground: it builds a webpage message with title and
 * description, adds a thumbnail when an image URL is given, and sends the request through the
 * application's shared wxApi. Any exception along the way is printed and the share is dropped.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2022346.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class ShareWebpageTask extends AsyncTask
{
  private String description;
  private String imageUrl;
  private String pageUrl;
  private boolean toTimeline;
  private String title;

  public ShareWebpageTask(String imageUrl, String pageUrl, String description, String title, boolean toTimeline)
  {
    this.imageUrl = imageUrl;
    this.pageUrl = pageUrl;
    this.description = description;
    this.title = title;
    this.toTimeline = toTimeline;
  }

  protected final Object doInBackground(Object[] params)
  {
    try
    {
      WXWebpageObject localWXWebpageObject = new WXWebpageObject();
      localWXWebpageObject.webpageUrl = this.pageUrl;
      WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
      localWXMediaMessage.title = this.title;
      localWXMediaMessage.description = this.description;
      // A null or empty imageUrl sends the message with no thumbnail.
      if ((this.imageUrl != null) && (!this.imageUrl.equals("")))
      {
        // thumbnail is downloaded and scaled to 100x100
        InputStream localInputStream = new URL(this.imageUrl).openStream();
        Bitmap localBitmap1;
        try
        {
          localBitmap1 = BitmapFactory.decodeStream(localInputStream);
        }
        finally
        {
          localInputStream.close();
        }
        // Scaled without keeping the aspect ratio, so non-square images are stretched.
        Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, 100, 100, true);
        localBitmap1.recycle();
        localWXMediaMessage.thumbData = DisplayUtil.bitmapToBytes(localBitmap2, true);
      }
      SendMessageToWX.Req localReq = new SendMessageToWX.Req();
      String str;
      // The literal is never null, so the transaction id is "webpage" followed by the current time
      // in milliseconds.
      if ("webpage" == null)
        str = String.valueOf(System.currentTimeMillis());
      else
        str = "webpage" + System.currentTimeMillis();
      localReq.transaction = str;
      localReq.message = localWXMediaMessage;
      // Scene 1 is the SDK's timeline scene and 0 its chat session scene.
      localReq.scene = (this.toTimeline ? 1 : 0);
      MyApplication.wxApi.sendReq(localReq);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // False is returned whether or not the send succeeded.
    return false;
  }
}
