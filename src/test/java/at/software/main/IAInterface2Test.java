/*
 * Tests the IAInterface2 editor through Editor2. Editor2 sets the save folder, history path and a
 * history Photo in initOnCreate, and can ask for a layer pick with request code 2000. open() makes
 * AsyncTask background work run at once and builds a fresh editor before each test. The camera
 * test swaps in PhoneCamera, which opens only camera 0 and allows one picture per preview. Taps,
 * picker answers, touches and waits use the statically imported IAInterfaceTest helpers. State
 * flows from picked files into placedViews, photoContainer and the thumbnail list, and on save
 * into a file under saveDir.
 */
package at.software.main;

import static android.os.Looper.getMainLooper;
import static at.software.main.IAInterfaceTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import at.software.customeview.view.MyImageView;
import at.software.dialog.ImageShareDialog;
import at.software.items.Photo;
import at.software.photo.PhotoUtils;
import at.software.resources.ids.AppResourceIds.IdR;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IAInterface2Test {
	/** What a subclass writes: its folders and history, and the request that adds a layer. */
	public static class Editor2 extends IAInterface2 {
		@Override
		public void initOnCreate() {
			// saveDir ends in "/", and historyTag is built under it. The save test expects
			// history.atsoft inside historyTag.
			saveDir = getExternalFilesDir(null) + "/Editor2/";
			saveSubDir = "Editor2";
			historyTag = saveDir + "history";
			history = new Photo("/t.jpg", "/f.png", "F");
		}

		/**
		 * Asks for an image with ACTION_GET_CONTENT under request code 2000, as a subclass does
		 * when it adds a layer.
		 */
		void addLayer() {
			startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2000);
		}
	}

	/** A phone's camera: the back one only; a picture stops the preview, and another one then throws. */
	@Implements(Camera.class)
	public static class PhoneCamera extends ShadowCamera {
		/**
		 * Static so the test can reach the jpeg callback of the last takePicture and call it by
		 * hand. Only takePicture sets it, and the value stays between tests.
		 */
		static Camera.PictureCallback jpeg;

		@Implementation
		protected static Camera open(int id) {
			// Any id but 0 throws, as a phone without that camera does. IAInterface4Test relies on
			// this for its switch to the front camera.
			if (id != 0) {
				throw new RuntimeException("Fail to connect to camera service");
			}
			return ShadowCamera.open(id);
		}

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
			if (!isPreviewing()) {
				throw new RuntimeException("takePicture failed");
			}
			// The preview stops once a picture is taken. A second takePicture before the preview
			// restarts therefore throws, which the camera test's double tap on Save exercises.
			stopPreview();
			PhoneCamera.jpeg = jpeg;
		}
	}

	private Editor2 editor;

	@Before
	public void open() {
		// Runnable::run makes the background part of each AsyncTask run at once on the calling
		// thread instead of on a pool.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		editor = Robolectric.buildActivity(Editor2.class).setup().get();
	}

	// L2: the gallery pick (2001) becomes the base layer, 2000 a layer above it; drag moves, pinch
	// scales; a dragged row reorders the canvas; the popup flips, rotates and deletes the base layer
	@Test
	public void pickedPhotosBecomeBaseAndLayerToMoveScaleReorderFlipRotateAndDelete() throws Exception {
		click(editor.getWindow().getDecorView(), "Photo");
		answer(editor, Uri.fromFile(photo(new File(editor.getCacheDir(), "base.jpg"))));
		// The picture from photo() is red at its top-left corner and blue at the opposite end, as
		// the flip check further down shows.
		assertTrue(isRed(bitmap(editor.baseImageView).getPixel(0, 0)));
		editor.addLayer();
		answer(editor, Uri.fromFile(photo(new File(editor.getCacheDir(), "layer.jpg"))));
		// The new layer is the container's second child, so it is drawn above the base.
		MyImageView layer = (MyImageView) editor.photoContainer.getChildAt(1);
		assertEquals(Arrays.asList(editor.baseImageView, layer), editor.placedViews);

		touch(layer, MotionEvent.ACTION_DOWN, 100, 100);
		float[] before = values(layer);
		// DOWN at (100,100), then MOVE to (130,150), must shift the layer's matrix translation by
		// exactly (30,50).
		touch(layer, MotionEvent.ACTION_MOVE, 130, 150);
		float[] after = values(layer);
		assertEquals(30, after[Matrix.MTRANS_X] - before[Matrix.MTRANS_X], 0.01);
		assertEquals(50, after[Matrix.MTRANS_Y] - before[Matrix.MTRANS_Y], 0.01);
		pinch(layer);
		assertEquals(2, values(layer)[Matrix.MSCALE_X], 0.01);

		// Dragging row 1 to row 0 reorders the canvas too. The layer becomes child 0 and is drawn
		// under the base.
		drag(editor.thumbnailList, 1, 0);
		assertSame(layer, editor.photoContainer.getChildAt(0));
		assertSame(editor.baseImageView, editor.photoContainer.getChildAt(1));

		// Idling lets the list lay out its rows again after the reorder, before the row's menu
		// button is looked up.
		shadowOf(getMainLooper()).idle();
		editor.thumbnailList.getChildAt(1).findViewById(IdR.img_menu).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		click(popup, "Flip upside down");
		assertTrue(isBlue(bitmap(editor.baseImageView).getPixel(0, 0)));
		// The width is read after the flip. A quarter turn must make the new height equal this old
		// width.
		int width = bitmap(editor.baseImageView).getWidth();
		// The editor is marked as saved, so the assert below proves that the rotate clears saved.
		editor.setIsSave(true); // as after a save
		click(popup, "Rotate");
		assertEquals(width, bitmap(editor.baseImageView).getHeight());
		assertFalse(editor.saved);
		click(popup, "Delete");
		assertEquals(Arrays.asList(layer), editor.placedViews);
		// Delete drops the base from placedViews and hides its view, and the layer stays.
		assertEquals(View.GONE, editor.baseImageView.getVisibility());

		// A plain TextView, not a MyImageView, is added to all three places as a subclass's text
		// layer. Rotate on its row must leave placedViews as it was.
		TextView text = new TextView(editor); // a subclass's text layer
		editor.placedViews.add(text);
		editor.photoContainer.addView(text);
		editor.photoAdapter.notifyDataSetChanged();
		shadowOf(getMainLooper()).idle();
		editor.thumbnailList.getChildAt(1).findViewById(IdR.img_menu).performClick();
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Rotate");
		assertEquals(Arrays.asList(layer, text), editor.placedViews);
	}

	// L2: save writes the composite into the subclass's folder and shows ImageShareDialog; BACK with
	// unsaved work asks first, and saving then offers overwrite / new file; a later save shares
	// the file it wrote
	@Test
	public void savesThenBackAsksAndOffersOverwrite() throws Exception {
		click(editor.getWindow().getDecorView(), "Photo");
		answer(editor, Uri.fromFile(photo(new File(editor.getCacheDir(), "base.jpg"))));
		click(editor.getWindow().getDecorView(), "Save");
		// The canvas is captured 300 ms after Save, so that much looper time is run before the
		// file is read.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
		File saved = new File(editor.saveDir, editor.fileName);
		// The saved composite is as wide as photoContainer.
		assertEquals(editor.photoContainer.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
		assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShareDialog);
		assertTrue(new File(editor.historyTag, "history.atsoft").exists());
		ShadowDialog.getLatestDialog().dismiss();

		// A touch on the base counts as a change, so BACK must ask before leaving instead of
		// finishing.
		touch(editor.baseImageView, MotionEvent.ACTION_DOWN, 10, 10);
		editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(editor.isFinishing());
		View leave = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(find(leave, editor.fileName + " is not saved yet. Save it before leaving?"));
		click(leave, "Save");
		await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "New file") != null);
		View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(find(ask, editor.fileName + " already exists. Overwrite it or save as a new file?"));
		// The file is deleted first, so the await after Overwrite proves the file was written
		// again.
		assertTrue(saved.delete());
		click(ask, "Overwrite");
		await(saved::exists);

		ShadowDialog.getLatestDialog().dismiss();
		touch(editor.baseImageView, MotionEvent.ACTION_DOWN, 10, 10);
		await(() -> !PhotoUtils.getfileName().equals(editor.fileName)); // names have 1 s steps
		click(editor.getWindow().getDecorView(), "Save");
		// After a further touch and a new name, Save must share the file it just wrote.
		sharesFile(editor, new File(editor.saveDir, editor.fileName));
	}

	// L2: the camera toggle starts the preview; Save snaps (a second tap meanwhile takes none), and
	// the picture becomes the base layer of the saved composite
	@Test
	@Config(shadows = PhoneCamera.class)
	public void cameraToggleStartsThePreviewAndASnapBecomesTheBaseLayer() throws Exception {
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		ToggleButton toggle = editor.findViewById(IdR.tb_camera);
		assertEquals(View.VISIBLE, toggle.getVisibility());
		toggle.performClick();
		SurfaceView preview = editor.findViewById(IdR.camera_preview);
		assertEquals(View.VISIBLE, preview.getVisibility());
		// Only after the surface reports a size (240x320) is the preview expected to be running.
		shadowOf(preview).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 240, 320);
		// The editor keeps the camera in a private field named camera, read here by reflection.
		Camera camera = ReflectionHelpers.getField(editor, "camera");
		assertTrue(shadowOf(camera).isPreviewing());
		assertEquals(View.GONE, editor.baseImageView.getVisibility());

		click(editor.getWindow().getDecorView(), "Save");
		// The first Save takes a picture, and the preview stops. The second tap comes while
		// nothing is previewing, where PhoneCamera's takePicture would throw.
		click(editor.getWindow().getDecorView(), "Save");
		// The test hands in JPEG bytes through the captured callback, as the camera would.
		PhoneCamera.jpeg.onPictureTaken(Files.readAllBytes(photo(new File(editor.getCacheDir(), "shot.jpg")).toPath()), camera);
		await(new File(editor.saveDir, editor.fileName)::exists);
		// After the snap is saved, the camera is released and the base layer shows again, holding
		// the red-topped picture.
		assertTrue(shadowOf(camera).isReleased());
		assertEquals(View.VISIBLE, editor.baseImageView.getVisibility());
		assertTrue(isRed(bitmap(editor.baseImageView).getPixel(0, 0)));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShareDialog);
	}
}
