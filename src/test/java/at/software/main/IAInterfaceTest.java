package at.software.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.software.customeview.view.MyImageView;
import at.software.dialog.ImageShareDialog;
import at.software.items.Photo;
import at.software.photo.PhotoUtils;
import at.software.resources.ids.AppResourceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Native graphics mode gives the bitmaps real pixels, so the getPixel colour checks and the
 * composite's size mean something.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IAInterfaceTest {
	/** What a subclass writes: its folders and history, and the two requests that hand photos in. */
	public static class Editor extends IAInterface {
		/**
		 * saveFolder ends in a slash, so historyDir is a folder inside it: ".../Editor/" +
		 * "history".
		 */
		@Override
		public void initOnCreate() {
			saveFolder = getExternalFilesDir(null) + "/Editor/";
			appName = "Editor";
			historyDir = saveFolder + "history";
			history = new Photo("/t.jpg", "/f.png", "F");
		}

		/**
		 * Request 2000 hands in a picked photo; answer() returns its Uri as the result data.
		 */
		void pickPhoto() {
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2000);
		}

		/**
		 * Request 1000 tells the camera to write to photoUri, so its answer carries no data and
		 * the photo is read from that file.
		 */
		void takePhoto() {
			photoUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/temp/temp.jpg"));
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, photoUri), 1000);
		}
	}

	@Before
	public void loadInPlace() {
		// AsyncTasks run on the calling thread, so a photo load ends inside answer() and the layer
		// exists when the next line looks.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	// L1: photos handed in (2000, 1000) become layers; drag moves, pinch scales, twist turns; a dragged row
	// reorders the canvas; the layer popup flips, rotates and removes
	@Test
	public void photosBecomeLayersToMoveScaleReorderFlipRotateAndRemove() throws Exception {
		Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
		editor.pickPhoto();
		answer(editor, Uri.fromFile(photo(new File(editor.getCacheDir(), "picked.jpg"))));
		editor.takePhoto();
		// The file is written after takePhoto set photoUri and before the answer, as a camera app
		// would.
		File shot = photo(new File(editor.photoUri.getPath()));
		answer(editor, null);
		// Once the shot is loaded as a layer, its temporary file is gone.
		assertFalse(shot.exists());
		assertEquals(2, editor.container.getChildCount());
		// Child 1 is the later photo, the camera shot, drawn over the first; its top-left pixel is
		// red as photo() wrote it.
		MyImageView top = (MyImageView) editor.container.getChildAt(1);
		assertTrue(isRed(bitmap(top).getPixel(0, 0)));

		touch(top, MotionEvent.ACTION_DOWN, 100, 100);
		float[] before = values(top);
		touch(top, MotionEvent.ACTION_MOVE, 130, 150);
		float[] after = values(top);
		assertEquals(30, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01);
		assertEquals(50, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.01);
		pinch(top);
		// The scale is 600 / 300 = 2, measured from the spread at the first move, not from the 200
		// px when the second finger went down.
		assertEquals(2, values(top)[Matrix.MSCALE_X], 0.01);
		// two fingers 10 px right and 20 down, the second swings under the first (a quarter turn
		// clockwise), the first lifts and the other moves 5 px right: the layer follows the focus
		// (150,100) -> (160,120) -> (110,170), then (110,120) -> (115,120), and turns with the fingers
		float x = top.getmFocusX(), y = top.getmFocusY();
		// The pointer index sits in the action bits, so POINTER_DOWN and POINTER_UP here mean the
		// second finger.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(top, MotionEvent.ACTION_DOWN, 100, 100);
		touch(top, MotionEvent.ACTION_POINTER_DOWN | second, 100, 100, 200, 100);
		touch(top, MotionEvent.ACTION_MOVE, 110, 120, 210, 120);
		touch(top, MotionEvent.ACTION_MOVE, 110, 120, 110, 220);
		touch(top, MotionEvent.ACTION_POINTER_UP | second, 110, 120, 110, 220);
		touch(top, MotionEvent.ACTION_MOVE, 115, 120);
		touch(top, MotionEvent.ACTION_UP, 115, 120);
		assertEquals(x - 35, top.getmFocusX(), 0.01);
		assertEquals(y + 70, top.getmFocusY(), 0.01);
		assertEquals(90, top.getmRotationDegrees(), 0.01);
		// it turns about its middle, which stays half the scaled size from the focus (its corner)
		float w = top.getDrawable().getIntrinsicWidth(), h = top.getDrawable().getIntrinsicHeight();
		float[] middle = {w / 2, h / 2};
		top.getImageMatrix().mapPoints(middle);
		assertEquals(top.getmFocusX() + w, middle[0], 0.01); // scale 2
		assertEquals(top.getmFocusY() + h, middle[1], 0.01);

		// After the drag, top is child 0, drawn first and so under the other photo.
		drag(editor.dragList, 0, 1);
		assertSame(top, editor.container.getChildAt(0));

		// The rows must be laid out before row 0 and its menu button can be found.
		shadowOf(getMainLooper()).idle();
		editor.dragList.getChildAt(0).findViewById(AppResourceIds.IdR.btnMenu).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// photo() is red on top and blue below, so after the flip the top-left pixel is blue.
		click(popup, "Flip upside down");
		assertTrue(isBlue(bitmap(top).getPixel(0, 0)));
		int width = bitmap(top).getWidth(), height = bitmap(top).getHeight();
		// Marking the work as saved first is what lets the next assert show that Rotate makes it
		// unsaved again.
		editor.setIsSave(true); // as after a save
		click(popup, "Rotate");
		// A quarter turn swaps width and height.
		assertEquals(height, bitmap(top).getWidth());
		assertEquals(width, bitmap(top).getHeight());
		assertFalse(editor.isSaved);
		click(popup, "Remove");
		assertEquals(1, editor.container.getChildCount());
		assertNotSame(top, editor.container.getChildAt(0));
	}

	// L1: save writes the composite into the subclass's folder and shows ImageShareDialog; the next
	// save asks overwrite / new name, and shares the file it wrote; BACK with unsaved work asks first
	@Test
	public void savesThenAsksOverwriteAndAsksBeforeLeavingUnsavedWork() throws Exception {
		Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
		editor.pickPhoto();
		answer(editor, Uri.fromFile(photo(new File(editor.getCacheDir(), "picked.jpg"))));
		click(editor.getWindow().getDecorView(), "Save");
		// The save gets 300 ms of main-looper time before the file and the dialog are checked.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		File saved = new File(editor.saveFolder, editor.fileName);
		Bitmap composite = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(editor.container.getWidth(), composite.getWidth());
		assertEquals(editor.container.getHeight(), composite.getHeight());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShareDialog);
		assertTrue(new File(editor.historyDir, "history.atsoft").exists());
		ShadowDialog.getLatestDialog().dismiss();

		touch(editor.selectedView, MotionEvent.ACTION_DOWN, 10, 10);
		click(editor.getWindow().getDecorView(), "Save");
		View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(find(ask, editor.fileName + " already exists. Overwrite it or save under a new name?"));
		assertNotNull(find(ask, "New name"));
		// Deleting the file first means await(saved::exists) can only pass if Overwrite wrote it
		// again.
		assertTrue(saved.delete());
		click(ask, "Overwrite");
		await(saved::exists);
		ShadowDialog.getLatestDialog().dismiss();

		touch(editor.selectedView, MotionEvent.ACTION_DOWN, 10, 10);
		await(() -> !PhotoUtils.getfileName().equals(editor.fileName)); // names have 1 s steps
		click(editor.getWindow().getDecorView(), "Save");
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New name");
		sharesFile(editor, new File(editor.saveFolder, editor.fileName));
		ShadowDialog.getLatestDialog().dismiss();

		touch(editor.selectedView, MotionEvent.ACTION_DOWN, 10, 10);
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(editor.isFinishing());
		View leave = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(find(leave, editor.fileName + " is not saved yet. Save it before leaving?"));
		click(leave, "No");
		assertTrue(editor.isFinishing());
	}

	/** A photo file as a gallery or camera app leaves it: top half red, bottom half blue. */
	static File photo(File file) throws IOException {
		Bitmap b = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.BLUE);
		Paint red = new Paint();
		red.setColor(Color.RED);
		new Canvas(b).drawRect(0, 0, 100, 100, red);
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		return file;
	}

	/** Answers the activity's last request as the called app would. */
	static void answer(Activity activity, Uri data) {
		// This takes the request off the queue, so each answer matches exactly one pick or take.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		// A null result means no data, as the camera returns when given EXTRA_OUTPUT.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data == null ? null : new Intent().setData(data));
		shadowOf(getMainLooper()).idle();
	}

	/** Waits for the share dialog of a save; it names file, and its Share sends file. */
	static void sharesFile(Activity editor, File file) throws InterruptedException {
		await(() -> file.exists() && ShadowDialog.getLatestDialog() instanceof ImageShareDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(find(dialog, "Save to " + file.getPath()));
		// Drain the started activities so the next one started is the share chooser.
		while (shadowOf(editor).getNextStartedActivity() != null) {
		}
		dialog.findViewById(at.software.app.res.R.id.button_share).performClick();
		await(() -> shadowOf(editor).peekNextStartedActivity() != null);
		// The chooser carries the send intent in EXTRA_INTENT.
		Intent send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("file://" + file.getPath(), send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
	}

	/** Runs the main looper until done holds (the dialogs' OK reports from a thread of its own). */
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 1000 rounds of a 10 ms sleep plus 50 ms of looper time, about 10 s of real time;
		// then the assert below fails.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
		}
		assertTrue(done.getAsBoolean());
	}

	static Bitmap bitmap(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	static boolean isRed(int c) {
		return Color.red(c) > 200 && Color.blue(c) < 60;
	}

	static boolean isBlue(int c) {
		return Color.blue(c) > 200 && Color.red(c) < 60;
	}

	static float[] values(ImageView view) {
		float[] v = new float[9];
		view.getImageMatrix().getValues(v);
		return v;
	}

	/** Two fingers spreading from 200 to 300 and then 600 px apart: a 2x pinch. */
	static void pinch(View view) {
		touch(view, MotionEvent.ACTION_DOWN, 100, 200);
		touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200, 300, 200);
		touch(view, MotionEvent.ACTION_MOVE, 50, 200, 350, 200);
		touch(view, MotionEvent.ACTION_MOVE, -100, 200, 500, 200);
		touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -100, 200, 500, 200);
		touch(view, MotionEvent.ACTION_UP, -100, 200);
	}

	/** Drags row from to row to, after the list has laid its rows out. */
	static void drag(ViewGroup list, int from, int to) {
		shadowOf(getMainLooper()).idle();
		// Every row is taken to have the first row's height.
		int h = list.getChildAt(0).getHeight();
		touch(list, MotionEvent.ACTION_DOWN, 20, h * from + h / 2);
		// A move to the bottom edge of the start row comes before the jump to the target row's
		// middle.
		touch(list, MotionEvent.ACTION_MOVE, 20, h * from + h);
		touch(list, MotionEvent.ACTION_MOVE, 20, h * to + h / 2);
		touch(list, MotionEvent.ACTION_UP, 20, h * to + h / 2);
	}

	/** One touch event with a pointer at each (x, y) pair. */
	static void touch(View view, int action, float... xy) {
		// An odd trailing coordinate is ignored.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			// Pointer ids equal their indices, 0 to n-1.
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		MotionEvent event = MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		view.dispatchTouchEvent(event);
		// The event came from the pool, so it goes back once it has been dispatched.
		event.recycle();
	}

	/** Clicks the shown view labelled text (or the clickable view around it). */
	static void click(View root, String text) {
		View view = find(root, text);
		// Climbs to the nearest ancestor with a listener. A label that is not shown makes find
		// return null, which throws here.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	static View find(View view, String text) {
		// Only shown views match, so a hidden view with the same text is skipped. The search is
		// depth-first and the first match in child order wins.
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
