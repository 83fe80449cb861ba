/*
 * Handles the vibrate checkbox. It sets the summary to the enabled or disabled text for the new
 * value, and puts the value under the vibrate key in an editor for the app's preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2022346.LocalSettingsActivity;
import cn.ralrotra.client2022346.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener
{
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;

    public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference)
    {
        this.activity = activity;
	    this.preference = preference;
    }

    @Override
    public boolean onPreferenceChange(Preference p, Object newValue)
    {
        // newValue is the checkbox's Boolean state; true picks the enabled text and false the
        // disabled text.
        this.preference.setSummary((Boolean) newValue ? activity.getString(R.string.isenablednotification) : activity.getString(R.string.isdisablednotification));

        SharedPreferences prefs = activity.getSharedPreferences(
                "cn.ralrotra.client2022346_preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("vibrate", (Boolean)newValue);

        // Returning true lets the CheckBoxPreference save the new value under its own key.
        return true;
    }
}
