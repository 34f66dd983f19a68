package taurus.menuapp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import taurus.menufuntion.SlidingMenu;

/**
 * A FragmentActivity whose window holds a {@link SlidingMenu}: setContentView fills the content
 * above, setBehindContentView the menu behind it. The menu is put into the window with the
 * content (or, at the latest, in onPostCreate), so subclasses may still request window features
 * after super.onCreate; until then findViewById also looks into the menus.
 */
public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate. Subclasses must call super.onCreate before setContentView
        // or setBehindContentView.
        slidingMenu = new SlidingMenu(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        attach();
    }

    private void attach() {
        // Attached once; later content only swaps inside the menu.
        if (slidingMenu.getParent() == null) {
            // super here skips this class's override, which would put the menu into itself.
            super.setContentView(slidingMenu);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the layout's root params are dropped and MATCH_PARENT is
        // used instead.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
        slidingMenu.setContent(view);
        attach();
    }

    public void setBehindContentView(int layoutResID) {
        slidingMenu.setMenu(layoutResID);
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // Before the menu is attached the window cannot see its views, so they are searched
        // directly. The null check covers calls before onCreate.
        return view != null || slidingMenu == null ? view : slidingMenu.findViewById(id);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void showMenu() {
        slidingMenu.showMenu();
    }

    public void showSecondaryMenu() {
        slidingMenu.showSecondaryMenu();
    }

    public void showContent() {
        slidingMenu.showContent();
    }
}
