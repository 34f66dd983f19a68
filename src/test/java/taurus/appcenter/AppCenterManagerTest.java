package taurus.appcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.next.funfacechanger.R;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import taurus.Idle;
import taurus.config.AppConfig;
import taurus.dialog.MessageDialog;

@RunWith(RobolectricTestRunner.class)
public class AppCenterManagerTest {
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		AppCenterManager.menuAppCenter = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	// A2: checkUpdate finds a newer vcode for this app and prompts; OK opens the store page
	@Test
	public void checkUpdatePromptsForNewerVersion() throws Exception {
		AppCenterManager.checkUpdate(activity);
		Idle.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
		assertEquals("market://details?id=com.next.funfacechanger",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	// A7: sharePhoto writes the JPEG to the temp folder and sends it through a chooser
	@Test
	public void sharePhotoWritesJpegAndSendsChooser() throws Exception {
		new AppCenterManager().sharePhoto(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), null);
		Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		File file = new File(AppConfig.TEMP_DIR, "temp.jpg");
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		FileInputStream in = new FileInputStream(file);
		assertTrue(in.read() == 0xff && in.read() == 0xd8); // JPEG start
		in.close();
	}

	// A7: goToTaurusApps opens the developer page named by the catalog
	@Test
	public void goToTaurusAppsOpensDeveloperPage() throws Exception {
		AppCenterManager.goToTaurusApps(null, activity);
		Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals("market://developer?id=Sample+Apps", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
