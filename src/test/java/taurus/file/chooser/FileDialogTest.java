package taurus.file.chooser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileDialogTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	// JOBS G1 (folder chooser part): walk into a subfolder, select it, get it back in RESULT_PATH
	@Test
	public void returnsTheFolderTheUserWalkedTo() throws Exception {
		File sub = tmp.newFolder("photos");
		tmp.newFile("a.jpg");
		// the extras GalleryActivity.onChangePathClick puts
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileDialog.class)
				.putExtra("START_PATH", tmp.getRoot().getPath()).putExtra("CAN_SELECT_DIR", true)
				.putExtra("CAN_SELECT_FILE", false).putExtra("SELECTION_MODE", 0).putExtra("TITLE STR", "");
		FileDialog dialog = Robolectric.buildActivity(FileDialog.class, intent).setup().get();
		ListView list = dialog.getListView();
		assertEquals(2, list.getCount()); // "..", "photos/"; files are hidden
		assertEquals("photos/", list.getItemAtPosition(1));
		shadowOf(list).performItemClick(1);
		dialog.findViewById(android.R.id.button1).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
		assertEquals(sub.getAbsolutePath(), shadowOf(dialog).getResultIntent().getStringExtra("RESULT_PATH"));
	}
}
