/*
 * Checks the sliding menu that BaseActivity builds from a subclass's menuItems and appItems lists,
 * which the subclass fills after super.onCreate. The test opens the menu, idles the main looper so
 * the ListView has laid-out rows, and counts them. It then clicks each row in turn. Each click
 * must lead to its own result: SettingActivity is started, AboutDialog is shown, UpdateInfoDialog
 * is shown, and a market link is opened for the AdItem's package.
 */
package at.software.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.next.funfacechanger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import taurus.dialog.AboutDialog;
import taurus.dialog.UpdateInfoDialog;
import taurus.model.AdItem;
import taurus.model.ResourceEntry;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	/** A subclass as BaseActivity expects one: it fills the menu and the apps it names. */
	public static class Menu extends BaseActivity {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			menuItems.add(new ResourceEntry(6, "", "Settings"));
			menuItems.add(new ResourceEntry(7, "", "About"));
			menuItems.add(new ResourceEntry(8, "", "Update"));
			// The fourth entry and the AdItem share 150 and the name "Other app". The last click
			// expects a market link built from this AdItem's package name.
			menuItems.add(new ResourceEntry(150, "", "Other app"));
			appItems.add(new AdItem(150, 0, false, false, true, false, "", "", "com.example.other", "", "Other app",
					"", "", "", null, 0, "", "", false, "", false, ""));
		}
	}

	// JOBS L5: the menu lists the subclass's entries; clicks go where onItemClick sends them
	@Test
	public void menuShowsEntriesAndClicksDoWhatOnItemClickSays() throws Exception {
		StandInServer.start();
		Menu a = Robolectric.buildActivity(Menu.class).setup().get();
		a.getSlidingMenu().showMenu();
		// Showing the menu queues its layout work, and idling the main looper runs that work so
		// the list has child views to count and click.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) a.findViewById(R.id.list_menu);
		// getChildCount counts laid-out row views, not adapter items, so 4 means every entry is on
		// screen at once.
		assertEquals(4, list.getChildCount());
		assertEquals("Other app", ((TextView) list.getChildAt(3).findViewById(R.id.nameItemMenu)).getText().toString());

		list.performItemClick(list.getChildAt(0), 0, 0);
		// getNextStartedActivity takes the intent off the shadow's queue, so each check sees only
		// the intent the click just before it started.
		assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(ShadowDialog.getLatestDialog() instanceof AboutDialog);
		list.performItemClick(list.getChildAt(2), 2, 2);
		assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateInfoDialog);
		list.performItemClick(list.getChildAt(3), 3, 3);
		assertEquals("market://details?id=com.example.other", shadowOf(a).getNextStartedActivity().getDataString());
	}
}
