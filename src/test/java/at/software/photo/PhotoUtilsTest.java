/*
 * Checks PhotoUtils pixel transforms, JPEG saving and loading, and the history file, using native
 * graphics so bitmaps hold real pixels. A 4x2 blue bitmap with one red corner shows where flip and
 * rotate move a pixel; a 20x10 green bitmap is saved, read back from disk and reopened through a
 * content Uri whose streams count their opens and closes; three history writes, one repeated, are
 * then read back as serialized HistoryEntry objects.
 */
package at.software.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import at.software.items.HistoryEntry;
import at.software.items.Photo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

// L10: PhotoUtils
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoUtilsTest {
	/**
	 * Gives each test a fresh root, removed afterwards, for the saved JPEG and the history file.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void flipAndRotateMovePixelsAsNamed() {
		Bitmap src = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
		src.eraseColor(Color.BLUE);
		src.setPixel(0, 0, Color.RED);
		// With red at (0,0) of the 4x2 bitmap: mode 1 moves it to (0,1), the bottom row; mode 2
		// moves it to (3,0), the right end; mode 3 yields null.
		assertEquals(Color.RED, PhotoUtils.flip(src, 1).getPixel(0, 1));
		assertEquals(Color.RED, PhotoUtils.flip(src, 2).getPixel(3, 0));
		assertNull(PhotoUtils.flip(src, 3));
		// A quarter turn swaps the size to 2x4 and puts the red corner at (1,0); a 180 degree turn
		// puts it at the opposite corner (3,1).
		Bitmap turned = PhotoUtils.rotate(src);
		assertEquals(2, turned.getWidth());
		assertEquals(4, turned.getHeight());
		assertEquals(Color.RED, turned.getPixel(1, 0));
		assertEquals(Color.RED, PhotoUtils.rotate(src, 180).getPixel(3, 1));
	}

	@Test
	public void savesReadableJpegAndKeepsHistory() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Bitmap bmp = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.GREEN);
		String folder = dir.getRoot() + "/out/";
		// The out folder does not exist beforehand, so the save must create it; the returned Uri's
		// path has to be that file.
		Uri uri = new PhotoUtils().saveToSdCard(activity, folder, null, "a.jpg", bmp, null);
		assertEquals(new File(folder, "a.jpg"), new File(uri.getPath()));
		byte[] jpeg = java.nio.file.Files.readAllBytes(new File(folder, "a.jpg").toPath());
		Bitmap read = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		assertEquals(20, read.getWidth());
		assertEquals(10, read.getHeight());
		// loaded back through a content Uri: each stream it opens is closed
		final int[] open = new int[1];
		Uri content = Uri.parse("content://photos/a.jpg");
		// Each open increments the counter and each close decrements it, so a final count of 0
		// means every stream opened for the Uri was closed.
		shadowOf(activity.getContentResolver()).registerInputStreamSupplier(content, () -> {
			open[0]++;
			return new ByteArrayInputStream(jpeg) {
				@Override
				public void close() {
					open[0]--;
				}
			};
		});
		assertNotNull(new PhotoUtils().getPhotoFromURI(activity, content, false));
		assertEquals(0, open[0]);

		PhotoUtils utils = new PhotoUtils();
		String hist = dir.getRoot() + "/hist";
		Photo one = new Photo("/t1.jpg", "/f1.png", "F");
		// Writes one, two, then one again with the same file and limit: the file ends with two
		// entries, the second photo first and the repeated one moved to the end.
		utils.writeHistory(activity, one, hist, "history.atsoft", 10);
		utils.writeHistory(activity, new Photo("/t2.jpg", "/f2.png", "F"), hist, "history.atsoft", 10);
		utils.writeHistory(activity, one, hist, "history.atsoft", 10);
		// Counts this process's open descriptors that resolve to the history file, proving the
		// writer's reads closed it.
		assertEquals(0, openCount(new File(hist, "history.atsoft"))); // the reads closed it
		List<String> urls = new ArrayList<String>();
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(hist, "history.atsoft")));
		try {
			// ObjectInputStream throws EOFException at the end of the file, which ends the loop;
			// the stream is closed only on that path.
			while (true) {
				urls.add(((HistoryEntry) in.readObject()).getUrl());
			}
		} catch (java.io.EOFException end) {
			in.close();
		}
		assertEquals(2, urls.size());
		assertEquals(one.getUrlFull(), urls.get(1));
		assertTrue(urls.get(0).endsWith("F/f2.png"));
	}

	/** How many of this process's open files are the given file. */
	private static int openCount(File file) throws Exception {
		int n = 0;
		// Each entry under /proc/self/fd is a link to an open file; comparing canonical paths
		// resolves the link to the file it points at.
		for (File fd : new File("/proc/self/fd").listFiles())
			if (fd.getCanonicalPath().equals(file.getCanonicalPath()))
				n++;
		return n;
	}
}
