package taurus.customview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.next.funfacechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import taurus.resources.AppResources;

// L10: custom views read their XML attributes by index; FestiveToast shows its text
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void viewsShowTheirAttributes() {
		NumberProgressBar bar = new NumberProgressBar(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.progress_current, "40").addAttribute(R.attr.progress_max, "80")
				.addAttribute(R.attr.progress_reached_color, "#ff00ff00").build());
		assertEquals(80, bar.getMax());
		assertEquals(40, bar.getProgress());
		assertEquals(0xff00ff00, bar.getReachedBarColor());

		ToggleButtonIcon toggle = new ToggleButtonIcon(activity, Robolectric.buildAttributeSet()
				.addAttribute(R.attr.icon, "@drawable/sticky_funny").addAttribute(R.attr.iconWidth, "30px")
				.addAttribute(R.attr.iconHeight, "12px").addAttribute(R.attr.iconPosition, "1").build());
		Drawable top = toggle.getCompoundDrawables()[1];
		assertEquals(R.drawable.sticky_funny, shadowOf(top).getCreatedFromResId());
		assertEquals(30, top.getBounds().width());
		assertEquals(12, top.getBounds().height());
	}

	@Test
	public void festiveToastShowsText() {
		FestiveToast.showRandom(activity, "Saved");
		shadowOf(Looper.getMainLooper()).idle();
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		assertEquals("Saved", ((TextView) toast.getView().findViewById(AppResources.ViewIds.toastText)).getText().toString());
	}
}
