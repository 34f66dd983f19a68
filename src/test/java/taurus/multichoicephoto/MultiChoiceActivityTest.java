/*
 * Drives MultiChoiceActivity over four photos in two folders, inserted into TestMediaStore before
 * each test. The start helper launches the activity with a given action and extras. The tests
 * cover multiple picks through albums with a limit, a single pick from the all-photos grid, and
 * opening directly in album mode. The album tests also wait for the album tap's worker thread to
 * end.
 */
package taurus.multichoicephoto;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.next.funfacechanger.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taurus.Idle;
import taurus.preference.Preferences;

import static android.os.Looper.getMainLooper;
import static taurus.singlechoicephoto.SingleChoiceActivityTest.workerAlive;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MultiChoiceActivityTest {

	@Before
	public void insertPhotos() {
		// Three photos in DCIM and one in Pics make two albums.
		TestMediaStore.insert("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg", "/sdcard/Pics/d.jpg");
	}

	/**
	 * Setting the component on the given intent keeps its action and extras while directing it to
	 * MultiChoiceActivity.
	 */
	private MultiChoiceActivity start(Intent intent) {
		return Robolectric.buildActivity(MultiChoiceActivity.class,
				intent.setClass(RuntimeEnvironment.getApplication(), MultiChoiceActivity.class)).setup().get();
	}

	// L8: albums, then an album's photos; picks stop at the limit; NEXT returns their paths
	@Test
	public void multiplePickReturnsPathsUpToLimit() throws Exception {
		MultiChoiceActivity activity = start(new Intent("taurus.ACTION_MULTIPLE_PICK").putExtra("KEY_NUMBER_PHOTO", 2));
		((ToggleButton) activity.findViewById(R.id.modeToggle)).setChecked(false);
		shadowOf(getMainLooper()).idle();
		GridView albums = (GridView) activity.findViewById(R.id.albumGrid);
		assertEquals(2, albums.getAdapter().getCount());
		albums.performItemClick(albums.getChildAt(0), 0, 0);
		ViewFlipper pages = (ViewFlipper) activity.findViewById(R.id.viewFlipper);
		// Polls up to 2000 times at 10 ms until the flipper shows its second page, the album's
		// photos.
		for (int i = 0; i < 2000 && pages.getDisplayedChild() != 1; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		Idle.until(() -> !workerAlive(MultiChoiceActivity.class)); // the album tap's worker ends
		assertFalse(workerAlive(MultiChoiceActivity.class));
		GridView photos = (GridView) activity.findViewById(R.id.photoGrid);
		// The first album is the one holding three photos.
		assertEquals(3, photos.getAdapter().getCount());
		// Three taps against a limit of 2 from KEY_NUMBER_PHOTO: the third pick is refused.
		for (int i = 0; i < 3; i++) {
			photos.performItemClick(photos.getChildAt(i), i, i);
		}
		activity.findViewById(R.id.nextButton).performClick();
		// Only two paths come back under all_path, in the order shown.
		assertArrayEquals(new String[] {"/sdcard/DCIM/c.jpg", "/sdcard/DCIM/b.jpg"},
				shadowOf(activity).getResultIntent().getStringArrayExtra("all_path"));
	}

	// L8: with ACTION_PICK a tap on the all-photos grid returns that photo's path
	@Test
	public void singlePickReturnsTappedPath() {
		MultiChoiceActivity activity = start(new Intent("taurus.ACTION_PICK"));
		GridView photos = (GridView) activity.findViewById(R.id.photoGrid);
		photos.performItemClick(photos.getChildAt(1), 1, 1);
		// Position 1 of the all-photos grid is c.jpg, returned under single_path.
		assertEquals("/sdcard/DCIM/c.jpg", shadowOf(activity).getResultIntent().getStringExtra("single_path"));
	}

	// L8: opened in album mode, an album tap shows its photos and its worker thread ends
	@Test
	public void albumTapInAlbumModeShowsPhotosAndWorkerEnds() throws Exception {
		// Storing false under KEY_MODE_PHOTOCHOICE makes the activity open in album mode.
		new Preferences(RuntimeEnvironment.getApplication()).set("KEY_MODE_PHOTOCHOICE", false);
		MultiChoiceActivity activity = start(new Intent("taurus.ACTION_MULTIPLE_PICK"));
		GridView albums = (GridView) activity.findViewById(R.id.albumGrid);
		albums.performItemClick(albums.getChildAt(1), 1, 1);
		final ViewFlipper pages = (ViewFlipper) activity.findViewById(R.id.viewFlipper);
		Idle.until(() -> pages.getDisplayedChild() == 1 && !workerAlive(MultiChoiceActivity.class));
		// The second album holds one photo, d.jpg from Pics.
		assertEquals(1, ((GridView) activity.findViewById(R.id.photoGrid)).getAdapter().getCount());
		assertFalse(workerAlive(MultiChoiceActivity.class));
	}
}
