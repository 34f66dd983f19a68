/*
 * Robolectric test of the dialog shown after saving. It checks that a bitmap set before show()
 * becomes the preview and that the label shows the save path. Set-as must start a chooser wrapping
 * an ACTION_ATTACH_DATA intent for the file's URI. Share must end in a chooser wrapping an
 * image/jpeg ACTION_SEND with the file as its stream.
 */
package at.software.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import at.software.app.res.R;

@RunWith(RobolectricTestRunner.class)
public class ImageShareDialogTest {
	// E10 (after save): share and set-as send the saved file to other apps
	@Test
	public void sharesAndSetsSavedFile() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		String path = new File(activity.getCacheDir(), "photo_1.jpg").getPath();
		Uri uri = Uri.fromFile(new File(path));
		// The constructor's bitmap is 8 by 8 and the preview is 4 by 4, so the assertSame below
		// passes only if the later bitmap is shown.
		ImageShareDialog dialog = new ImageShareDialog(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), path, uri);
		Bitmap preview = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		dialog.setBitmap(preview); // before the dialog is created: kept for its preview
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(preview, ((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.image_share)).getDrawable()).getBitmap());
		assertEquals("Save to " + path, ((TextView) dialog.findViewById(R.id.text_save_path)).getText().toString());

		dialog.findViewById(R.id.button_set_as).performClick();
		// The started activity is a chooser; the actual request is the intent packed in its
		// EXTRA_INTENT.
		Intent setAs = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		assertEquals(uri, setAs.getData());

		dialog.findViewById(R.id.button_share).performClick();
		Intent chooser = null;
		// The share chooser is not started during the click. The test therefore polls up to 1000
		// times with 10 ms sleeps, about ten seconds, idling the main looper each time so work
		// posted back to it can run.
		for (int i = 0; i < 1000 && chooser == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			chooser = shadow.getNextStartedActivity();
		}
		assertNotNull(chooser);
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals(Uri.parse("file://" + path), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
