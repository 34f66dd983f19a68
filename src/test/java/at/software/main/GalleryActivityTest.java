/*
 * Drives three screens through Robolectric on real files in a temporary folder: the gallery list
 * (GalleryActivity), the full-screen viewer (GalleryActivity2) and the folder chooser
 * (FileDialog). Pictures are written by picture() with chosen modification times. Each screen is
 * started with the folder in the "KEY_PATCH_PICTURE" extra, ending in a slash. Scans and moves
 * finish later, so the tests wait with Idle.until or a short sleep before asserting. Results
 * travel between screens as intents: the list hands the viewer a name list and an index, and the
 * chooser hands back a folder path.
 */
package at.software.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import at.software.dialog.FileInfoDialog;
import at.software.resources.ids.AppResourceIds.IdR;
import standin.StandInServer;
import taurus.Idle;
import taurus.file.chooser.FileDialog;
import taurus.resources.AppResources;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The modification time is set after writing, because the gallery sorts by it, newest first.
	 * With the times used below, b.png (3000000) comes before c.jpeg (2000000), which comes before
	 * a.jpg (1000000).
	 */
	File picture(File dir, String name, long modified) throws Exception {
		File f = new File(dir, name);
		java.nio.file.Files.write(f.toPath(), new byte[] {1, 2, 3});
		f.setLastModified(modified);
		return f;
	}

	// JOBS G1: newest first, tap -> viewer, long-press + delete, change folder -> moved and remembered
	@Test
	public void listsDeletesOpensAndMovesPictures() throws Exception {
		StandInServer.start(); // the screen's banner asks the app center
		File dir = tmp.newFolder("pics");
		File a = picture(dir, "a.jpg", 1000000), b = picture(dir, "b.png", 3000000);
		picture(dir, "c.jpeg", 2000000);
		// notes.txt has the newest time but is left out of the expected lists, so only picture
		// extensions are shown.
		picture(dir, "notes.txt", 4000000);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
				.putExtra("KEY_PATCH_PICTURE", dir.getPath() + "/");
		ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
		GalleryActivity activity = controller.get();
		final GridView grid = (GridView) activity.findViewById(IdR.grid_view);
		// The grid's adapter is set only once the folder scan is done, so the test waits for it
		// rather than asserting right after setup.
		Idle.until(() -> grid.getAdapter() != null);

		// Position 1 in newest-first order is c.jpeg. The viewer intent carries the whole ordered
		// name list plus that index.
		grid.getAdapter().getView(1, null, grid).findViewById(IdR.image_view).performClick();
		Intent viewer = shadowOf(activity).getNextStartedActivity();
		assertEquals(GalleryActivity2.class.getName(), viewer.getComponent().getClassName());
		assertEquals(Arrays.asList("b.png", "c.jpeg", "a.jpg"), viewer.getStringArrayListExtra("listItem"));
		assertEquals(1, viewer.getIntExtra("index", -1));
		controller.pause().resume(); // the rescan leaves the shown list as it is until it is done
		// The sleep gives the rescan time to end. The second tap must then still send the same
		// names in the same order.
		Thread.sleep(300);
		grid.getAdapter().getView(1, null, grid).findViewById(IdR.image_view).performClick();
		assertEquals(Arrays.asList("b.png", "c.jpeg", "a.jpg"), shadowOf(activity).getNextStartedActivity().getStringArrayListExtra("listItem"));

		// Long-pressing position 0, b.png, selects it and shows the delete button.
		// performLongClick returns true only if a listener took the press.
		assertTrue(grid.getAdapter().getView(0, null, grid).findViewById(IdR.image_view).performLongClick());
		final View delete = activity.findViewById(IdR.delete_button);
		delete.performClick();
		// The delete finishes later, and the button is hidden once it is done. By then b.png is
		// gone from disk and the grid holds two pictures.
		Idle.until(() -> delete.getVisibility() == View.GONE);
		assertEquals(View.GONE, delete.getVisibility());
		assertFalse(b.exists());
		assertEquals(2, grid.getAdapter().getCount());

		activity.findViewById(IdR.path_button).performClick();
		// The path button starts the chooser for a result. The test builds FileDialog from that
		// same intent so the chooser sees the extras the gallery sent.
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(FileDialog.class.getName(), chooser.getComponent().getClassName());
		final File dest = new File(Environment.getExternalStorageDirectory(), "moved");
		dest.mkdirs();
		// old.jpg is a file in the target folder. The chooser lists folders only, so it does not
		// show up once moved/ is opened.
		picture(dest, "old.jpg", 0);
		FileDialog folders = Robolectric.buildActivity(FileDialog.class, chooser).setup().get();
		ListView list = folders.getListView();
		for (int i = 0; i < list.getCount(); i++)
			if ("moved/".equals(list.getItemAtPosition(i)))
				shadowOf(list).performItemClick(i);
		assertEquals(1, list.getCount()); // "..": files are not listed
		// button1 confirms the folder now shown as the chooser's result.
		folders.findViewById(android.R.id.button1).performClick();
		// The screen is paused before the result comes in and resumed after it, in the order a
		// device uses when the chooser closes.
		controller.pause();
		shadowOf(activity).receiveResult(chooser, shadowOf(folders).getResultCode(), shadowOf(folders).getResultIntent());
		controller.resume(); // back from the chooser: a rescan starts while the pictures move
		// The latest dialog must show "0%" as the move of the pictures starts.
		assertNotNull(IAInterfaceTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0%"));
		Idle.until(() -> ShadowDialog.getLatestDialog() instanceof taurus.dialog.MessageDialog);
		assertTrue(ShadowDialog.getLatestDialog() instanceof taurus.dialog.MessageDialog);
		// a.jpg and c.jpeg were the only pictures left after the delete. Both must now be in dest
		// and no longer in the old folder.
		assertTrue(new File(dest, "a.jpg").exists() && new File(dest, "c.jpeg").exists());
		assertFalse(a.exists());
		assertEquals(dest.getPath() + "/", ((Button) activity.findViewById(IdR.path_button)).getText().toString());

		// A new screen started from the same intent, which still names the old folder, must show
		// dest. The chosen folder outlives the extra.
		GalleryActivity again = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		assertEquals(dest.getPath() + "/", ((Button) again.findViewById(IdR.path_button)).getText().toString());
	}

	// G1: a folder with no pictures switches to the chosen folder like any other
	@Test
	public void emptyFolderChangesToo() throws Exception {
		StandInServer.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
				.putExtra("KEY_PATCH_PICTURE", tmp.newFolder("empty").getPath() + "/");
		GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
		activity.findViewById(IdR.path_button).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		File dest = tmp.newFolder("dest");
		// The result is built by hand in the shape FileDialog returns: RESULT_OK with a
		// "RESULT_PATH" extra and no trailing slash. The button must show the path with a slash
		// added.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("RESULT_PATH", dest.getPath()));
		Idle.until(() -> ShadowDialog.getLatestDialog() instanceof taurus.dialog.MessageDialog);
		assertEquals(dest.getPath() + "/", ((Button) activity.findViewById(IdR.path_button)).getText().toString());
	}

	// G1: a folder that cannot be listed shows the empty view, also when the screen resumes again
	@Test
	public void unlistableFolderShowsEmptyAgain() throws Exception {
		StandInServer.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
				.putExtra("KEY_PATCH_PICTURE", tmp.newFile("file").getPath() + "/");
		ActivityController<GalleryActivity> controller = Robolectric.buildActivity(GalleryActivity.class, intent).setup();
		final View grid = controller.get().findViewById(IdR.grid_view);
		// A folder that cannot be listed hides the grid (INVISIBLE) and shows image_view in its
		// place.
		Idle.until(() -> grid.getVisibility() == View.INVISIBLE);
		controller.pause().resume();
		Thread.sleep(300);
		// After the sleep lets the rescan run, idling the main looper delivers its posted results,
		// so the assert sees the final state.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, grid.getVisibility());
		assertEquals(View.VISIBLE, controller.get().findViewById(IdR.image_view).getVisibility());
	}

	// JOBS G2: viewer at the tapped picture; share, set as, file info, delete after confirm
	@Test
	public void viewerSharesSetsAsShowsInfoAndDeletes() throws Exception {
		File dir = tmp.newFolder("pics");
		picture(dir, "x.jpg", 1000);
		File y = picture(dir, "y.jpg", 2000);
		String path = dir.getPath() + "/";
		// The extras have the same shape GalleryActivity sends. Index 1 opens the viewer on y.jpg.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity2.class)
				.putStringArrayListExtra("listItem", new ArrayList<String>(Arrays.asList("x.jpg", "y.jpg")))
				.putExtra("KEY_PATCH_PICTURE", path).putExtra("index", 1);
		GalleryActivity2 activity = Robolectric.buildActivity(GalleryActivity2.class, intent).setup().get();
		final ViewPager pager = (ViewPager) activity.findViewById(at.software.resources.app.R.id.view_pager);
		assertEquals(1, pager.getCurrentItem());
		// The action bar is the second child of the pager's parent. By index, its children are 0
		// share, 2 delete and 3 menu.
		ViewGroup bar = (ViewGroup) ((ViewGroup) pager.getParent()).getChildAt(1);

		bar.getChildAt(0).performClick(); // share
		// The started intent is a chooser, and the real ACTION_SEND sits inside it under
		// EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("file://" + path + "y.jpg", send.getParcelableExtra(Intent.EXTRA_STREAM).toString());

		bar.getChildAt(3).performClick(); // menu: 0 set as, 1 file info
		ViewGroup items = menuItems();
		items.getChildAt(0).performClick();
		Intent attach = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		assertEquals("file://" + path + "y.jpg", attach.getDataString());
		// The menu is opened again before the second item is picked, and its rows are read again
		// from the newest popup window.
		bar.getChildAt(3).performClick();
		menuItems().getChildAt(1).performClick();
		FileInfoDialog info = (FileInfoDialog) ShadowDialog.getLatestDialog();
		assertEquals("y.jpg", ((TextView) info.findViewById(at.software.app.res.R.id.title)).getText().toString());
		info.dismiss();

		bar.getChildAt(2).performClick(); // delete -> confirm
		ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.btnOk).performClick();
		// Confirming with btnOk deletes y.jpg later, and the pager's count drops from 2 to 1.
		Idle.until(() -> pager.getAdapter().getCount() == 1);
		assertEquals(1, pager.getAdapter().getCount());
		assertFalse(y.exists());
		bar.getChildAt(2).performClick(); // the last one: the viewer closes
		ShadowDialog.getLatestDialog().findViewById(AppResources.ViewIds.btnOk).performClick();
		Idle.until(activity::isFinishing);
		assertTrue(activity.isFinishing());
	}

	/**
	 * Reaches the item rows of the latest popup: the content view's second child, then that
	 * child's first child, holds them. This depends on the popup's view layout.
	 */
	private static ViewGroup menuItems() {
		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return (ViewGroup) ((ViewGroup) ((ViewGroup) window.getContentView()).getChildAt(1)).getChildAt(0);
	}
}
