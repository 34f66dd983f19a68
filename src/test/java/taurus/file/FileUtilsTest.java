package taurus.file;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// L10 / A7: FileUtils
@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void movesRenamesDeletesAndSizes() throws Exception {
		File src = dir.newFile("a.jpg");
		Files.write(src.toPath(), new byte[] { 1, 2, 3 });
		String outDir = dir.getRoot() + "/new/";
		assertTrue(FileUtils.moveFile(src.getPath(), outDir + "a.jpg", outDir));
		assertFalse(FileUtils.isExistingFile(src.getPath()));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(new File(outDir, "a.jpg").toPath()));
		assertFalse(FileUtils.moveFile(src.getPath(), outDir + "b.jpg", outDir));

		assertTrue(FileUtils.renameFile(outDir + "a.jpg", outDir + "c.jpg"));
		assertTrue(FileUtils.isExistingFile(outDir + "c.jpg"));
		assertTrue(FileUtils.deleteFile(outDir + "c.jpg"));
		assertFalse(FileUtils.deleteFile(outDir + "c.jpg"));

		assertEquals("500 B", FileUtils.getSizeFile(500, false));
		assertEquals(String.format("%.1f KiB", 1.5), FileUtils.getSizeFile(1536, false));
		assertEquals(String.format("%.1f MB", 2.0), FileUtils.getSizeFile(2 * 1024 * 1024, true));
	}
}
