package taurus.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.next.funfacechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;
import taurus.Idle;
import taurus.appcenter.AppCenterManager;

@RunWith(RobolectricTestRunner.class)
public class MaketActivityTest {
	// A1: catalog from the server -> grid (installed apps last, priority 2 highlighted); tap -> store page or APK download
	@Test
	public void listsCatalogAdsAndOpensStoreOrDownloads() throws Exception {
		StandInServer.start();
		// Clears the static catalog held by AppCenterManager so that a catalog left by an earlier
		// test does not carry into this one.
		AppCenterManager.menuAppCenter = null;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Marks the sticker camera package as installed, which is why Sticker Camera is expected
		// in the last cell.
		Idle.install("com.example.stickercamera");
		final MaketActivity activity = Robolectric.buildActivity(MaketActivity.class).setup().get();
		// The catalog arrives asynchronously, so the test polls until the progress bar is gone
		// before reading the grid.
		Idle.until(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);

		GridView grid = (GridView) activity.findViewById(R.id.grid_view);
		assertEquals(3, grid.getCount()); // the disabled ad is left out
		String[] names = { "Beauty Cam", "Photo Grid", "Sticker Camera" };
		for (int i = 0; i < 3; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(names[i], ((TextView) cell.findViewById(R.id.name)).getText().toString());
			// Only the first cell, Beauty Cam, shows its badge; the other two keep it invisible
			// rather than gone.
			assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, cell.findViewById(R.id.badge).getVisibility());
		}

		grid.performItemClick(null, 0, 0);
		assertEquals("market://details?id=com.example.beautycam",
				shadowOf(activity).getNextStartedActivity().getDataString());
		grid.performItemClick(null, 1, 1);
		Intent download = shadowOf(activity).getNextStartedService();
		assertNotNull(download);
		assertEquals("http://appcenter.example/base/apk/photogrid.apk", download.getStringExtra("url"));
		assertEquals("photogrid.apk", download.getStringExtra("fileName"));
	}
}
