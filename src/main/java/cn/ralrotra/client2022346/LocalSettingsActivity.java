/*
 * Builds the settings screen in code, storing each value under its key in the default shared
 * preferences. Interval, start hour and end hour are list preferences whose summaries show the
 * current value; vibrate and background notification are check boxes whose summaries show on or
 * off. Each preference gets a change listener built with this activity and the preference.
 */
package cn.ralrotra.client2022346;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import java.util.Arrays;

import unnamed.BackgroundNotifyChangeListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/**
 * Local settings of the new-content check, kept in the default preferences file
 * "cn.ralrotra.client2022346_preferences": interval, starttime, endtime, vibrate, bgnotification.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
	/**
	 * The stored values and the shown labels of the interval list, matched by index.
	 */
	public String[] intervalValues;
	public String[] intervalEntries;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalEntries = getResources().getStringArray(R.array.interval_entries);
		// Hours 0 to 23 serve as both labels and stored values, so a start hour is saved as a
		// string such as "8".
		String[] hours = new String[24];
		for (int i = 0; i < 24; i++)
		{
			hours[i] = String.valueOf(i);
		}
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		setPreferenceScreen(screen);

		ListPreference interval = addList(screen, "interval", R.string.settings_interval, intervalEntries, intervalValues, "30");
		// Finds the stored value's index in the values and shows the label at that index; for
		// example "30" at index 2 shows the third label.
		interval.setSummary(intervalEntries[Arrays.asList(intervalValues).indexOf(interval.getValue())]);
		interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
		ListPreference start = addList(screen, "starttime", R.string.settings_starttime, hours, hours, "8");
		// The summary is the stored hour followed by the hour text.
		start.setSummary(start.getValue() + getString(R.string.hour));
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = addList(screen, "endtime", R.string.settings_endtime, hours, hours, "22");
		end.setSummary(end.getValue() + getString(R.string.hour));
		end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
		CheckBoxPreference vibrate = addCheckBox(screen, "vibrate", R.string.settings_vibrate, false);
		vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));
		CheckBoxPreference notify = addCheckBox(screen, "bgnotification", R.string.settings_bgnotification, true);
		notify.setOnPreferenceChangeListener(new BackgroundNotifyChangeListener(this, notify));
	}

	private ListPreference addList(PreferenceScreen screen, String key, int title, String[] entries, String[] values, String value)
	{
		ListPreference p = new ListPreference(this);
		p.setEntries(entries);
		p.setEntryValues(values);
		// add sets the default before the preference joins the screen, so a key with no stored
		// value reads the default.
		add(screen, p, key, title, value);
		return p;
	}

	private CheckBoxPreference addCheckBox(PreferenceScreen screen, String key, int title, boolean value)
	{
		CheckBoxPreference p = new CheckBoxPreference(this);
		add(screen, p, key, title, value);
		// Runs after add, so the summary reflects the stored or default state.
		p.setSummary(p.isChecked() ? R.string.isenablednotification : R.string.isdisablednotification);
		return p;
	}

	private void add(PreferenceScreen screen, Preference p, String key, int title, Object value)
	{
		p.setKey(key);
		p.setTitle(title);
		// The default is only used when the key has no stored value.
		p.setDefaultValue(value);
		screen.addPreference(p);
	}
}
