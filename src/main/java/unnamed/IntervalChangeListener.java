/*
 * Handles changes to the check interval list. It shows the matching display entry as the summary
 * and saves the raw value as interval in the app's preferences. When cpush is "http", it also
 * restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2022346.CheckNewService;
import cn.ralrotra.client2022346.LocalSettingsActivity;
import cn.ralrotra.client2022346.R;

public final class IntervalChangeListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public IntervalChangeListener(LocalSettingsActivity activity, ListPreference preference)
    {
        this.activity = activity;
	    this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object newValue)
    {
        int i;
        // Looks for the value among the first three intervalValues so the entry at the same index
        // can label it; a match at index 1 shows intervalEntries[1].
        for (i=0; i < 3; i++)
        {
            if(activity.intervalValues[i].equals(newValue))break;
        }

        preference.setSummary(activity.intervalEntries[i]);

        SharedPreferences prefs = activity.getSharedPreferences(
                "cn.ralrotra.client2022346_preferences", 
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("interval", (String) newValue);
        editor.commit();

        if(activity.getString(R.string.cpush).equals("http"))
        {
            // The commit above runs first, so the service is restarted only after the new interval
            // is stored.
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }

        return true;
    }
}
