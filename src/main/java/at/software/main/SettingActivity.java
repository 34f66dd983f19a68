/*
 * Preference screen for status-bar visibility and the app language, plus a version line read from
 * the package manager. Settings are read through BaseActivity's shared settingsManager. A checkbox
 * change reapplies the window's fullscreen flag, and a language change restarts this screen
 * without animation so it is rebuilt in the new language. The change listener is registered in
 * onResume and removed in onPause, so changes only arrive while the screen is in front.
 */
package at.software.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.WindowManager;

import at.software.resources.app.R;
import at.software.settings.LanguageUtils;

import java.util.ArrayList;
import java.util.List;

import taurus.facebook.FacebookExtras;

public class SettingActivity extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	private CheckBoxPreference statusPreference;
	private ListPreference languagePreference;
	private Preference versionPreference;
	/**
	 * Extra key set to true on the restart intent after a language change.
	 */
	private String changeLanguageExtra = "isChangLang";

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		// Applies the chosen language before super.onCreate and before the preferences are
		// inflated, so their resources resolve in that language.
		LanguageUtils.changeLanguage(this);
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
		addPreferencesFromResource(R.xml.settings);

		PreferenceScreen prefSet = getPreferenceScreen();
		statusPreference = (CheckBoxPreference) prefSet.findPreference(
				"cbp_status");
		languagePreference = (ListPreference) prefSet.findPreference(
				"lp_language");
		versionPreference = prefSet.findPreference("tvwVersion");

		applyStatusBar();
		BaseActivity.initSettingManager(this);
		// langArray mirrors language_codes so that indexOf maps the stored code to the same
		// position in language_names. The two arrays must stay parallel and of equal length.
		List<String> langArray = new ArrayList<String>();
		String[] arraySpinner = getResources().getStringArray(R.array.language_names);
		String[] arrayData = getResources().getStringArray(R.array.language_codes);
		for (int i = 0; i < arrayData.length; i++) {
			langArray.add(arrayData[i]);
		}
		String setting = BaseActivity.settingsManager.getLanguage();
		try {
			languagePreference
					.setTitle(arraySpinner[langArray.indexOf(setting)]);
		} catch (ArrayIndexOutOfBoundsException e) {
			// A stored code missing from language_codes gives index -1, which throws, and the
			// title then falls back to the second name, arraySpinner[1].
			languagePreference.setTitle(arraySpinner[1]);
		}

		try {
			String versionName = SettingActivity.this.getPackageManager()
					.getPackageInfo(this.getPackageName(), 0).versionName;
			versionPreference.setSummary("Version " + versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		FacebookExtras.getHashkey(this);
	}

	@Override
	@SuppressWarnings("deprecation")
	protected void onResume() {
		// Reapplies the language on every resume, so a change made elsewhere shows up when the
		// user returns.
		LanguageUtils.changeLanguage(this);
		super.onResume();
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		if (key.equals("cbp_status")) {
			applyStatusBar();

		} else if (key.equals("lp_language")) {
			BaseActivity.initSettingManager(this);
			List<String> langArray = new ArrayList<String>();
			String[] arraySpinner = getResources().getStringArray(R.array.language_names);
			String[] arrayData = getResources().getStringArray(R.array.language_codes);
			for (int i = 0; i < arrayData.length; i++) {
				langArray.add(arrayData[i]);
			}
			String setting = BaseActivity.settingsManager.getLanguage();
			// This path has no fallback, so the stored code must appear in language_codes.
			languagePreference
					.setTitle(arraySpinner[langArray.indexOf(setting)]);
			// Finishes and starts a fresh instance, because the new language only takes effect
			// when onCreate runs again.
			finish();
			Intent intent = new Intent(this, SettingActivity.class);
			intent.putExtra(changeLanguageExtra, true);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

			startActivity(intent);

		}

	}

	private void applyStatusBar() {
		BaseActivity.initSettingManager(this);
		// True means the status bar is shown. The checkbox mirrors the stored setting, and
		// FLAG_FULLSCREEN is cleared or added to match.
		if (BaseActivity.settingsManager.getSatusBar()) {
			statusPreference.setChecked(true);
			 getWindow().clearFlags(
			 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			statusPreference.setChecked(false);
			 getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		super.onPause();
		// The listener is registered again in onResume.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

}
