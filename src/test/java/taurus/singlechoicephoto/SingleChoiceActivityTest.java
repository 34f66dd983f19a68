/*
 * Tests SingleChoiceActivity, built from a "pick" intent over two photo paths that are put into
 * TestMediaStore before each test. The tests drive its views by id and read what it returns
 * through the Robolectric shadow's result intent. Waiting is done by idling the main looper, with
 * real sleeps where work runs off it, and workerAlive spots threads whose class is nested in the
 * activity.
 */
package taurus.singlechoicephoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.next.funfacechanger.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import taurus.Idle;
import taurus.multichoicephoto.TestMediaStore;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// L9: SingleChoiceActivity returns the tapped photo, the camera's photo Uri, the slideshow's photo
@RunWith(RobolectricTestRunner.class)
public class SingleChoiceActivityTest {
	ActivityController<SingleChoiceActivity> controller;
	SingleChoiceActivity activity;

	@Before
	public void start() {
		// Grid position 0 comes back as b.jpg, the second path inserted, so the grid's order is
		// not insertion order.
		TestMediaStore.insert("/sdcard/DCIM/a.jpg", "/sdcard/Pics/b.jpg");
		controller = Robolectric.buildActivity(SingleChoiceActivity.class, new Intent("pick")).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		controller.destroy();
	}

	@Test
	public void tapReturnsPath() {
		GridView photos = (GridView) activity.findViewById(R.id.photoGrid);
		photos.performItemClick(photos.getChildAt(0), 0, 0);
		assertEquals("/sdcard/Pics/b.jpg", shadowOf(activity).getResultIntent().getStringExtra("single_path"));
	}

	@Test
	public void cameraReturnsTakenPhotoUri() {
		activity.findViewById(R.id.cameraButton).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// An empty RESULT_OK intent carries no data, so the returned Uri must be the temp.jpg file
		// the activity itself chose, and single_path must be the empty string rather than null.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());
		File taken = new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg");
		assertEquals(Uri.fromFile(taken), shadowOf(activity).getResultIntent().getData());
		assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("single_path"));
	}

	@Test
	public void slideshowPhotoIsPicked() throws Exception {
		ImageView shown = (ImageView) activity.findViewById(R.id.slideshowImage2);
		// Polls for at most 2000 rounds of 10 ms, about 20 seconds. It sleeps so off-thread image
		// loading can finish and idles so its posted result is applied, and stops once the
		// slideshow image has a drawable.
		for (int i = 0; i < 2000 && shown.getDrawable() == null; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		shown.performClick();
		// Advances the looper clock one second so tasks the click posted with a delay get to run.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		String path = shadowOf(activity).getResultIntent().getStringExtra("single_path");
		assertTrue(path, Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/Pics/b.jpg").contains(path));
	}

	/** True while a thread started by the activity (the folder tap's worker) is alive. */
	public static boolean workerAlive(Class<?> activity) {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getName().startsWith(activity.getName() + "$")) return true;
		return false;
	}

	// L9: a folder's photos are shown on tap, and the tap's worker thread ends
	@Test
	public void folderTapShowsItsPhotosAndItsWorkerEnds() throws Exception {
		((ToggleButton) activity.findViewById(R.id.modeToggle)).setChecked(false);
		GridView folders = (GridView) activity.findViewById(R.id.folderGrid);
		shadowOf(getMainLooper()).idle();
		folders.performItemClick(folders.getChildAt(0), 0, 0);
		final ViewFlipper pages = (ViewFlipper) activity.findViewById(R.id.mainFlipper);
		Idle.until(() -> pages.getDisplayedChild() == 1 && !workerAlive(SingleChoiceActivity.class));
		assertEquals(1, pages.getDisplayedChild());
		assertFalse(workerAlive(SingleChoiceActivity.class));
	}
}
