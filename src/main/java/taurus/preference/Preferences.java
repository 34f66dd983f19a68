package taurus.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * One key-value store for the whole app. The store is looked up on first use, because some
 * activities create a Preferences in a field initialiser, before they have a base context.
 */
public class Preferences {
	private final Context context;
	private SharedPreferences store;

	public Preferences(Context context) {
		this.context = context;
	}

	private SharedPreferences store() {
		// Looked up lazily because the context may have no base yet when this object is built.
		if (store == null) {
			store = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return store;
	}

	public boolean getBoolean(String key, boolean defValue) {
		// A missing key returns the default. A value stored under another type throws
		// ClassCastException.
		return store().getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return store().getInt(key, defValue);
	}

	public String getString(String key, String defValue) {
		return store().getString(key, defValue);
	}

	public void set(String key, boolean value) {
		// commit writes before it returns, one write per call.
		store().edit().putBoolean(key, value).commit();
	}

	public void set(String key, int value) {
		store().edit().putInt(key, value).commit();
	}

	public void set(String key, String value) {
		store().edit().putString(key, value).commit();
	}
}
