/*
 * Reads and writes one SharedPreferences. Reads default to false and the empty string. Each put
 * calls commit, which writes synchronously before returning.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * 偏好设置的读写。
 */
public final class PrefsStore {
	private SharedPreferences prefs;

	public PrefsStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
