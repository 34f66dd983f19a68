package taurus.advertiser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import taurus.Idle;
import taurus.appcenter.AppCenterManager;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	private Activity activity;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		AppCenterManager.menuAppCenter = null;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	// A5: IconBanner shows an icon ad from the catalog; a tap opens that app's store page
	@Test
	public void iconBannerShowsCatalogIcon() throws Exception {
		// The view is given id 7 so IconBanner.show can find it in the activity's content by that
		// id.
		final ImageView view = new ImageView(activity);
		view.setId(7);
		activity.setContentView(view);
		IconBanner.show(activity, 7, IconBanner.MODE_ONE, true, activity.getClass().getName());
		// Waiting for a bitmap 96 px wide means a placeholder or empty drawable does not end the
		// wait.
		Idle.until(() -> view.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 96); // the server's icon
		view.performClick();
		// The banner may pick either of two catalog apps, so the data string is matched against
		// both package names.
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
				.matches("market://details\\?id=com.example.(beautycam|stickercamera)"));
		// After the tap the banner hides itself completely.
		assertEquals(View.GONE, view.getVisibility());
	}

	// A5: ShortcutHelper adds the catalog's shortcut ad to the home screen once
	@Test
	public void shortcutAddedOnce() {
		// The catalog is loaded twice; exactly one INSTALL_SHORTCUT broadcast must be recorded
		// despite the second call.
		new AppCenterManager().getMenuAppCenter(activity);
		new AppCenterManager().getMenuAppCenter(activity);
		List<Intent> added = new ArrayList<Intent>();
		// Only launcher install-shortcut broadcasts are counted, since other broadcasts may be in
		// the recorded list too.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (intent.getAction().equals("com.android.launcher.action.INSTALL_SHORTCUT"))
				added.add(intent);
		assertEquals(1, added.size());
		assertEquals("Stickers", added.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent target = added.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals("market://details?id=com.example.stickercamera", target.getDataString());
	}

	// A5: the AdMob banner shows, with a close button because the catalog says bannerhide
	@Test
	public void bannerShowsWithCloseButton() {
		new AppCenterManager().getMenuAppCenter(activity);
		// This banner is built from an attribute set, as layout inflation would build it; a second
		// one is built in code below.
		NewAdmobAds banner = new NewAdmobAds(activity, Robolectric.buildAttributeSet().build());
		banner.show();
		// Idling the main looper runs the work show posted before the children are counted.
		shadowOf(Looper.getMainLooper()).idle();
		// Two children: the ad itself and, because the catalog sets bannerhide, a close button.
		assertEquals(2, banner.getChildCount());
		assertEquals(View.VISIBLE, banner.getChildAt(0).getVisibility());
		NewAdmobAds made = new NewAdmobAds(activity); // made in code, not from a layout
		made.show();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, made.getChildCount());
	}
}
