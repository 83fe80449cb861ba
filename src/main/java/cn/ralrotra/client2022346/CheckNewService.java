/*
 * Turns the settings into a repeating alarm that broadcasts to CheckAlarmReceiver, and cancels it
 * when the service is destroyed.
 */
package cn.ralrotra.client2022346;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/**
 * Background new-content check: a repeating alarm, every "interval" minutes of the settings, fires CheckAlarmReceiver.
 */
public class CheckNewService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		return new CheckNewBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2022346_preferences", 0);
		// background notification switched off in the settings: nothing to schedule
		if (!prefs.getBoolean("bgnotification", true))
		{
			stopSelf();
			return START_NOT_STICKY;
		}
		// The minutes setting becomes milliseconds; the default "30" gives 1,800,000.
		long interval = Long.parseLong(prefs.getString("interval", "30")) * 60000L;
		// Uses wall-clock time and wakes the device; the first alarm fires one full interval from
		// now.
		alarmManager().setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, alarmIntent());
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		// Cancelling works because alarmIntent builds an equal PendingIntent with the same request
		// code 0 and the same target.
		alarmManager().cancel(alarmIntent());
		super.onDestroy();
	}

	private AlarmManager alarmManager()
	{
		return (AlarmManager) getSystemService(ALARM_SERVICE);
	}

	private PendingIntent alarmIntent()
	{
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
