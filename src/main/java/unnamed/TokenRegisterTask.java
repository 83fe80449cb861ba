/*
 * Registers this device's push token and starts the push service that the cpush string selects. In
 * socket mode the token is sent to the server's Bind page when haveSend is false or the stored
 * TSID differs, both are then updated, and TuisongService is started. In http mode CheckNewService
 * is started instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.ralrotra.client2022346.CheckNewService;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.client2022346.main;
import cn.ralrotra.push.TuisongService;

public final class TokenRegisterTask
  implements Runnable
{
  private Context context;

  public TokenRegisterTask(Context context)
  {
    this.context = context;
  }

  public final void run()
  {
    try
    {
      Analytics.log("mSPUtil.getBoolean(haveSend) = " + main.prefs().getBoolean("haveSend"));
      Analytics.log("mSPUtil.getString(TSID) = " + main.prefs().getString("TSID"));
      Analytics.log("TSID = " + main.pushToken);
      // bind the push token on the server when it was not sent yet or has changed
      if (((!main.prefs().getBoolean("haveSend")) || (!main.prefs().getString("TSID").equals(main.pushToken))) && (this.context.getString(R.string.cpush).equals("socket")))
      {
        Analytics.log("sendToken");
        String url = ServerConfig.getServerUrl(this.context, "") + "/apns/Bind." + ServerConfig.pageExtension + "?TOKEN=" + main.pushToken + ServerConfig.getCommonParams(this.context);
        new PasswordResponse(HttpClient.request(this.context, url, 0, false, true));
        // These flags are written only after the request returns, so an exception from it leaves
        // them unchanged.
        main.prefs().putString("TSID", main.pushToken);
        main.prefs().putBoolean("haveSend", true);
      }
      // Each service is started only when no running instance with its class name is found.
      if ((this.context.getString(R.string.cpush).equals("http")) && (!main.isServiceRunning(this.context, "cn.ralrotra.client2022346.CheckNewService")))
        this.context.startService(new Intent(this.context, CheckNewService.class));
      if ((this.context.getString(R.string.cpush).equals("socket")) && (!main.isServiceRunning(this.context, "cn.ralrotra.push.TuisongService")))
        this.context.startService(new Intent(this.context, TuisongService.class));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Clearing both makes the next run send the token again.
      main.prefs().putString("TSID", "");
      main.prefs().putBoolean("haveSend", false);
    }
  }
}
