/*
 * Reads app preferences and applies the status bar choice to an activity's window by toggling
 * fullscreen.
 */
package at.software.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.WindowManager;

import java.util.Locale;

import taurus.util.ScreenSizeUtils;

public final class SettingsManager {
	private SharedPreferences preferences;
	/**
	 * Default for the status bar setting; once onLoad sees a small screen, nothing here sets it
	 * back to true.
	 */
	public static boolean isStatusShow = true;

	public SettingsManager(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public final void onLoad(Activity activity) {
		if (ScreenSizeUtils.isSmall(activity)) {
			isStatusShow = false;
		}
		// A stored "cbp_status" value overrides the default; true clears fullscreen so the status
		// bar shows.
		final boolean statusShown = preferences.getBoolean("cbp_status",
				isStatusShow);

		if (statusShown) {
			activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

	}

	public final boolean getSatusBar() {
		return preferences.getBoolean("cbp_status", isStatusShow);
	}

	/**
	 * Falls back to the device's current language code when "lp_language" is unset.
	 */
	public final String getLanguage() {
		return preferences.getString("lp_language", Locale
				.getDefault().getLanguage());
	}

}
