package unnamed;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay secure-payment client (billing, not rebuilt). Every payment is answered as not paid
 * (resultStatus 6001, cancelled by the user) through the given Handler, as the client answers; only a test's own
 * call of answerPaid(true) makes it answer paid (9000) with the order it was given.
 */
public final class PayLauncher {
	private static boolean paid;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
		handler.sendMessage(handler.obtainMessage(what, paid ? "resultStatus={9000};memo={};result={" + orderInfo
				+ "&success=\"true\"}" : "resultStatus={6001};memo={};result={}"));
		return true;
	}
}
