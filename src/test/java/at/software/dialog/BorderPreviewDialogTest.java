/*
 * Robolectric test that opens the border dialog on a 40 by 30 red bitmap, sets the size seek bar
 * to 10, presses OK and checks the bitmap handed to the listener.
 */
package at.software.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import at.software.app.res.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BorderPreviewDialogTest {
	// L4 (IAInterface4 picked photo -> BorderPreviewDialog): the photo comes back framed with the chosen size
	@Test
	public void framesBitmapWithChosenSize() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		final Bitmap[] result = new Bitmap[1];
		BorderPreviewDialog dialog = new BorderPreviewDialog(activity, photo, new BorderPreviewDialog.OkListener() {
			public void onOk(Bitmap b) {
				result[0] = b;
			}
		});
		dialog.show();
		// Runs the work posted to the main looper by show() before the dialog's views are touched.
		shadowOf(Looper.getMainLooper()).idle();
		((SeekBar) dialog.findViewById(R.id.seekbar_size)).setProgress(10);
		dialog.findViewById(R.id.button_ok).performClick();

		// A border of 10 on every side grows 40 by 30 to 60 by 50. The photo then covers x 10 to
		// 49 and y 10 to 39, so (10,10) and (49,39) are its corners, while (5,5) and (50,40) fall
		// in the white border.
		assertEquals(60, result[0].getWidth());
		assertEquals(50, result[0].getHeight());
		assertEquals(Color.WHITE, result[0].getPixel(5, 5));
		assertEquals(Color.RED, result[0].getPixel(10, 10));
		assertEquals(Color.RED, result[0].getPixel(49, 39));
		assertEquals(Color.WHITE, result[0].getPixel(50, 40));
	}
}
