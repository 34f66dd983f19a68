/*
 * Tests the IAInterface3 editor through Editor, which only copies the static folder field into
 * savePath in initView, so a test sets the folder before building the activity. drag() plays a
 * touch gesture from coordinate pairs, and tapPopupItem taps a popup row by its title. The first
 * test picks a photo as the base layer, moves and flips it, saves, and then checks pixels in the
 * written file. It then edits and saves under a new name. The second test reorders rows before any
 * base photo exists and checks that the picked base still ends up in canvasLayout.
 */
package at.software.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import at.software.photo.PhotoUtils;
import at.software.res.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import taurus.Idle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IAInterface3Test {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** A subclass as the editor expects one: it names the save folder. */
	public static class Editor extends IAInterface3 {
		/**
		 * Static because Robolectric creates the activity, so the test can only hand the folder
		 * over through this field.
		 */
		static String folder;

		@Override
		public void initView() {
			savePath = folder;
		}
	}

	/**
	 * Takes (x,y) pairs: the first becomes DOWN, the last UP and any in between MOVE, with the
	 * pair's index as event time. Example: 200,300, 150,250, 100,150, 100,150 gives DOWN, MOVE,
	 * MOVE, UP. The repeated last point adds no motion, so the net shift is (-100,-150).
	 */
	static void drag(View v, float... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent e = MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0);
			v.dispatchTouchEvent(e);
			// Each obtained event is recycled after dispatch.
			e.recycle();
		}
	}

	/** Taps the row of the open popup whose title is the given text. */
	static void tapPopupItem(String title) {
		View root = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		// findViewsWithText finds the text view of the row. Its parent row is the view that is
		// clicked. If no view has the title, get(0) throws.
		root.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		((View) found.get(0).getParent()).performClick();
	}

	// JOBS L3: a picked photo becomes the base layer, is moved and flipped, and the canvas is saved
	// ("Processing..." meanwhile); a save under a new name shares the file it wrote
	@Test
	public void picksMovesFlipsAndSavesIntoTheSubclassFolder() throws Exception {
		// The 40x80 bitmap has its top 40 rows red and its bottom 40 blue. After an upside-down
		// flip, blue is on top.
		Bitmap pick = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
		pick.eraseColor(Color.BLUE);
		for (int y = 0; y < 40; y++)
			for (int x = 0; x < 40; x++)
				pick.setPixel(x, y, Color.RED); // red top half
		File photo = dir.newFile("pick.png");
		FileOutputStream out = new FileOutputStream(photo);
		pick.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// The trailing slash lets new File(Editor.folder, a.fileName) and the save folder name the
		// same place.
		Editor.folder = dir.getRoot() + "/saved/";
		final Editor a = Robolectric.buildActivity(Editor.class).setup().get();

		IAInterfaceTest.click(a.getWindow().getDecorView(), "Photo");
		Intent chooser = shadowOf(a).getNextStartedActivity();
		// The started intent is a chooser, with the ACTION_GET_CONTENT request inside it under
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The base layer is added later. The test waits until it is in imageViews and the row list
		// shows its single row.
		Idle.until(() -> a.imageViews.contains(a.baseImage) && a.dragList.getChildCount() == 1);
		assertTrue(a.imageViews.contains(a.baseImage));
		assertFalse(a.isSaved);

		float x0 = a.baseImage.getmFocusX(), y0 = a.baseImage.getmFocusY();
		drag(a.baseImage, 200, 300, 150, 250, 100, 150, 100, 150);
		// The drag's net shift of (-100,-150) must move the focus point by the same amount.
		assertEquals(x0 - 100, a.baseImage.getmFocusX(), 0.1f);
		assertEquals(y0 - 150, a.baseImage.getmFocusY(), 0.1f);

		a.dragList.getChildAt(0).findViewById(R.id.ItemMenu).performClick();
		tapPopupItem("Flip upside down");
		shadowOf(Looper.getMainLooper()).idle();

		a.findViewById(R.id.button_save).performClick();
		// A progress dialog showing "Processing..." is up right after the Save tap, before the
		// canvas is captured.
		assertNotNull(IAInterfaceTest.find(a.progressDialog.getWindow().getDecorView(), "Processing..."));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the canvas is captured 300 ms later
		final File saved = new File(Editor.folder, a.fileName);
		assertTrue(a.isSaved);
		Bitmap composite = BitmapFactory.decodeFile(saved.getPath());
		int left = (int) a.baseImage.getmFocusX(), top = (int) a.baseImage.getmFocusY();
		// Five pixels inside the moved base's top-left corner: after the flip this spot must be
		// blue, not red.
		int topPixel = composite.getPixel(left + 5, top + 5);
		assertTrue("moved there, flipped: blue on top", Color.blue(topPixel) > 200 && Color.red(topPixel) < 60);
		a.dragList.getChildAt(0).findViewById(R.id.ItemMenu).performClick();
		tapPopupItem(a.getString(R.string.rotate));
		// Rotating after a save clears isSaved again.
		assertFalse(a.isSaved);

		a.dragList.getChildAt(0).findViewById(R.id.ItemMenu).performClick();
		tapPopupItem("Flip upside down");
		IAInterfaceTest.await(() -> !PhotoUtils.getfileName().equals(a.fileName)); // names have 1 s steps
		a.findViewById(R.id.button_save).performClick();
		// The second save, under a new fileName, opens a dialog. Answering "No" there must lead to
		// the new file being written and shared.
		IAInterfaceTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No");
		IAInterfaceTest.sharesFile(a, new File(Editor.folder, a.fileName));
	}

	// a row dragged before there is a base photo leaves the base layer on the canvas
	@Test
	public void aBasePhotoPickedAfterAReorderShows() throws Exception {
		File photo = dir.newFile("pick.png");
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		final Editor a = Robolectric.buildActivity(Editor.class).setup().get();
		// A layer is added and row 0 is dragged onto row 0 while there is no base photo yet.
		a.addImageBitmap(Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888)); // a subclass's layer
		IAInterfaceTest.drag(a.dragList, 0, 0);
		IAInterfaceTest.click(a.getWindow().getDecorView(), "Photo");
		shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Idle.until(() -> a.imageViews.contains(a.baseImage));
		// The base picked after that reorder must still sit in canvasLayout.
		assertSame(a.canvasLayout, a.baseImage.getParent());
	}
}
