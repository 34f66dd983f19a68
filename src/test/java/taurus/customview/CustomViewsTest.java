/*
 * Exercises the custom views through Robolectric. Attribute sets built in code check that each
 * view reads its attributes. The toast, popup and image tests check what is shown, where the popup
 * lands and how the image measures. The native-graphics test renders the progress wheel into a
 * bitmap and reads pixels back. The last tests check the WebView text page and the multi-choice
 * wrapper's long-click toggling.
 */
package taurus.customview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.next.funfacechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import customview.hlistview.multichoice.MultiChoiceModeListener;
import customview.hlistview.multichoice.MultiChoiceModeWrapper;
import customview.hlistview.widget.HListView;

import taurus.resources.AppResources;

// L10: custom views read their XML attributes by index; FestiveToast shows its text
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
	/**
	 * JUnit makes a new instance per test, so each test gets its own activity.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void viewsShowTheirAttributes() {
		// Attribute values go in as strings, so the view's own parsing of integers and colours is
		// what is tested.
		NumberProgressBar bar = new NumberProgressBar(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.progress_current, "40").addAttribute(R.attr.progress_max, "80")
				.addAttribute(R.attr.progress_reached_color, "#ff00ff00").build());
		assertEquals(80, bar.getMax());
		assertEquals(40, bar.getProgress());
		// The string #ff00ff00 parses to the int 0xff00ff00, opaque green.
		assertEquals(0xff00ff00, bar.getReachedBarColor());
		// A progress of 150 with a max of 200 must come through as 150 rather than being cut to a
		// smaller limit.
		bar = new NumberProgressBar(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.progress_current, "150").addAttribute(R.attr.progress_max, "200").build());
		assertEquals(150, bar.getProgress());

		ToggleButtonIcon toggle = new ToggleButtonIcon(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.icon, "@drawable/sticky_funny").addAttribute(R.attr.iconWidth, "30px")
				.addAttribute(R.attr.iconHeight, "12px").addAttribute(R.attr.iconPosition, "1").build());
		// getCompoundDrawables returns left, top, right and bottom; iconPosition 1 puts the icon
		// at index 1, the top.
		Drawable top = toggle.getCompoundDrawables()[1];
		assertEquals(R.drawable.sticky_funny, shadowOf(top).getCreatedFromResId());
		// The drawable's bounds come from iconWidth 30px and iconHeight 12px.
		assertEquals(30, top.getBounds().width());
		assertEquals(12, top.getBounds().height());
	}

	@Test
	public void festiveToastShowsText() {
		// The toast is shown through the main looper, so idling it lets ShadowToast record it.
		FestiveToast.showRandom(activity, "Saved");
		shadowOf(Looper.getMainLooper()).idle();
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		assertEquals("Saved", ((TextView) toast.getView().findViewById(AppResources.ViewIds.toastText)).getText().toString());
		// each class shows the other's layout too, whose image has no animation of its own
		FestiveToast.show(activity, "Other", FestiveToastAlt.layoutId, Gravity.LEFT);
		// The string-resource form of show is used as well as the plain-string form.
		FestiveToast.show(activity, AppResources.StringIds.THANKS, FestiveToastAlt.layoutId, Gravity.LEFT);
		FestiveToastAlt.show(activity, "Other", FestiveToast.layoutId, Gravity.LEFT);
		FestiveToastAlt.show(activity, AppResources.StringIds.THANKS, FestiveToast.layoutId, Gravity.LEFT);
		shadowOf(Looper.getMainLooper()).idle();
		// Five toasts in all: one from showRandom and four from the cross-layout calls.
		assertEquals(5, ShadowToast.shownToastCount());
	}

	@Test
	public void popupSpinnerOpensBelowItself() {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		// A 50 px view above the spinner puts it at a non-zero y, so the popup's offset is
		// actually tested.
		root.addView(new View(activity), 100, 50);
		PopupSpinnerView spinner = new PopupSpinnerView(activity, new ListView(activity));
		root.addView(spinner, 100, 40);
		activity.setContentView(root);
		// Idling lets layout run, so getLocationInWindow reports real positions.
		shadowOf(Looper.getMainLooper()).idle();
		final boolean[] clicked = {false};
		// Besides opening its popup, the spinner must still call a click listener set on it.
		spinner.setOnClickListener(v -> clicked[0] = true);
		spinner.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertTrue(clicked[0]);
		int[] at = new int[2];
		spinner.getLocationInWindow(at);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
		assertEquals(at[0], params.x);
		// The popup sits at the spinner's x and just under its bottom edge: window y equals the
		// spinner's y plus its 40 px height.
		assertEquals(at[1] + 40, params.y);
	}

	@Test
	public void scaleImageViewTellsItsListenerAndMeasuresByHeight() {
		ScaleImageView image = new ScaleImageView(activity);
		// A Boolean slot starting at null tells "listener never called" apart from false.
		final Boolean[] empty = {null};
		image.setImageEmptyListener(e -> empty[0] = e);
		image.setImageBitmap(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
		assertFalse(empty[0]);
		// Clearing the drawable must report empty as true.
		image.setImageDrawable(null);
		assertTrue(empty[0]);
		image.setImageBitmap(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
		// Inside a row in a HorizontalScrollView the width is unlimited; with an exact height of
		// 30, the 20x10 bitmap's 2:1 ratio gives 30 * 2 = 60 wide.
		LinearLayout row = new LinearLayout(activity);
		row.addView(image);
		new HorizontalScrollView(activity).addView(row);
		image.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(30, MeasureSpec.EXACTLY));
		assertEquals(60, image.getMeasuredWidth());
		assertEquals(30, image.getMeasuredHeight());
	}

	/**
	 * Native graphics mode makes drawing into a Bitmap produce real pixels for getPixel.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void progressWheelDrawsInItsSize() {
		ProgressWheel wheel = new ProgressWheel(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.pwRimColor, "#ffff0000").addAttribute(R.attr.pwTextColor, "#ff0000ff")
				.addAttribute(R.attr.pwTextSize, "40px").build());
		wheel.setText("AB\nCD");
		new FrameLayout(activity).addView(wheel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Laying out at 300 and then at 400 wide checks that the wheel recomputes its geometry for
		// the final size.
		wheel.layout(0, 0, 300, 200);
		wheel.layout(0, 0, 400, 200);
		Bitmap shot = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
		wheel.draw(new Canvas(shot));
		// a 200 px square in the middle: the rim's edges at x 120 and 280, the first of two lines above the centre
		assertEquals(Color.RED, shot.getPixel(120, 100));
		assertEquals(Color.RED, shot.getPixel(280, 100));
		boolean firstLine = false;
		// Glyph pixels vary, so a band from y 60 to 80 around the centre is searched for any blue
		// pixel.
		for (int y = 60; y < 80; y++) {
			for (int x = 170; x < 230; x++) {
				firstLine |= shot.getPixel(x, y) == Color.BLUE;
			}
		}
		assertTrue(firstLine);
	}

	@Test
	public void justifiedTextViewLoadsItsPage() {
		JustifiedTextView view = new JustifiedTextView(activity);
		view.setBackgroundColor(Color.WHITE);
		// The view is a WebView; its shadow records the last loadData call, whose HTML must
		// mention justify.
		assertTrue(shadowOf(view).getLastLoadData().data.contains("justify"));
	}

	@Test
	public void multiChoiceWrapperForwardsToItsListener() {
		HListView list = new HListView(activity, null);
		MultiChoiceModeWrapper wrapper = new MultiChoiceModeWrapper(list);
		wrapper.setWrapped(new MultiChoiceModeListener() {
			public boolean onCreateActionMode(ActionMode mode, Menu menu) { return true; }
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) { return true; }
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) { return true; }
			public void onDestroyActionMode(ActionMode mode) { }
			public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) { }
		});
		// Entering action mode turns long-click off on the list, and destroying the mode turns it
		// back on.
		assertTrue(wrapper.onCreateActionMode(null, null));
		assertFalse(list.isLongClickable());
		wrapper.onDestroyActionMode(null);
		assertTrue(list.isLongClickable());
	}
}
