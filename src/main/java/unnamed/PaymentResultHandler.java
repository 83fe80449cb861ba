/*
 * Handles payment results posted to PaylistActivity, and only message code 1 does anything. It
 * hides the progress dialog and checks the result string against signData of the stored pay
 * response. On status 9000 it finishes the activity with actionItem.uiControl as the result. Any
 * other status shows an alert whose text is a string resource looked up by that status code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2022346.PaylistActivity;

public final class PaymentResultHandler extends Handler
{

	private PaylistActivity activity;

	public PaymentResultHandler(PaylistActivity paylistactivity)
  {
    activity = paylistactivity;
  }

	public final void handleMessage(Message message)
	{
try {
	String strMgs = (String)message.obj;

	      switch (message.what)
	      {
	      case 1:
	        activity.dismissProgress();
	        try
	        {
	          // Example: for "resultStatus={9000};memo=..." the index lands just after "=", and
	          // the substring runs up to and including the first "}", giving "{9000}".
	          int i = strMgs.indexOf("resultStatus=") + "resultStatus=".length();
	          String resultStatus = strMgs.substring(i, strMgs.indexOf("}", i) + 1);
	    		  int checkResult;
	        	  checkResult = (new PayResult(strMgs)).validate(PaylistActivity.getPayResponse(activity).signData);
	          // A validation result of 1 shows the failure alert and stops before the status is
	          // examined.
	          if (checkResult == 1)
	          {
	            Analytics.showAlert(activity, activity.getString(2131165219), activity.getResources().getString(2131165390), 17301543);
	            break;
	          }
	          if (resultStatus.equals("{9000}"))
	          {
	          	activity.setResult(activity.actionItem.uiControl);
	        	  activity.finish();
	        	  break;
	          }
	          // look up the error text resource for the returned status code
	          String errorText = activity.getString(activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, -1 + resultStatus.length()), "string", activity.getPackageName()));
	          Analytics.showAlert(activity, activity.getString(2131165219), errorText, 2130837630);
	          break;
	        }
	        catch (Exception ex)
	        {
	        	// Any parsing failure, including a malformed message, falls back to showing the
	        	// message text itself.
	        	ex.printStackTrace();
	          Analytics.showAlert(activity, activity.getString(2131165219), strMgs, 2130837630);
	          break;
	        }
	      default:
	        break;
	      }
	      super.handleMessage(message);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
  }
}
