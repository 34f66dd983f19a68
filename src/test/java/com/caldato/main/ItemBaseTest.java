package com.caldato.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import at.software.frames.FrameCatalog;
import at.software.frames.FrameFaceCatalog;
import at.software.items.Photo;
import com.caldato.stickers.StickySets;
import com.next.funfacechanger.R;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemBaseTest {
	/** What ItemActivity adds on top of ItemBase here: a content view, and the taps it receives. */
	public static class Editor extends ItemBase {
		Photo tapped;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(new FrameLayout(this));
		}

		@Override
		public void onGVFrameItemClick(Photo item) {
			tapped = item;
			super.onGVFrameItemClick(item);
		}

		@Override
		public void onGVObjectItemClick(Photo item) {
			tapped = item;
			super.onGVObjectItemClick(item);
		}
	}

	@BeforeClass
	public static void server() throws Exception {
		StandInServer.start();
	}

	// E4 (frames menu): each tab fills the left grid from its catalog; a tap hands on that frame
	@Test
	public void frameTabsFillGrid() {
		Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
		GridView grid = (GridView) editor.findViewById(R.id.lvItem);
		assertEquals(FrameCatalog.init().size(), grid.getAdapter().getCount());

		LinearLayout tabs = (LinearLayout) editor.findViewById(R.id.slot1);
		tabs.getChildAt(1).findViewById(R.id.tb).performClick();
		List<Photo> women = FrameFaceCatalog.init();
		assertEquals(women.size(), grid.getAdapter().getCount());
		grid.performItemClick(null, 2, 2);
		assertEquals(women.get(2).getUrlFull(), editor.tapped.getUrlFull());
	}

	// E5 (objects menu, Sticker tab): an unlocked category's stickers load from the photo host
	@Test
	public void stickerTabLoadsUnlockedCategory() throws Exception {
		Editor editor = Robolectric.buildActivity(Editor.class).setup().get();
		editor.setAdapterGVObject(4);
		editor.showSecondaryMenu();
		GridView grid = (GridView) editor.findViewById(R.id.lvItem2);
		Bitmap thumb = null;
		for (int i = 0; i < 300 && thumb == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			if (grid.getChildCount() > 0) {
				Drawable d = ((ImageView) grid.getChildAt(0).findViewById(R.id.img)).getDrawable();
				Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
				thumb = b != null && b.getWidth() > 16 ? b : null;
			}
		}
		List<Photo> trace = StickySets.stickyTrace.getList();
		assertEquals(trace.size(), grid.getAdapter().getCount());
		assertNotNull(thumb);
		assertEquals(255, Color.alpha(thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2)));
		grid.performItemClick(null, 0, 0);
		assertEquals(trace.get(0).getUrlFull(), editor.tapped.getUrlFull());
	}
}
