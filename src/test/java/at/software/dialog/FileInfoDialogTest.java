/*
 * Robolectric test that writes a 1536-byte file into a cache subfolder, sets its modification time
 * and opens the file-info dialog on it. It checks the shown name, folder, time, type and size,
 * then taps the folder and checks the view intent that is started.
 */
package at.software.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import at.software.app.res.R;

@RunWith(RobolectricTestRunner.class)
public class FileInfoDialogTest {
	// G2 (menu -> file info): name, folder, date, type and size; the folder opens in a viewer
	@Test
	public void showsFileStatsAndOpensFolder() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File dir = new File(activity.getCacheDir(), "Studio");
		dir.mkdirs();
		File file = new File(dir, "photo_1.jpg");
		FileOutputStream out = new FileOutputStream(file);
		out.write(new byte[1536]);
		out.close();
		// GregorianCalendar counts months from zero, so month 4 appears as 05 in the date text.
		file.setLastModified(new GregorianCalendar(2014, 4, 13, 15, 30, 5).getTimeInMillis());

		FileInfoDialog dialog = new FileInfoDialog(activity, file);
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("photo_1.jpg", text(dialog, R.id.title));
		// The folder text is the directory path with a trailing slash.
		assertEquals(dir.getPath() + "/", text(dialog, R.id.text_folder));
		assertEquals("05/13/2014 15:30:05", text(dialog, R.id.text_date));
		assertEquals("JPG", text(dialog, R.id.text_type));
		// 1536 bytes divided by 1024 gives 1.5 kB. String.format uses the default locale, so the
		// expected text follows that locale's decimal mark.
		assertEquals(String.format("%.1f kB", 1.5), text(dialog, R.id.text_size));

		dialog.findViewById(R.id.text_folder).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The folder opens as a file URI of the directory path, without the trailing slash shown
		// in the text.
		assertEquals("file://" + dir.getPath(), intent.getDataString());
	}

	private static String text(FileInfoDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
