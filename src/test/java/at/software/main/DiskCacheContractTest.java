/*
 * Checks that the ImageLoader singleton is already initialised when the app starts under
 * Robolectric. Its disk cache must report copy progress during save, and get must return a file
 * holding exactly the saved bytes.
 */
package at.software.main;

import static org.junit.Assert.*;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// L12: the app's one ImageLoader, set up by UILApplication, has a disk cache keeping UIL's DiskCache contract.
@RunWith(RobolectricTestRunner.class)
public class DiskCacheContractTest {
	@Test
	public void uilDiskCacheKeepsTheContract() throws Exception {
		assertTrue(ImageLoader.getInstance().isInited());
		DiskCache cache = ImageLoader.getInstance().getDiskCache();
		// nanoTime in the key keeps each run from finding an entry that an earlier run saved.
		String key = "http://host/disk-cache-contract-" + System.nanoTime() + ".png";
		// The one-element array lets the anonymous listener hand a value back. After the save it
		// holds the last current count, 3 for the three bytes.
		final int[] copied = { 0 };
		assertTrue(cache.save(key, new ByteArrayInputStream(new byte[] { 1, 2, 3 }),
				new IoUtils.CopyListener() {
					public boolean onBytesCopied(int current, int total) {
						copied[0] = current;
						// Returning true tells the copy to go on.
						return true;
					}
				}));
		assertEquals(3, copied[0]);
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(cache.get(key).toPath()));
	}
}
