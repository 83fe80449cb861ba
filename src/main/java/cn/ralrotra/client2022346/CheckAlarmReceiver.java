package cn.ralrotra.client2022346;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentCheckThread;

/**
 * Fired by CheckNewService's alarm: checks for new content between the start and end hour of the settings.
 */
public class CheckAlarmReceiver extends BroadcastReceiver
{
	/** New items notified and not yet opened. */
	public static int pendingCount;

	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The values are stored as strings. The defaults 8 and 22 apply when unset, and a
		// non-numeric value makes parseInt throw.
		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2022346_preferences", 0);
		int start = Integer.parseInt(prefs.getString("starttime", "8"));
		int end = Integer.parseInt(prefs.getString("endtime", "22"));
		// The end hour itself counts as outside the period. With start 22 and end 6, hours 23 and
		// 3 run the check and hour 10 returns.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// equal hours: all day; start after end: the period runs over midnight
		if (start < end ? hour < start || hour >= end : hour < start && hour >= end)
		{
			return;
		}
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context).start();
	}
}
