/*
 * Handles the end-time list preference. It shows the chosen value followed by the localized hour
 * label as the summary, and saves the raw string under endtime in the app's preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2022346.LocalSettingsActivity;
import cn.ralrotra.client2022346.R;

public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private ListPreference preference;

    public EndTimeChangeListener(LocalSettingsActivity activity, ListPreference preference)
    {
        this.activity = activity;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue)
    {
        // Example: choosing "22" makes the summary "22" followed by the hour string.
        this.preference.setSummary((String) newValue + activity.getString(R.string.hour));

        SharedPreferences prefs = activity.getSharedPreferences(
                "cn.ralrotra.client2022346_preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("endtime", (String) newValue);
        editor.commit();

        // Returning true also lets the ListPreference keep the value itself.
        return true;
    }	
}
