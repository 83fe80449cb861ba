package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the UnionPay payment plugin (billing, not rebuilt). startPay opens the plugin's screen, which answers
 * the payment as not paid ("pay_result" = "cancel") to the caller's onActivityResult; only a test's own call of
 * answerPaid(true) makes it answer "success". A test may also remove the plugin (setInstalled(false)): startPay then
 * answers -1, as when the plugin is missing; installPlugin puts it back.
 */
public final class PayPluginLauncher {
	private static boolean installed = true, paid;

	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void setInstalled(boolean present) {
		installed = present;
	}

	public static void installPlugin(Context context) {
		installed = true;
	}

	public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
		if (!installed) {
			return -1;
		}
		activity.startActivityForResult(new Intent(activity, PluginActivity.class).putExtra("tn", orderInfo), 10);
		return 0;
	}

	/** The plugin's payment screen. */
	public static class PluginActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setResult(RESULT_OK, new Intent().putExtra("pay_result", paid ? "success" : "cancel"));
			finish();
		}
	}
}
