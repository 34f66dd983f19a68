/*
 * Drives the progress dialog in real time over a bare Activity, sampling its label on every pass
 * to prove that intermediate percentages appeared before the final state.
 */
package com.caldato.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.app.res.R;
import com.caldato.stickers.StickySets;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {
	// E5 (unlock a locked category): the bar counts to 100 %, then the listener runs and the dialog closes
	@Test
	public void countsToFullThenCallsListener() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// One-element array so the anonymous listener can count calls; exactly one is expected.
		final int[] calls = { 0 };
		ProgressDialog dialog = new ProgressDialog(activity, StickySets.stickyCar, new ProgressDialog.OnOkListener() {
			public void onOk() {
				calls[0]++;
			}
		});
		dialog.show();
		ProgressBar bar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
		TextView text = (TextView) dialog.findViewById(R.id.progress_text);
		boolean counted = false;
		// At most 1000 passes of about 20 ms, roughly 20 s, ending early once the dialog closes
		// itself.
		for (int i = 0; i < 1000 && dialog.isShowing(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			String shown = text.getText().toString();
			// Matches the message, a space and 1 to 99 percent, e.g. "42%"; 0 and 100 never match,
			// and |= keeps the flag true once any pass matched.
			counted |= shown.matches(activity.getString(R.string.progress_message) + " [1-9]\\d?%");
		}
		assertTrue(counted);
		assertFalse(dialog.isShowing());
		assertEquals(100, bar.getProgress());
		// The final label drops the message text, unlike the intermediate ones.
		assertEquals("100%", text.getText().toString());
		assertEquals(1, calls[0]);
	}
}
