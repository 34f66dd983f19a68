package taurus.popup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionPopupTest {
    // E7 / E9: the per-layer and main-menu popups (rotate and flips are sticky)
    @Test
    public void listsItemsInOrderReportsPositionAndIdAndStaysOpenForSticky() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        ActionPopup popup = new ActionPopup(activity, 1);
        ActionItem rotate = new ActionItem(5, android.R.string.ok, android.R.drawable.ic_menu_rotate);
        rotate.setSticky(true);
        popup.addActionItem(rotate);
        popup.addActionItem(new ActionItem(2, android.R.string.cancel, android.R.drawable.ic_delete));
        final List<Integer> clicks = new ArrayList<Integer>();
        popup.setOnActionItemClickListener((source, pos, actionId) -> { clicks.add(pos); clicks.add(actionId); });
        final boolean[] dismissed = {false};
        popup.setOnDismissListener(() -> dismissed[0] = true);
        popup.show(anchor);

        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) window.getContentView()).getChildAt(1)).getChildAt(0);
        assertEquals(2, list.getChildCount());
        assertEquals("OK", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText().toString());
        assertEquals("Cancel", ((TextView) ((ViewGroup) list.getChildAt(1)).getChildAt(1)).getText().toString());

        list.getChildAt(0).performClick();
        assertTrue(window.isShowing());
        list.getChildAt(1).performClick();
        assertEquals(java.util.Arrays.asList(0, 5, 1, 2), clicks);
        assertFalse(window.isShowing());
        assertTrue(dismissed[0]);
    }
}
