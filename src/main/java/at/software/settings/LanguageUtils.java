package at.software.settings;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the language chosen in the settings (SettingsManager.getLanguage: "lp_language" as
 * SettingActivity's list stores it, else the device language) to the activity and the application.
 */
public final class LanguageUtils {

	public static void changeLanguage(Activity activity) {
		// Built from the language code alone, so no country variant applies.
		Locale locale = new Locale(new SettingsManager(activity).getLanguage());
		// Also changes the JVM default locale used for formatting elsewhere in the process.
		Locale.setDefault(locale);
		update(activity.getResources(), locale);
		// The application's resources are updated too, so strings read through the application
		// context follow the same language.
		update(activity.getApplicationContext().getResources(), locale);
	}

	private static void update(Resources resources, Locale locale) {
		// Applies a changed copy of the current configuration.
		Configuration config = new Configuration(resources.getConfiguration());
		config.locale = locale;
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}
}
