package taurus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import taurus.Idle;
import taurus.appcenter.AppCenterManager;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorLauncherTest {
	// A7: submitEditor sends the photo to the catalog's installed editor app
	@Test
	public void submitEditorSendsPhotoToEditor() throws Exception {
		// The catalog and .apk requests go to StandInServer, which starts at most once per JVM.
		StandInServer.start();
		// menuAppCenter is static. It is cleared so that nothing kept from an earlier test carries
		// over.
		AppCenterManager.menuAppCenter = null;
		final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new AppCenterManager().getMenuAppCenter(activity);
		Idle.install("com.example.photoeditorwonder");
		Button button = new Button(activity);
		PhotoEditorLauncher.submitEditor(activity, button, "/sdcard/photo.jpg", "Edit");
		// The launch is awaited rather than read at once, so the Intent is only checked after it
		// has been queued.
		Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals("ACTION.atsoftware.vn.HDPhotoEditor", intent.getAction());
		assertEquals("/sdcard/photo.jpg", intent.getStringExtra("patch"));
		assertTrue(button.isEnabled());
		assertEquals("Edit", button.getText().toString());
		// Inside the editor app itself, the view disabled for the tap (ImageDialog's edit) is enabled again
		Activity editor = Robolectric.buildActivity(EditorItself.class).setup().get();
		// Disabled as for a tap, to show that submitEditor enables it again even with a null
		// label.
		button.setEnabled(false);
		PhotoEditorLauncher.submitEditor(editor, button, "/sdcard/photo.jpg", null);
		assertEquals("/sdcard/photo.jpg", shadowOf(editor).getNextStartedActivity().getStringExtra("patch"));
		assertTrue(button.isEnabled());
	}

	public static class EditorItself extends Activity {
		@Override
		public String getPackageName() {
			// The catalog editor's package, so submitEditor runs as if inside the editor app.
			return "com.example.photoeditorwonder";
		}
	}

	// A7: sharePhoto with no bitmap and no URL to load one from shares nothing, without a crash
	@Test
	public void sharePhotoWithNothingToShareStartsNothing() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new AppCenterManager().sharePhoto(activity, null, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
