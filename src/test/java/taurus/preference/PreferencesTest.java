/*
 * Checks that a separately made Preferences on the same activity reads the remember box's value.
 * Once that flag is true, a boxed MessageDialog is kept from showing, while a dialog made without
 * the true argument still shows when the flag is false.
 */
package taurus.preference;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import taurus.constants.AppConstants;
import taurus.dialog.MessageDialog;
import taurus.resources.AppResources;

// L10: one Preferences store
// A4: MessageDialog's "remember" box keeps later MessageDialogs with the box from showing
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
	@Test
	public void rememberBoxOfOneDialogIsReadThroughAnotherCaller() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Preferences preferences = new Preferences(activity);
		MessageDialog first = new MessageDialog(activity, null, true);
		first.show();
		((CheckBox) first.findViewById(AppResources.ViewIds.cboxRemember)).setChecked(true);
		// Runs the main looper's queued tasks, so anything the box's change queued is done before
		// the read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(preferences.getBoolean(AppConstants.REMEMBER_ALERT_KEY, false));

		preferences.set(AppConstants.REMEMBER_ALERT_KEY, false);
		MessageDialog second = new MessageDialog(activity, null);
		second.show();
		assertTrue(second.isShowing());
		second.dismiss();
		preferences.set(AppConstants.REMEMBER_ALERT_KEY, true);
		new MessageDialog(activity, null, true).show();
		// The boxed dialog opened under a true flag never became the latest shown dialog, so the
		// one shown before it still is.
		assertSame(second, ShadowDialog.getLatestDialog());
	}
}
