/*
 * Checks the server for new content on its own thread and raises a status-bar notification when
 * some is found. It sends the last seen id from the app's preferences, parses the reply and saves
 * any new last id other than "0" or empty. It then adds the new count to the receiver's static
 * pending total and notifies through the receiver's notification manager, with the details packed
 * as extras for AlarmAlert. Any exception, from the request or from parsing, ends in the catch,
 * which only logs.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client2022346.AlarmAlert;
import cn.ralrotra.client2022346.CheckAlarmReceiver;
import cn.ralrotra.client2022346.R;

public final class NewContentCheckThread extends Thread {
    private CheckAlarmReceiver receiver;
    private Context context;

    public NewContentCheckThread(CheckAlarmReceiver receiver, Context context) {
        super();
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            Analytics.log("CheckNewService", "Checking new content...");
            SharedPreferences prefs = this.context.getSharedPreferences("cn.ralrotra.client2022346_preferences", 0);
            // Read once at the start of the run, so a change to the vibrate preference affects
            // only later checks.
            boolean vibratoFlag = prefs.getBoolean("vibrate", false);
            // When no id has been stored yet, "0" is sent as LastID.
            String newContentResult = HttpClient.request(this.context, new StringBuilder(String.valueOf(ServerConfig.getServerUrl(this.context, ""))).append("/content/NewCheck.").append(ServerConfig.pageExtension).append("?ZID=0&LastID=").append(prefs.getString("lastID", "0")).append(ServerConfig.getCommonParams(this.context)).toString(), 0, false, true);
            NewContentResponse response = new NewContentResponse(newContentResult);
            AlarmInfo alarmInfo = new AlarmInfo();
            alarmInfo.newContent = response.content;
            // parseLong throws on an empty or non-numeric id; that exception goes to the catch
            // below, so that reply raises no notification.
            alarmInfo.newLastId = Long.parseLong(response.lastId);
            alarmInfo.newContent = response.content;
            alarmInfo.zhuiType = response.zhuiType;
            alarmInfo.zhuiId = response.zhuiId;
            Analytics.log("CheckNewService", new StringBuilder("OK,LastID:").append(response.lastId).append(",newCount:").append(response.newCount).toString());
            if (response.status.success) {
                int newCount;
                String globalLastID;
                // Any id other than "0" or empty is saved, so the next check asks from that point.
                // Example: with 40 stored, a reply of 57 stores 57, and a reply of 0 keeps 40.
                if (response.lastId.equals("0") || response.lastId.equals("")) {
                    globalLastID = prefs.getString("lastID", "0");
                } else {
                    globalLastID = response.lastId;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("lastID", globalLastID);
                    editor.commit();
                }
                newCount = response.newCount;
                Analytics.log("CheckNewService", new StringBuilder("OK,LastID:").append(globalLastID).append(",newCount:").append(newCount).toString());
                if (newCount != 0) {
                    // A static total, so counts from earlier checks add up across runs until other
                    // code resets it.
                    CheckAlarmReceiver.pendingCount += newCount;
                    String tickerText = this.context.getString(R.string.app_name);
                    long when = System.currentTimeMillis();
                    CharSequence contentTitle = new StringBuilder(String.valueOf(this.context.getString(R.string.notify_title_prefix))).append(this.context.getString(R.string.app_name)).append(this.context.getString(R.string.notify_title_suffix)).toString();
                    CharSequence contentText = response.content;
                    // scId and softId are not set in this method, so the extras carry whatever
                    // AlarmInfo holds by default.
                    Intent notificationIntent = new Intent(this.context, AlarmAlert.class);
                    final Bundle bundle = new Bundle();
                    bundle.putInt("SCID", alarmInfo.scId);
                    bundle.putInt("SoftID", alarmInfo.softId);
                    bundle.putLong("NewLastID", alarmInfo.newLastId);
                    bundle.putString("NewContent", alarmInfo.newContent);
                    bundle.putInt("ZhuiType", alarmInfo.zhuiType);
                    bundle.putInt("ZhuiID", alarmInfo.zhuiId);
                    notificationIntent.putExtras(bundle);
                    // FLAG_UPDATE_CURRENT puts this check's extras into a pending intent left by an
                    // earlier notification.
                    PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification notification = new Notification(R.drawable.exclamation_thick, tickerText, when);
                    // Vibration is added only when the vibrate preference is on.
                    notification.defaults |= Notification.DEFAULT_SOUND;
                    if (vibratoFlag) {
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                    }
                    // A tap removes the notification.
                    notification.flags |= Notification.FLAG_AUTO_CANCEL;

                    notification.setLatestEventInfo(this.context, contentTitle, contentText, contentIntent);
                    Analytics.log("CheckNewService", new StringBuilder("Ready notify:").append(newCount).toString());
                    // The id is fixed at 1, so each new notification replaces the previous one
                    // from this check instead of stacking.
                    this.receiver.notificationManager.notify(1, notification);
                }
            }
        } catch (Exception e) {
            // Only the exception message is logged; nothing is shown to the user and the thread
            // ends.
            Analytics.log("CheckNewService", new StringBuilder("error2:").append(e.getMessage()).toString());
        }
    }
}
