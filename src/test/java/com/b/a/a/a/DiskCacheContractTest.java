package com.b.a.a.a;

import static org.junit.Assert.*;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// L12: a_2 is the disk-cache contract of UIL 1.9.5, and UILApplication sets up the app's one ImageLoader.
@RunWith(RobolectricTestRunner.class)
public class DiskCacheContractTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	static class Cache extends UnlimitedDiskCache implements a_2 {
		Cache(File dir) {
			super(dir);
		}
	}

	@Test
	public void uilDiskCacheKeepsTheContract() throws Exception {
		assertTrue(ImageLoader.getInstance().isInited());
		a_2 cache = new Cache(dir.getRoot());
		final int[] copied = { 0 };
		assertTrue(cache.save("http://host/a.png", new ByteArrayInputStream(new byte[] { 1, 2, 3 }),
				new IoUtils.CopyListener() {
					public boolean onBytesCopied(int current, int total) {
						copied[0] = current;
						return true;
					}
				}));
		assertEquals(3, copied[0]);
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(cache.get("http://host/a.png").toPath()));
	}
}
