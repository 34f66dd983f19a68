package at.software.catalog;

import static org.junit.Assert.*;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import at.software.frames.FrameCatalog;
import at.software.frames.FrameFaceCatalog;
import at.software.frames.MenFrames;
import at.software.frames.OtherFrames;
import at.software.items.BackgroundItem;
import at.software.items.Category;
import at.software.items.Photo;

import com.caldato.stickers.EnimoStickerSets;
import com.caldato.stickers.StickySets;
import com.caldato.stickers.StyleSets;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import taurus.customview.ToggleButtonIcon;

// L10: catalogs
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
	private final Application app = RuntimeEnvironment.getApplication();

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
			String thumb = p.getUrlThuml().substring(p.getUrlThuml().lastIndexOf('/') + 1);
			String full = p.getUrlFull().substring(p.getUrlFull().lastIndexOf('/') + 1);
			assertEquals(p.getUrlFull(), thumb.split("_")[0], full.split("_")[0]);
		}
	}

	@Test
	public void stickerCategoriesHaveDrawableTabAndLockedIcons() throws Exception {
		List<Photo> noen = PhotoLists.listStickyNoen();
		int expected = noen.size() + PhotoLists.listStickySnownman().size() + PhotoCatalog.listEnimoCBNoen().size()
				+ PhotoLists.listStickyBall().size() + PhotoLists.listStickyTree().size();
		assertEquals(expected, EnimoStickerSets.enimoNoenFull.getList().size());

		ToggleButtonIcon tab = new ToggleButtonIcon(app);
		for (Class<?> sets : new Class<?>[] { StickySets.class, EnimoStickerSets.class, StyleSets.class }) {
			for (Field f : sets.getFields()) {
				Category c = (Category) f.get(null);
				tab.setIcon(c.getRes());
				assertTrue(f.getName(), tab.getCompoundDrawables()[0] instanceof BitmapDrawable);
				tab.setIcon(c.getResDIs());
				assertTrue(f.getName(), tab.getCompoundDrawables()[0] instanceof BitmapDrawable);
			}
		}
	}

	@Test
	public void messageBackgroundsLoadAsDrawables() {
		List<BackgroundItem> items = ItemCatalog.listMessage();
		assertEquals(119, items.size());
		for (BackgroundItem item : items) {
			Drawable thumb = app.getResources().getDrawable(item.getPreview());
			Drawable background = app.getResources().getDrawable(item.getRes());
			assertTrue(thumb instanceof BitmapDrawable && background instanceof BitmapDrawable);
		}
		assertNotEquals(items.get(0).getRes(), items.get(1).getRes());
	}
}
