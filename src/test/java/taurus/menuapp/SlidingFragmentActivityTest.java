package taurus.menuapp;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import taurus.menufuntion.SlidingMenu;

@RunWith(RobolectricTestRunner.class)
public class SlidingFragmentActivityTest {
    /** Built like ItemBase: both menus, swiping off, menu views looked up before the content is set. */
    public static class TwoMenuActivity extends SlidingFragmentActivity {
        TextView leftText;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);
            setBehindContentView(android.R.layout.simple_list_item_2);
            getSlidingMenu().setSecondaryMenu(android.R.layout.activity_list_item);
            getSlidingMenu().setSlidingEnabled(false);
            leftText = (TextView) findViewById(android.R.id.text2);
            setContentView(new TextView(this));
        }
    }

    // E2 / E9: frames menu (left) and objects menu (right) opened from code
    @Test
    public void opensAndClosesBothMenusWithSwipingOff() {
        TwoMenuActivity activity = Robolectric.buildActivity(TwoMenuActivity.class).setup().get();
        assertNotNull(activity.leftText);
        assertNotNull(activity.findViewById(android.R.id.icon));
        assertFalse(activity.leftText.isShown());

        activity.showMenu();
        assertTrue(activity.getSlidingMenu().isMenuShowing());
        assertTrue(activity.leftText.isShown());
        activity.showSecondaryMenu();
        assertTrue(activity.getSlidingMenu().isSecondaryMenuShowing());
        assertFalse(activity.leftText.isShown());
        assertTrue(activity.findViewById(android.R.id.icon).isShown());
        activity.showContent();
        assertFalse(activity.getSlidingMenu().isSecondaryMenuShowing());
        assertFalse(activity.findViewById(android.R.id.icon).isShown());
    }
}
