/*
 * Requests payment data for PaylistActivity in the background. doInBackground builds the PayGet
 * URL from the ActionItem, fetches it through HttpClient.request, stores the parsed PayResponse on
 * the activity and returns its success flag. On success, onPostExecute starts payType 1 through
 * PayLauncher, whose outcome comes back through the activity's result handler, or payType 2
 * through PayPluginLauncher. A false result or any other pay type leaves the activity untouched.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2022346.PaylistActivity;

public final class PaymentTask extends AsyncTask
{
	final PaylistActivity activity;
    private ActionItem payInfo;
    private Context context;
    private int payType;

    public PaymentTask(PaylistActivity paylistactivity, ActionItem actionItem, Context context, int payType)
    {
        activity = paylistactivity;
        payInfo = actionItem;
        this.context = context;
        this.payType = payType;
    }
    
    @Override
	protected final Object doInBackground(Object aobj[])
    {
    	return requestPayment();
    }

    @Override
	protected final void onPostExecute(Object paramObject)
    {
    	String str;
    	
      // requestPayment returns FALSE after any exception, so false here covers both a refused
      // request and a network or parse failure.
      if (((Boolean)paramObject).booleanValue())
        try{
      		switch (this.payType)
      		{
          	case 1:
          		// When pay returns true, the current progress dialog is replaced by a new one,
          		// which PaymentResultHandler dismisses when message 1 arrives.
          		if (new PayLauncher().pay(PaylistActivity.getPayResponse(activity).tradeNo, PaylistActivity.getResultHandler(activity), 1, activity)){
          			activity.dismissProgress();
              			PaylistActivity.setProgressDialog(activity, Analytics.showProgressDialog(activity, null, activity.getString(2131165252), false));
                  		}
          		break;
          	case 2:
          		activity.dismissProgress();
          	    str = PaylistActivity.getPayResponse(activity).tradeNo;
          	    // A non-zero return from startPay shows a dialog whose buttons go to
          	    // PaymentPositiveListener and PaymentNegativeListener.
          	    if (PayPluginLauncher.startPay(activity, null, null, str, "00") != 0)
          	    {
          	      AlertDialog.Builder builder = new AlertDialog.Builder(activity);
          	      builder.setIcon(2130837615).setTitle(2131165219).setMessage(2131165494).setPositiveButton(2131165417, new PaymentPositiveListener(this)).setNegativeButton(2131165408, new PaymentNegativeListener(this));
          	      builder.create().show();
          	    }
          	    break;
      		}
        }
        catch (Exception localException)
        {
        	// Any exception while launching is reported with a Toast, where duration 0 is
        	// Toast.LENGTH_SHORT.
        	Toast.makeText(activity, 2131165391, 0).show();
        }
      super.onPostExecute(paramObject);
    }

    private Boolean requestPayment() {
		StringBuilder sb = new StringBuilder();
		try {
			Context context = this.context;
			int PayType = this.payType;
			// Example: with actionId 5, sourceId 7, zid "9", an empty zidSuffix, payType 2 and
			// uiControl 3, the path ends in
			// "/pay/PayGet.<extension>?ActionID=5&SourceID=7&ZID=9&PayType=2&UIControl=3" followed
			// by the common parameters. zidSuffix is appended straight after zid with no
			// separator, and cacheTime is passed along with the flag cacheTime >= 0.
			PaylistActivity.setPayResponse(
					activity,
					new PayResponse(HttpClient.request(context,
							sb.append(ServerConfig.getServerUrl(context, payInfo.serverKey)).append("/pay/PayGet.")
									.append(ServerConfig.pageExtension)
									.append("?ActionID=").append(payInfo.actionId)
									.append("&SourceID=").append(payInfo.sourceId)
									.append("&ZID=").append(payInfo.zid)
									.append(payInfo.zidSuffix).append("&PayType=")
									.append(PayType).append("&UIControl=")
									.append(payInfo.uiControl)
									.append(ServerConfig.getCommonParams(context)).toString(),
							payInfo.cacheTime, payInfo.cacheTime >= 0, false)));
			// The response is read straight back from the activity, so the flag is result.success
			// of the response just stored.
			return Boolean.valueOf(PaylistActivity.getPayResponse(activity).result.success);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception. If the request itself failed, the activity keeps
		// whatever pay response it held before.
		return Boolean.valueOf(false);
	}
}
