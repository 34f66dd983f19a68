package taurus.facebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Request;
import com.facebook.Session;
import com.next.funfacechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import taurus.appcenter.AppCenterManager;

// H8: FacebookShareCall opens ShareMessageFacebook; posting sends a status request with message, link, name, picture
@RunWith(RobolectricTestRunner.class)
public class ShareMessageFacebookTest {
	@Test
	public void postsStatusWithMessageAndAppDetails() throws Exception {
		StandInServer.start();
		ShareMessageFacebook activity = openAndPost("hi");
		Bundle p = Request.getLastParameters();
		assertEquals("me/feed", Request.getLastGraphPath());
		assertEquals("hi", p.getString("message"));
		assertEquals("https://play.google.com/store/apps/details?id=com.next.funfacechanger", p.getString("link"));
		assertEquals("Fun Face Changer", p.getString("name"));
		assertEquals(AppCenterManager.baseUrl + "base/ico_apps/funfacechanger.png", p.getString("picture"));
		assertTrue(activity.isFinishing());
		assertEquals("Posted to Facebook", ((TextView) ShadowToast.getLatestToast().getView()
				.findViewById(R.id.toastText)).getText().toString());
	}

	/** Opens the screen through FacebookShareCall and taps post while logged out. */
	private static ShareMessageFacebook openAndPost(String message) {
		Session.setActiveSession(null);
		Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
		FacebookExtras.FacebookShareCall(caller, message);
		Intent intent = shadowOf(caller).getNextStartedActivity();
		ShareMessageFacebook activity = Robolectric.buildActivity(ShareMessageFacebook.class, intent).setup().get();
		assertEquals(message, ((EditText) activity.findViewById(R.id.MESSAGE_INPUT)).getText().toString());
		// Logged out: the tap signs in, then the post goes out once publish permission is granted.
		activity.findViewById(R.id.POST_STATUS_BUTTON).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}
}
