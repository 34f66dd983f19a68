/*
 * Robolectric test that opens the drawing dialog, picks a colour, drags one horizontal stroke
 * across the drawing view and saves. It then checks the bitmap given to the callback and that the
 * dialog has closed.
 */
package at.software.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import at.software.editor.app.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingDialogTest {
	// E9 (menu 9, drawing): a blue stroke drawn with the finger, at the medium size the brush starts
	// with, is in the bitmap handed on save
	@Test
	public void savesBitmapWithStroke() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final Bitmap[] result = new Bitmap[1];
		DrawingDialog dialog = new DrawingDialog(activity, new DrawingDialog.DrawingCallback() {
			public void onOk(Bitmap bitmap) {
				result[0] = bitmap;
			}
		});
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		// color_7 is the swatch that the pixel check below expects to make the brush blue.
		dialog.findViewById(R.id.color_7).performClick();
		View drawing = dialog.findViewById(R.id.drawing);
		// The stroke runs along y = 20 from x = 10 to x = 100, passing x = 50 where the colour is
		// sampled.
		touch(drawing, MotionEvent.ACTION_DOWN, 10);
		touch(drawing, MotionEvent.ACTION_MOVE, 60);
		touch(drawing, MotionEvent.ACTION_UP, 100);
		dialog.findViewById(R.id.btn_save).performClick();

		assertEquals(drawing.getWidth(), result[0].getWidth());
		assertEquals(Color.BLUE, result[0].getPixel(50, 20));
		// Eight pixels below the line lies outside a 10-pixel stroke, whose half-width is 5, but
		// would lie inside a 20-pixel one.
		assertEquals(Color.WHITE, result[0].getPixel(50, 28)); // 10 px wide, not 20
		assertEquals(Color.WHITE, result[0].getPixel(50, 60));
		assertEquals(false, dialog.isShowing());
	}

	/**
	 * Sends a single-pointer event at height 20, with equal down and event times and no modifier
	 * keys.
	 */
	private static void touch(View view, int action, float x) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 20, 0));
	}
}
