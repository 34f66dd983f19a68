/*
 * Robolectric tests of catalogs built by static list factories. They check the first frame's
 * thumbnail and full-image URLs and that every frame's thumbnail and full image share a file-name
 * stem. They also check that the combined sticker set's size equals the sum of its five source
 * lists.
 */
package at.software.catalog;

import static org.junit.Assert.*;

import at.software.frames.FrameCatalog;
import at.software.frames.FrameFaceCatalog;
import at.software.frames.MenFrames;
import at.software.frames.OtherFrames;
import at.software.items.Photo;

import com.caldato.stickers.EnimoStickerSets;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// L10: catalogs
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
	@Test
	public void framesPairThumbAndFullOnMainThenFallbackHost() {
		Photo first = FrameCatalog.init().get(0);
		String main = "http://i1275.photobucket.com/albums/y445/sampleuser/FrameFaceChange/baby";
		assertEquals(main + "/Thumb2/a0_zpsa88540ee.jpg~original", first.getUrlThuml());
		assertEquals(main + "/a0_zps2f7a9ed8.png~original", first.getUrlFull());
		String fallback = "http://frames-host.example/Frames/FrameFaceChange/baby";
		assertEquals(fallback + "/Thumb2/a0_zpsa88540ee.jpg", first.getUrlThumlAT());
		assertEquals(fallback + "/a0_zps2f7a9ed8.png", first.getUrlFull());

		List<Photo> all = new ArrayList<Photo>(FrameCatalog.init());
		all.addAll(FrameFaceCatalog.init());
		all.addAll(MenFrames.init());
		all.addAll(OtherFrames.init());
		for (Photo p : all) {
			// Compares the part of each URL's last path segment before the first underscore. A
			// thumbnail a0_zpsa88540ee.jpg thus matches a full image a0_zps2f7a9ed8.png even
			// though the hashes and extensions differ. The full URL serves as the failure message.
			String thumb = p.getUrlThuml().substring(p.getUrlThuml().lastIndexOf('/') + 1);
			String full = p.getUrlFull().substring(p.getUrlFull().lastIndexOf('/') + 1);
			assertEquals(p.getUrlFull(), thumb.split("_")[0], full.split("_")[0]);
		}
	}

	@Test
	public void noenStickersJoinTheirFiveLists() {
		List<Photo> noen = PhotoLists.listStickyNoen();
		// The expected size is the plain sum of the five lists, so any filtering or merging of
		// duplicates in the joined set would fail this.
		int expected = noen.size() + PhotoLists.listStickySnownman().size() + PhotoCatalog.listEnimoCBNoen().size()
				+ PhotoLists.listStickyBall().size() + PhotoLists.listStickyTree().size();
		assertEquals(expected, EnimoStickerSets.enimoNoenFull.getList().size());
	}
}
