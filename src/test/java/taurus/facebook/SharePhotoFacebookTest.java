/*
 * Starts SharePhotoFacebook with an image URI and a message in its extras. The test waits until
 * the loaded photo replaces the placeholder, then taps post. It reads back what the Request class
 * recorded of the upload: the graph path, the message, and a JPEG whose size and colours must
 * match the shown bitmap. Finally the activity must be finishing.
 */
package taurus.facebook;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.facebook.Request;
import com.facebook.Session;
import com.next.funfacechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

// A8: SharePhotoFacebook started with ShareExtras extras signs in and uploads the shown photo with the message
@RunWith(RobolectricTestRunner.class)
public class SharePhotoFacebookTest {
	@Test
	public void uploadsShownPhotoWithMessage() throws Exception {
		StandInServer.start();
		// Clears any active session so the activity has to open its own.
		Session.setActiveSession(null);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharePhotoFacebook.class)
				.putExtra(ShareExtras.IMAGE_URI, "http://i1275.photobucket.com/albums/y445/sampleuser/beach.jpg")
				.putExtra(ShareExtras.MESSAGE, "look");
		SharePhotoFacebook activity = Robolectric.buildActivity(SharePhotoFacebook.class, intent).setup().get();
		assertEquals("look", ((EditText) activity.findViewById(R.id.editMessage)).getText().toString());
		ImageView image = (ImageView) activity.findViewById(R.id.image);
		Bitmap shown = null;
		// Polls up to 400 times, 50 ms apart (about 20 s), until the image is no longer the 64 px
		// wide placeholder.
		for (int i = 0; i < 400 && (shown == null || shown.getWidth() == 64); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		}
		assertNotEquals("the photo replaced the loading placeholder", 64, shown.getWidth());

		activity.findViewById(R.id.postPhoto).performClick();
		// Idling runs the posted upload so Request's last call is recorded.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("me/photos", Request.getLastGraphPath());
		assertEquals("look", Request.getLastParameters().getString("message"));
		byte[] jpeg = Request.getLastParameters().getByteArray("picture");
		// The picture goes up as JPEG bytes; decoding them lets size and colour be compared with
		// the shown bitmap.
		Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		assertEquals(shown.getWidth(), sent.getWidth());
		assertEquals(shown.getHeight(), sent.getHeight());
		// JPEG is lossy, so 0xe0e0e0 keeps only the top three bits of each channel before
		// comparing.
		assertEquals(shown.getPixel(5, 5) & 0xe0e0e0, sent.getPixel(5, 5) & 0xe0e0e0);
		assertTrue(activity.isFinishing());
	}
}
