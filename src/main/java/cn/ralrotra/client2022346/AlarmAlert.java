/*
 * Shows an alert for an incoming alarm intent: onCreate copies six extras into an AlarmInfo and
 * shows a dialog whose message is that info's content. Confirm hands the whole AlarmInfo plus this
 * activity to AlarmConfirmClickListener, while cancel gets only the activity. onResume and onPause
 * start and stop an analytics session chosen by a string resource.
 */
package cn.ralrotra.client2022346;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.AlarmInfo;
import unnamed.Analytics;
import unnamed.AlarmCancelClickListener;
import unnamed.AlarmConfirmClickListener;

public class AlarmAlert extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityStack.register(this);
		// Bundle getters return 0, 0L or null for a key the intent lacks, so absent extras yield
		// zero IDs and a null message.
		Bundle infoBst = getIntent().getExtras();
		AlarmInfo info = new AlarmInfo();
		info.scId = infoBst.getInt("SCID");
		info.softId = infoBst.getInt("SoftID");
		info.newLastId = infoBst.getLong("NewLastID");
		info.newContent = infoBst.getString("NewContent");
		info.zhuiType = infoBst.getInt("ZhuiType");
		info.zhuiId = infoBst.getInt("ZhuiID");
		
		// The push type and ID in this log line are fixed text, not values from info.
		Analytics.log("ZhuiDebug", "Alam:" + "PushType:" + "0"  + ":PushID"+"0");
		new AlertDialog.Builder(AlarmAlert.this)
		.setIcon(R.drawable.ic_launcher)
		.setTitle(R.string.new_messages)
		.setMessage(info.newContent)
		.setPositiveButton(R.string.confirm, new AlarmConfirmClickListener(AlarmAlert.this, info))
		.setNegativeButton(R.string.cancel, new AlarmCancelClickListener(AlarmAlert.this))
		.show();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// A resource value of "1" picks NdAnalytics and "2" picks Analytics; any other value
		// starts no session.
		if (getString(R.string.use_mtj_anaylysis).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (getString(R.string.use_mtj_anaylysis).equals("2"))
			Analytics.onStart(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Mirrors the check in onResume so each session started there is stopped by the same
		// library.
		if (getString(R.string.use_mtj_anaylysis).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (getString(R.string.use_mtj_anaylysis).equals("2"))
			Analytics.onStop(this);
	}
}
