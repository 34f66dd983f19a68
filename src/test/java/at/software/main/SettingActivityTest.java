package at.software.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ListView;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	/**
	 * Captured when the instance is built. The language choice changes the process-wide default,
	 * which must be put back after each test.
	 */
	private final Locale locale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
		BaseActivity.settingsManager = null; // it holds this test's preferences
	}

	private static boolean fullScreen(SettingActivity activity) {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	// JOBS S1: status checkbox -> window flag; language list -> locale changed, screen restarted;
	// both still applied after the screen was paused and resumed
	@Test
	@SuppressWarnings("deprecation")
	public void statusCheckboxAndLanguage() {
		BaseActivity.settingsManager = null; // one per process: drop the one an earlier test's app made
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		// The checks run after a pause and resume, so the settings must hold across them.
		SettingActivity activity = controller.pause().resume().get();
		ListView list = activity.getListView();
		assertFalse(fullScreen(activity));
		assertEquals("Version 1.0", activity.getPreferenceScreen().findPreference("tvwVersion").getSummary());
		// Row 0 is the status checkbox; a second click turns fullscreen off again.
		shadowOf(list).performItemClick(0);
		assertTrue(fullScreen(activity));
		shadowOf(list).performItemClick(0);
		assertFalse(fullScreen(activity));

		shadowOf(list).performItemClick(1);
		AlertDialog languages = (AlertDialog) ShadowDialog.getLatestDialog();
		// Position 3 in the language list is Français.
		languages.getListView().performItemClick(null, 3, 3); // Français
		languages.dismiss(); // what the list posts to the dialog's window; the dismissal sets the value
		shadowOf(Looper.getMainLooper()).idle();
		// A language change finishes the screen and starts it again with an intent naming itself.
		assertTrue(activity.isFinishing());
		Intent restart = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), restart.getComponent().getClassName());
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class, restart).setup().get();
		assertEquals("fr", Locale.getDefault().getLanguage());
		assertEquals("fr", again.getResources().getConfiguration().locale.getLanguage());
		assertEquals("Français", again.getPreferenceScreen().findPreference("lp_language").getTitle());
	}
}
