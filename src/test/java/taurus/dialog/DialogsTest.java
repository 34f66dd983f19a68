package taurus.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.next.funfacechanger.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import taurus.Idle;
import taurus.appcenter.AppCenterManager;
import taurus.customview.colorpicker.ColorPickerView;
import taurus.model.AdItem;
import taurus.model.AppInfo;
import taurus.model.AppManager;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	/**
	 * The app's own store page, where both update dialogs send the user.
	 */
	private static final String STORE_PAGE = "market://details?id=com.next.funfacechanger";
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		AppCenterManager.menuAppCenter = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Acts on the most recently shown dialog and returns it, so a test can keep reading views from
	 * it after the click.
	 */
	private Dialog click(int id) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(id).performClick();
		return dialog;
	}

	private String nextPage() throws Exception {
		// peek does not consume the intent, so the poll can repeat; the following get then
		// consumes it once it exists.
		Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity().getDataString();
	}

	// A2: UpdateInfoDialog finds the catalog's newer vcode: new version with its log, button to the store page
	@Test
	public void updateInfoShowsNewVersionWithLog() throws Exception {
		new UpdateInfoDialog(activity).show();
		final TextView text = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TEXT_DESCRIPTION);
		// The description first reads Checking... and changes only once the catalog check has
		// finished.
		Idle.until(() -> !text.getText().toString().equals("Checking..."));
		// The catalog's version 1.1 comes with two log lines, placed under a heading after a blank
		// line.
		assertEquals("New version 1.1 is available.\n\n**Update logs**\nNew frames\nFaster saving", text.getText().toString());
		click(R.id.BUTTON_ACTION);
		assertEquals(STORE_PAGE, nextPage());

		// Sets the static catalog directly to a one-app list at version 1.1 with no log, so the
		// second dialog works from it.
		AppCenterManager.menuAppCenter = new AppManager(activity, Collections.singletonList(new AppInfo(activity, "a.png",
				"com.next.funfacechanger", "Fun Face Changer", true, "2", "1.1", null, "no")), new ArrayList<AdItem>(), false, "");
		new UpdateInfoDialog(activity).show(); // a newer version without a log
		final TextView text2 = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.TEXT_DESCRIPTION);
		Idle.until(() -> !text2.getText().toString().equals("Checking..."));
		// Without a log the text ends after the version sentence, with no heading.
		assertEquals("New version 1.1 is available.", text2.getText().toString());
	}

	// A2: UpdateCheckDialog checks, then opens the store page of packageNameUpdate
	@Test
	public void updateCheckOpensStorePage() throws Exception {
		new UpdateCheckDialog(activity).show();
		// The button is clicked at once; nextPage waits because the page opens only after the
		// check.
		click(R.id.BUTTON_ACTION);
		assertEquals(STORE_PAGE, nextPage());
	}

	// A3: AboutDialog shows name and version; feedback sends a mailto chooser
	@Test
	public void aboutShowsVersionAndSendsFeedbackMail() {
		new AboutDialog(activity).show();
		Dialog dialog = click(R.id.btnFeedback);
		assertEquals("Fun Face Changer 1.0", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());
		// The started activity is a chooser; the mail intent sits inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("mailto:feedback@appcenter.example", mail.getDataString());
		assertEquals("Feedback: Fun Face Changer v1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	// A4: ConfirmDialog runs onOkProgress off the UI thread, then onOkDone on it and closes
	@Test
	public void confirmRunsProgressOffUiThreadThenDone() throws Exception {
		// Slot 0 records the thread that ran onOkProgress, slot 1 the thread that ran onOkDone.
		final Thread[] threads = new Thread[2];
		ConfirmDialog dialog = new ConfirmDialog(activity, new ConfirmDialog.DialogCallback() {
			public void onOkProgress() {
				threads[0] = Thread.currentThread();
			}

			public void onOkDone() {
				threads[1] = Thread.currentThread();
			}

			public void onNo() {
			}

			public void onClose() {
			}

			public void onRating() {
			}

			public void onCancel() {
			}

			public void onRememberChecked(boolean isChecked) {
			}
		});
		dialog.show();
		click(R.id.btnOk);
		// onOkDone runs last, so once slot 1 is set both callbacks have run.
		Idle.until(() -> threads[1] != null);
		assertNotEquals(Looper.getMainLooper().getThread(), threads[0]);
		assertEquals(Looper.getMainLooper().getThread(), threads[1]);
		assertFalse(dialog.isShowing());
	}

	// A4: a ticked remember box skips later MessageDialogs with the box, not those without it
	@Test
	public void messageRememberSkipsOnlyDialogsWithTheBox() {
		new MessageDialog(activity, null, true).show();
		((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.cboxRemember)).setChecked(true);
		click(R.id.btnOk);
		MessageDialog withBox = new MessageDialog(activity, null, true);
		withBox.show();
		// A later dialog with the box is skipped: it is not showing right after show.
		assertFalse(withBox.isShowing());
		final boolean[] ok = new boolean[1];
		// This constructor has no box, so the remembered choice does not skip it and OK runs its
		// callback.
		new MessageDialog(activity, () -> ok[0] = true).show();
		click(R.id.btnOk);
		assertTrue(ok[0]);
	}

	// A4: InputDialog returns the trimmed text
	@Test
	public void inputReturnsTrimmedText() {
		final String[] result = new String[1];
		new InputDialog(activity, "Name", "", text -> result[0] = text).show();
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("  my photo ");
		click(R.id.btnInputOk);
		// Leading and trailing spaces are trimmed, while the inner space is kept.
		assertEquals("my photo", result[0]);
	}

	// A4: NetworkCheckDialog offline: a confirm whose OK opens the Wi-Fi settings
	@Test
	public void networkCheckOfflineOffersWifiSettings() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
		// No active network and no Wi-Fi or mobile info makes the device count as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// show returns false when offline, and the confirm dialog is shown instead.
		assertFalse(new NetworkCheckDialog(activity).show());
		click(R.id.btnOk);
		// The settings page may open after posted work, so the test polls for it.
		Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	// A4: ColorPickerDialog returns the picked colour and starts from it next time
	@Test
	public void colorPickerReturnsAndRemembersColour() {
		final int[] picked = new int[1];
		new ColorPickerDialog(activity, color -> picked[0] = color).show();
		((ColorPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker)).setColor(0x8000ff00, true);
		click(R.id.btnOk);
		assertEquals(0x8000ff00, picked[0]);
		// The colour is stored in the default preferences under colorpicker.
		assertEquals(0x8000ff00, PreferenceManager.getDefaultSharedPreferences(activity).getInt("colorpicker", 0));
		// A null listener is accepted here; the picker must open on the saved colour.
		new ColorPickerDialog(activity, null).show();
		assertEquals(0x8000ff00, ((ColorPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.colorPicker)).getColor());
	}
}
