/*
 * Payment picker. onCreate reads the action item from the intent and lists two payment entries
 * under a title built from it. Helper classes keep the progress dialog and the payment response
 * here through the static accessors, and they get resultHandler the same way. The result of a
 * payment screen started for this activity comes back through onActivityResult and is shown in an
 * alert.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.*;

/**
 * 支付（动作类型15）：选择支付宝或银联支付动作给出的订单。
 */
public class PaylistActivity extends Activity {
	public ActionItem actionItem, paymentData;
	public ArrayList payEntries = new ArrayList();
	private ProgressDialog progressDialog;
	private PayResponse payResponse;
	private Handler resultHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both fields refer to the same object from the "ActionItem" extra.
		actionItem = paymentData = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		resultHandler = new PaymentResultHandler(this);
		// Entries carry ids 1 and 2 in list order.
		payEntries.add(new PayEntry(this, getString(R.string.pay_alipay), 1));
		payEntries.add(new PayEntry(this, getString(R.string.pay_unionpay), 2));
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(getString(R.string.pay_title) + actionItem.title);
		title.setTextSize(18);
		title.setPadding(16, 16, 16, 16);
		page.addView(title);
		ListView list = new ListView(this);
		list.setAdapter(new PayListAdapter(this, this));
		// -1 is MATCH_PARENT, so the list takes the full width and the rest of the page height.
		page.addView(list, -1, -1);
		setContentView(page);
	}

	/** 银联支付控件的结果。 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		String result = data.getExtras().getString("pay_result");
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.AlertTitle);
		// The result is compared case-insensitively. "success" gets a dismiss listener on OK, and
		// "fail" gets the failure text. Any other value, including a missing one, is shown as
		// cancelled.
		if ("success".equalsIgnoreCase(result)) {
			builder.setMessage(R.string.pay_success).setPositiveButton(R.string.okay, new PaymentDismissListener(this));
		} else {
			builder.setMessage("fail".equalsIgnoreCase(result) ? R.string.pay_fail : R.string.pay_cancel)
					.setPositiveButton(R.string.okay, null);
		}
		builder.show();
	}

	public void dismissProgress() {
		// Does nothing when no dialog was set or the dialog is already hidden.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public static ProgressDialog setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
		activity.progressDialog = dialog;
		return dialog;
	}

	public static PayResponse getPayResponse(PaylistActivity activity) {
		return activity.payResponse;
	}

	public static PayResponse setPayResponse(PaylistActivity activity, PayResponse response) {
		activity.payResponse = response;
		return response;
	}

	public static Handler getResultHandler(PaylistActivity activity) {
		return activity.resultHandler;
	}
}
