/*
 * Tests the IAInterface4 editor through Editor, which sets the save and history folders and adds
 * three tool albums (frames, text, photo) in initView. The first test starts StandInServer,
 * fetches a frame and adds a text layer through FontDialog. It then adds a picked photo through
 * BorderPreviewDialog, takes a camera snap as the base layer, and saves. The file's pixels must
 * show the snap through the frame's clear centre. The second test uses the PhoneCamera shadow: a
 * switch to a missing front camera is followed by turning the camera off, and a snap taken after a
 * reorder must land in frameContainer.
 */
package at.software.main;

import static at.software.main.IAInterface3Test.tapPopupItem;
import static at.software.main.IAInterface3Test.drag;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import at.software.dialog.BorderPreviewDialog;
import at.software.dialog.FontDialog;
import at.software.dialog.ImageShareDialog;
import at.software.items.Album;
import at.software.items.BackgroundItem;
import at.software.items.Photo;
import at.software.photo.PhotoUtils;

import com.next.funfacechanger.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import taurus.Idle;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IAInterface4Test {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/** A subclass as the editor expects one: save folders and the tool albums. */
	public static class Editor extends IAInterface4 {
		/**
		 * Static because Robolectric creates the activity. Each test sets it before building.
		 */
		static String folder;

		@Override
		public void initView() {
			saveFolder = folder;
			historyFolder = folder + "history/";
			// The frame album holds one Photo, made from a thumbnail path, a file name and the
			// "FrameFaceChange/" folder.
			toolItems.add(new Album(0, R.drawable.ic_gallery, "Frames",
					Arrays.asList(new Photo("thumb/f1.png", "f1.png", "FrameFaceChange/")), null, null, null));
			toolItems.add(new Album(2, R.drawable.ic_edit, "Text", null, null, Arrays.asList(new BackgroundItem(
					R.drawable.message_thumb_1, R.drawable.message_background_1, Color.WHITE)), null));
			toolItems.add(new Album(5, R.drawable.ic_camera, "Photo", null, null, null, null));
		}
	}

	/**
	 * Encodes a solid colour as JPEG at quality 100. JPEG can shift colours a little, which is why
	 * pixels are compared with near().
	 */
	static byte[] jpeg(int w, int h, int color) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 100, out);
		return out.toByteArray();
	}

	/**
	 * Sums the absolute red, green and blue differences and ignores alpha. For example, (250,0,0)
	 * against (255,3,1) gives 5+3+1=9, which is under 30, so they count as near.
	 */
	static boolean near(int c1, int c2) {
		return Math.abs(Color.red(c1) - Color.red(c2)) + Math.abs(Color.green(c1) - Color.green(c2))
				+ Math.abs(Color.blue(c1) - Color.blue(c2)) < 30;
	}

	/** A finger tap on the list's i-th item. */
	static void tap(ViewGroup list, int i) {
		View item = list.getChildAt(i);
		// Two equal pairs give drag() a DOWN and an UP at the item's centre, in the list's own
		// coordinates.
		float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
		drag(list, x, y, x, y);
	}

	// JOBS L4: tool albums, a frame from the host, text and photo layers, the camera snap as base, save
	@Test
	public void buildsTheCompositeFromAlbumsDialogsAndTheCamera() throws Exception {
		StandInServer.start();
		// CAMERA is granted before start, so "ShowCameraOnStart" can open the camera without
		// asking.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Editor.folder = dir.getRoot() + "/saved/";
		Intent start = new Intent(RuntimeEnvironment.getApplication(), Editor.class).putExtra("ShowCameraOnStart", true);
		final Editor a = Robolectric.buildActivity(Editor.class, start).setup().get();
		Idle.until(() -> a.toolList.getChildCount() == 3);
		assertEquals("Text", ((TextView) a.toolList.getChildAt(1).findViewById(R.id.themeText)).getText().toString());
		// The tool rows sit side by side: the first row's right edge is the second row's left
		// edge.
		assertEquals(a.toolList.getChildAt(0).getRight(), a.toolList.getChildAt(1).getLeft()); // side by side

		tap(a.toolList, 0);
		Idle.until(() -> a.detailList.getChildCount() == 1);
		a.detailList.performItemClick(a.detailList.getChildAt(0), 0, 0);
		// The test waits until the main image holds a BitmapDrawable wider than 64 px before
		// reading the frame.
		Idle.until(() -> a.mainImage.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap().getWidth() > 64);
		Bitmap frame = ((BitmapDrawable) a.mainImage.getDrawable()).getBitmap();
		// The frame's centre is fully transparent, which later lets the camera picture show
		// through it.
		assertEquals(0, Color.alpha(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2))); // the host's frame
		assertEquals(1, a.placedViews.size());

		tap(a.toolList, 1);
		a.detailList.performItemClick(a.detailList.getChildAt(0), 0, 0);
		Dialog font = ShadowDialog.getLatestDialog();
		assertTrue(font instanceof FontDialog);
		((EditText) font.findViewById(R.id.edit_text)).setText("Hello");
		// The test waits until the edit text has been laid out before tapping OK.
		Idle.until(() -> font.findViewById(R.id.edit_text).getWidth() > 0);
		font.findViewById(R.id.btn_ok).performClick();
		assertEquals(2, a.placedViews.size());

		File photo = dir.newFile("pick.jpg");
		FileOutputStream out = new FileOutputStream(photo);
		out.write(jpeg(30, 40, Color.RED));
		out.close();
		tap(a.toolList, 2);
		tapPopupItem(a.getString(R.string.choose_photo));
		Intent pick = shadowOf(a).getNextStartedActivity();
		// The Photo tool's item starts a chooser, with an ACTION_PICK request inside it under
		// EXTRA_INTENT.
		assertEquals(Intent.ACTION_PICK, ((Intent) pick.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Idle.until(() -> ShadowDialog.getLatestDialog() instanceof BorderPreviewDialog);
		// OK in BorderPreviewDialog adds the picked photo as the third layer.
		ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
		assertEquals(3, a.placedViews.size());

		a.findViewById(R.id.btn_save).performClick(); // the camera is live: a snap
		// The test hands a 60x80 green JPEG straight to onPictureTaken with a null camera.
		a.onPictureTaken(jpeg(60, 80, Color.GREEN), null); // the camera hands over its picture
		Idle.until(() -> a.placedViews.contains(a.cameraImage));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the canvas is captured 300 ms later
		final File saved = new File(Editor.folder, a.fileName);
		assertTrue(a.placedViews.contains(a.cameraImage));
		// There are four layers: frame, text, photo and the camera image.
		assertEquals(4, a.placedViews.size());
		Bitmap composite = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(a.canvasLayout.getWidth(), composite.getWidth());
		int middle = composite.getPixel(composite.getWidth() / 2, composite.getHeight() / 2);
		// The centre pixel is green because the snap shows through the frame's clear centre.
		assertTrue("camera photo behind the frame", Color.green(middle) > 200 && Color.red(middle) < 60);
		// The corner pixel matches the frame's corner, so the frame is drawn over the snap.
		assertTrue("frame over it", near(frame.getPixel(1, 1), composite.getPixel(1, 1)));
		assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShareDialog);
		assertTrue(new File(Editor.folder + "history/history.atsoft").exists());

		IAInterfaceTest.await(() -> !PhotoUtils.getfileName().equals(a.fileName)); // names have 1 s steps
		a.findViewById(R.id.btn_save).performClick();
		// Choosing "Save as new" must write a new file under the new fileName and share it.
		IAInterfaceTest.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save as new");
		IAInterfaceTest.sharesFile(a, new File(Editor.folder, a.fileName));
	}

	// a switch to a front camera the phone lacks, then the camera off; a row dragged before the first
	// snap, and the snap shows
	@Test
	@Config(shadows = IAInterface2Test.PhoneCamera.class)
	public void aFailedSwitchStillStopsAndASnapAfterAReorderShows() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Editor.folder = dir.getRoot() + "/saved/";
		Intent start = new Intent(RuntimeEnvironment.getApplication(), Editor.class).putExtra("ShowCameraOnStart", true);
		final Editor a = Robolectric.buildActivity(Editor.class, start).setup().get();
		// A surface size is reported so the preview can start before the switch.
		shadowOf((SurfaceView) a.findViewById(R.id.preview_surface)).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 240, 320);
		// Switching asks for a camera id other than 0, which PhoneCamera.open rejects by throwing.
		// Turning the camera off must still work after that.
		a.findViewById(R.id.tb_camera_switch).performClick();
		a.findViewById(R.id.tb_camera).performClick(); // off

		a.addImageBitmap(Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888)); // a subclass's layer
		IAInterfaceTest.drag(a.dragList, 0, 0);
		a.onPictureTaken(jpeg(60, 80, Color.GREEN), null);
		Idle.until(() -> a.placedViews.contains(a.cameraImage));
		// The snap taken after the reorder must sit in frameContainer.
		assertSame(a.frameContainer, a.cameraImage.getParent());
	}
}
