/*
 * Tests FileUtils. One test moves, renames and deletes files in a temporary folder and formats
 * sizes. The other registers a media store that holds only a video row and checks that a video URI
 * gives no image path.
 */
package taurus.file;

import static org.junit.Assert.*;

import android.app.Activity;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import taurus.multichoicephoto.TestMediaStore;

// L10 / A7: FileUtils
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void movesRenamesDeletesAndSizes() throws Exception {
		File src = dir.newFile("a.jpg");
		Files.write(src.toPath(), new byte[] { 1, 2, 3 });
		// The destination folder under the temporary root does not exist before the move.
		String outDir = dir.getRoot() + "/new/";
		assertTrue(FileUtils.moveFile(src.getPath(), outDir + "a.jpg", outDir));
		assertFalse(FileUtils.isExistingFile(src.getPath()));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(outDir, "a.jpg").toPath()));
		// A second move of the same source fails because the file is already gone.
		assertFalse(FileUtils.moveFile(src.getPath(), outDir + "b.jpg", outDir));

		assertTrue(FileUtils.renameFile(outDir + "a.jpg", outDir + "c.jpg"));
		assertTrue(FileUtils.isExistingFile(outDir + "c.jpg"));
		assertTrue(FileUtils.deleteFile(outDir + "c.jpg"));
		// Deleting a file that no longer exists returns false.
		assertFalse(FileUtils.deleteFile(outDir + "c.jpg"));

		// Below 1024 the size stays in bytes; 1536 / 1024 gives 1.5 KiB; with true, 2 * 1024 *
		// 1024 gives 2.0 MB. The format uses the default locale's decimal mark.
		assertEquals("500 B", FileUtils.getSizeFile(500, false));
		assertEquals(String.format("%.1f KiB", 1.5), FileUtils.getSizeFile(1536, false));
		assertEquals(String.format("%.1f MB", 2.0), FileUtils.getSizeFile(2 * 1024 * 1024, true));
	}

	/** A media store holding one video document ("video:5") and no images. */
	public static class VideoOnly extends TestMediaStore {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Only non-image tables get the row, so an image lookup finds nothing while other
			// tables return the video.
			MatrixCursor c = new MatrixCursor(new String[] { "document_id", MediaStore.Images.Media.DATA });
			if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
				c.addRow(new Object[] { "video:5", "/sdcard/DCIM/v.mp4" });
			return c;
		}
	}

	// A7: a URI that names no image gives no path
	@Test
	public void pathOfVideoUriIsNull() {
		// Registers VideoOnly under the media authority for this test.
		Robolectric.setupContentProvider(VideoOnly.class, MediaStore.AUTHORITY);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		assertNull(FileUtils.getPathFromURI(activity, Uri.parse("content://media/external/video/media/5")));
	}
}
