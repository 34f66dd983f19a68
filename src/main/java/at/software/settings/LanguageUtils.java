package at.software.settings;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the language chosen in the settings (default preferences, key "lp_language", as
 * SettingActivity's list stores it) to the activity and the application.
 */
public final class LanguageUtils {

	public static void changeLanguage(Activity activity) {
		String language = PreferenceManager.getDefaultSharedPreferences(activity).getString("lp_language",
				Locale.getDefault().getLanguage());
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		update(activity.getResources(), locale);
		update(activity.getApplicationContext().getResources(), locale);
	}

	private static void update(Resources resources, Locale locale) {
		Configuration config = new Configuration(resources.getConfiguration());
		config.locale = locale;
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}
}
