/*
 * Starts or stops background notifications when the checkbox changes. The cpush string resource
 * picks the service: CheckNewService for "http" and TuisongService for "socket". Any other cpush
 * value only updates the summary and the stored bgnotification flag in the app's preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2022346.CheckNewService;
import cn.ralrotra.client2022346.LocalSettingsActivity;
import cn.ralrotra.client2022346.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyChangeListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public BackgroundNotifyChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
    {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        SharedPreferences prefs = activity.getSharedPreferences(
                "cn.ralrotra.client2022346_preferences",
                Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();

        // newValue is the checkbox's new Boolean state; true starts the chosen service and shows
        // the enabled summary.
        if((Boolean) newValue)
        {
            if(activity.getString(R.string.cpush).equals("http"))
                activity.startService(new Intent(activity, CheckNewService.class));
            if(activity.getString(R.string.cpush).equals("socket"))
                activity.startService(new Intent(activity, TuisongService.class));
            this.preference.setSummary(activity.getString(R.string.isenablednotification));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        }
        else
        {
            // Stopping uses the same cpush check as starting, so only the service for the current
            // mode is stopped.
            if(activity.getString(R.string.cpush).equals("http"))
                activity.stopService(new Intent(activity, CheckNewService.class));
            if(activity.getString(R.string.cpush).equals("socket"))
                activity.stopService(new Intent(activity, TuisongService.class));
            this.preference.setSummary(activity.getString(R.string.isdisablednotification));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }

        // Returning true also lets the preference keep the new value itself.
        return true;
    }
}
