/*
 * Drives the wallpaper screen, its ImageDialog and the recommended-apps screen under Robolectric.
 * The first test fills the static WallpaperActivity.wallpapers list, the second builds an
 * ImageDialog directly on a bare Activity, and both then repeatedly call Idle.until for images,
 * messages and toasts before asserting sizes, saved files, message texts and started activities.
 * Each wait is followed by an assertion of the same condition, so the test itself checks what was
 * waited for.
 */
package at.software.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import at.software.catalog.StoragePaths;
import at.software.dialog.ImageDialog;
import at.software.items.Photo;
import at.software.lib.res.R;
import at.software.resources.ids.AppResourceIds.IdR;
import standin.StandInServer;
import taurus.Idle;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest {
	/**
	 * Returns -1 for a null drawable or any drawable that is not a BitmapDrawable (instanceof is
	 * false for null), so it never throws while a view is still empty, and a wait for a given
	 * pixel width keeps failing until a real bitmap is in place.
	 */
	static int width(Drawable d) {
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getWidth() : -1;
	}

	// JOBS L6: thumbnails from the photo host; ImageDialog saves the shown image into the folder
	@Test
	public void showsThumbnailsAndSavesTheFullImage() throws Exception {
		StandInServer.start();
		// wallpapers is static and lives for the whole process, so it is cleared before the single
		// entry is added; the grid then holds exactly that entry at position 0.
		WallpaperActivity.wallpapers.clear();
		WallpaperActivity.wallpapers.add(new Photo("thumb_sea.jpg", "sea.jpg", "Wallpapers/"));
		WallpaperActivity activity = Robolectric.buildActivity(WallpaperActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(IdR.grid_wallpapers);
		// The row is built directly through the adapter with a null convertView, rather than taken
		// from the laid-out grid, so its thumbnail can be watched without a layout pass.
		final ImageView thumb = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(IdR.image_thumb);
		// Checking the width, not just a non-null drawable, tells the fetched thumbnail apart from
		// whatever the view shows first.
		Idle.until(() -> width(thumb.getDrawable()) == 96);
		assertEquals(96, width(thumb.getDrawable())); // the host's thumbnail size

		thumb.performClick();
		final ImageDialog dialog = (ImageDialog) ShadowDialog.getLatestDialog();
		final ViewGroup container = (ViewGroup) dialog.findViewById(R.IdR.imageContainer);
		// The full image is the container's first child; its expected width of 400 tells it apart
		// from the 96 px thumbnail.
		Idle.until(() -> width(((ImageView) container.getChildAt(0)).getDrawable()) == 400);
		assertEquals(400, width(((ImageView) container.getChildAt(0)).getDrawable()));
		dialog.findViewById(R.IdR.save).performClick();
		final TextView message = (TextView) dialog.findViewById(R.IdR.message);
		Idle.until(() -> message.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, message.getVisibility());
		// Exactly one file is expected, so this fails if WALLPAPER_DIR already held files; the
		// file name must start with photo_ and be non-empty, and the message names the folder
		// followed by that file name.
		File[] saved = new File(StoragePaths.WALLPAPER_DIR).listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().startsWith("photo_") && saved[0].length() > 0);
		assertEquals("Image saved to " + StoragePaths.WALLPAPER_DIR + saved[0].getName(), message.getText().toString());
	}

	// L6: an image that does not load is not saved, shared or edited as its placeholder; a secure
	// address is downloaded for set-as and edit like a plain one, not handed on (none is served)
	@Test
	public void imageNotLoadedIsReportedNotHandedOn() throws Exception {
		StandInServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		File dir = new File(activity.getCacheDir(), "saved");
		// The dialog saves into a cache subfolder that does not exist yet, and its address is one
		// the host does not serve.
		ImageDialog dialog = new ImageDialog(activity, dir.getPath() + "/", "http://frames-host.example/none.gif", true, true);
		dialog.show();
		// Share is pressed before save while nothing has loaded; the later null check on started
		// activities confirms neither action passed the unloaded image on.
		dialog.findViewById(R.IdR.share).performClick();
		dialog.findViewById(R.IdR.save).performClick();
		final TextView message = (TextView) dialog.findViewById(R.IdR.message);
		Idle.until(() -> message.getVisibility() == View.VISIBLE);
		assertTrue(message.getText().toString().startsWith("Error"));
		// list() returns null when the folder was never created, so both an absent and an empty
		// folder count as nothing saved.
		assertTrue(dir.list() == null || dir.list().length == 0);
		assertNull(shadowOf(activity).getNextStartedActivity()); // nothing shared
		dialog.findViewById(R.IdR.edit).performClick();
		toast("Cannot edit image");
		// setUrl swaps a secure address into the same dialog; set-as and edit must each answer
		// with their failure toast and start no activity.
		dialog.setUrl("https://frames-host.example/sea.jpg");
		dialog.findViewById(R.IdR.setAs).performClick();
		toast("Cannot set wallpaper");
		dialog.findViewById(R.IdR.edit).performClick();
		toast("Cannot edit image");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * Waits for the latest toast to have exactly this text, so an earlier toast with other text
	 * does not satisfy the check.
	 */
	static void toast(String text) throws Exception {
		Idle.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	// JOBS L7: the recommended-apps screen opens (empty catalog) and closes
	@Test
	public void recommendOpensAndCloses() {
		RecomandActivity activity = Robolectric.buildActivity(RecomandActivity.class).setup().get();
		GridView grid = (GridView) activity.findViewById(at.software.resources.app.R.id.grid_view);
		// The catalog is empty, so the adapter reports zero items; the back control is reached as
		// the first child of the grid's parent rather than by id.
		assertEquals(0, grid.getAdapter().getCount());
		((ViewGroup) grid.getParent()).getChildAt(0).performClick(); // back
		assertTrue(activity.isFinishing());
	}
}
