/*
 * Robolectric test of the text-on-background dialog: it types Hello, steps to the next background
 * with btn_next and presses OK. The returned bitmap must be as wide as the text field and have the
 * second background's colour near its bottom-right corner. It must also have some other pixel in
 * its top-left quarter, and the typed text must be stored in preferences.
 */
package at.software.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import at.software.catalog.ItemCatalog;
import at.software.editor.app.R;
import at.software.items.BackgroundItem;
import taurus.preference.Preferences;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontDialogTest {
	// E6 (SMS item -> FontDialog): the typed text on the next background comes back as a bitmap
	@Test
	public void handsTextOnChosenBackground() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<BackgroundItem> backgrounds = ItemCatalog.listMessage();
		final Bitmap[] result = new Bitmap[1];
		FontDialog dialog = new FontDialog(activity, new FontDialog.BitmapCallback() {
			public void onOk(Bitmap bitmap) {
				result[0] = bitmap;
			}
		}, backgrounds.get(0), backgrounds);
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		EditText text = (EditText) dialog.findViewById(R.id.edit_text);
		text.setText("Hello");
		dialog.findViewById(R.id.btn_next).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		dialog.findViewById(R.id.btn_ok).performClick();

		// The reference colour is the top-left pixel of the decoded second background resource,
		// compared two pixels in from the result's far corner.
		int background = BitmapFactory.decodeResource(activity.getResources(), backgrounds.get(1).getRes()).getPixel(0, 0);
		assertEquals(text.getWidth(), result[0].getWidth());
		assertEquals(background, result[0].getPixel(result[0].getWidth() - 2, result[0].getHeight() - 2));
		boolean textDrawn = false;
		// Scans the top-left quarter and stops at the first pixel that differs from the
		// background, taking it as drawn text.
		for (int x = 0; x < result[0].getWidth() / 2 && !textDrawn; x++)
			for (int y = 0; y < result[0].getHeight() / 2 && !textDrawn; y++)
				textDrawn = result[0].getPixel(x, y) != background;
		assertTrue(textDrawn);
		assertEquals("Hello", new Preferences(activity).getString("KEY_SMSTEXT_DIALOG", ""));
	}
}
