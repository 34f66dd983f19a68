/*
 * Robolectric test that walks the tutorial dialog's pager. It checks the first page's visible hint
 * and hidden title, presses Next once and then taps the picture on each shown page. It confirms
 * the pager stays on the sixth page and that Next there closes the dialog.
 */
package at.software.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import at.software.app.res.R;

@RunWith(RobolectricTestRunner.class)
public class TutorialDialogTest {
	// E9 (menu 2, tutorial): Next and tapping a page's picture go to the next page, up to the sixth;
	// Next on the last page closes the dialog
	@Test
	public void tapsPageThroughToTheEnd() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TutorialDialog dialog = new TutorialDialog(activity);
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		ViewPager pager = (ViewPager) dialog.findViewById(R.id.pager);
		View hint = dialog.findViewById(R.id.image_hint);
		assertEquals(View.VISIBLE, hint.getVisibility());
		assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());

		View next = dialog.findViewById(R.id.button_next);
		next.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The current page is checked before each tap on pages 1 to 5. The tap on page 5 is the
		// last one and must leave the pager at 5.
		for (int page = 1; page < 6; page++) {
			assertEquals(page, pager.getCurrentItem());
			pageShowing(pager, activity.getString(LABELS[page])).findViewById(R.id.image_page).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(5, pager.getCurrentItem());
		assertEquals(View.GONE, hint.getVisibility());
		next.performClick();
		assertFalse(dialog.isShowing());
	}

	/**
	 * Labels of the six pages in page order, so LABELS[page] names the page the pager should be
	 * showing.
	 */
	private static final int[] LABELS = { R.string.tutorial_1, R.string.tutorial_2, R.string.tutorial_3,
			R.string.tutorial_4, R.string.tutorial_5, R.string.tutorial_6 };

	/**
	 * ViewPager keeps neighbouring pages as children as well, so the shown page is found by its
	 * label text rather than by child index. A missing label fails the test.
	 */
	private static View pageShowing(ViewPager pager, String label) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View child = pager.getChildAt(i);
			if (label.equals(((TextView) child.findViewById(R.id.label)).getText().toString())) {
				return child;
			}
		}
		throw new AssertionError("no page " + label);
	}
}
