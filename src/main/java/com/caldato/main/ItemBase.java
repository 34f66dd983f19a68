/*
 * Runs a screen with two side menus. The left menu lists frame thumbnails by category, the right
 * menu lists background and sticker items by group and category, and taps on either grid go to
 * public click hooks. Left toggles pass a category list through limitItems into visibleItems,
 * which ThumbAdapter shows; a rating preference decides whether a More button caps that list, and
 * onResume reads the same preference to lift the cap. Right tabs set menuMode and rebuild the
 * category toggles through addSlot2, whose checked toggle copies its list into currentItems, while
 * tab 2 replaces smsItems instead. A category can stay locked behind its own preference key until
 * a dialog's OK unlocks it, and both adapters share failCount and useThumbUrl to switch thumbnail
 * loading to the alternate URL after repeated failures.
 */
package com.caldato.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import at.software.catalog.ItemCatalog;
import at.software.frames.FrameCatalog;
import at.software.frames.FrameFaceCatalog;
import at.software.frames.MenFrames;
import at.software.frames.OtherFrames;
import at.software.items.BackgroundItem;
import at.software.items.Category;
import at.software.items.Photo;

import com.next.funfacechanger.R;
import com.caldato.progress.ProgressDialog;
import com.caldato.stickers.EnimoStickerSets;
import com.caldato.stickers.StickySets;
import com.caldato.stickers.StyleSets;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import taurus.activity.MaketActivity;
import taurus.constants.AppConstants;
import taurus.customview.FestiveToastAlt;
import taurus.customview.ProgressWheel;
import taurus.customview.ToggleButtonIcon;
import taurus.dialog.RateAppDialog;
import taurus.menuapp.SlidingFragmentActivity;
import taurus.menufuntion.SlidingMenu;
import taurus.preference.Preferences;

/**
 * The three click hooks are public and do little here beyond showContent, so a subclass can
 * override them to give taps their effect. Field order matters in onCreate: prefs, moreButton and
 * the view lookups must be in place before the first limitItems call.
 */
public class ItemBase extends SlidingFragmentActivity {
    /**
     * UIL's displayImage throws if this singleton was never initialised with a configuration, and
     * nothing in this class initialises it.
     */
    public ImageLoader imageLoader = ImageLoader
            .getInstance();
    /**
     * The two option sets differ only in the placeholder shown while loading. RGB_565 uses two
     * bytes per pixel and has no alpha channel.
     */
    protected DisplayImageOptions thumbOptions, loadingOptions;
    private GridView itemGrid;

    private Button moreButton;
    /**
     * Backing list of the left grid. ThumbAdapter and the left click listener both index into it
     * by position, so its contents define what a tapped position means.
     */
    private List<Photo> visibleItems = new ArrayList<Photo>();
    private ItemBase.ThumbAdapter thumbAdapter;
    public Preferences prefs;
    /**
     * Data of the right grid for every menuMode except 2. It is filled by the checked category
     * toggle in addSlot2.
     */
    List<Photo> currentItems = new ArrayList<Photo>();
    /**
     * Data of the right grid while menuMode is 2. onMenu2Toggle replaces it with a fresh list from
     * ItemCatalog.
     */
    List<BackgroundItem> smsItems = new ArrayList<BackgroundItem>();
    private ProgressBar loadingBar;
    /**
     * limitItems applies its cap of 70 only when this is true; with false the limit is 0 and the
     * whole list shows.
     */
    boolean expanded = false;
    /**
     * Holds every toggle made by addSlot1, in call order. Checking one unchecks the others, and
     * onResume checks index 0.
     */
    List<ToggleButton> leftToggles = new ArrayList<ToggleButton>();
    /**
     * Written only by the delayed task in setAdapterGVObject, after the tab click it performs.
     */
    int currentGroup = 0;
    /**
     * 0 at start; onMenu2Toggle sets 1, 2, 3 or 4 for the Style, SMS, Enimo and Sticky tabs.
     * GridAdapter and the right grid's click listener both switch data source on the value 2.
     */
    int menuMode = 0;
    private LinearLayout slot2Container;
    /**
     * Raised only while useThumbUrl is true. Worked example: failures 1 to 11 each find the count
     * at 10 or less and bring it to 11; the 12th failure sees 11 > 10 and turns useThumbUrl off,
     * and counting stops.
     */
    int failCount = 0; // Si lan khong hien thi dc thumb
    /**
     * Once false, both adapters start each new thumbnail from getUrlThumlAT instead of
     * getUrlThuml. Both adapters share this flag.
     */
    boolean useThumbUrl = true; // dùng pattern the nay
    private ItemBase.GridAdapter gridAdapter;
    /**
     * Toggles of the current right tab only. It is cleared together with slot2Container, so the
     * one-checked loop in addSlot2 never reaches toggles of an earlier tab.
     */
    List<ToggleButton> rightToggles = new ArrayList<ToggleButton>();

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set the Behind View
        getSlidingMenu().setMode(SlidingMenu.LEFT_RIGHT);
        // The left menu comes from menu_left and the secondary, right menu from menu_right; the
        // views looked up below come from these layouts.
        setBehindContentView(R.layout.menu_left);
        SlidingMenu slidingMenu = getSlidingMenu();
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setShadowDrawable(R.drawable.shadow);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setTouchModeAbove(1);
        slidingMenu.fillSizeToScreen();
        slidingMenu.setSecondaryMenu(R.layout.menu_right);
        slidingMenu.setSecondaryShadowDrawable(R.drawable.shadowright);
        slidingMenu.setSlidingEnabled(false);

        ScreenSizer.fillSizeToScreen(this, this.getSlidingMenu());

        // Must be created before initLeft runs, because limitItems reads and writes these
        // preferences.
        prefs = new Preferences(this);

        thumbOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.none)
                .showImageForEmptyUri(R.drawable.bgimgloaderor)
                .showImageOnFail(R.drawable.bgimgloaderor).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        loadingOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.bgimgloading2)
                .showImageForEmptyUri(R.drawable.bgimgloaderor)
                .showImageOnFail(R.drawable.bgimgloaderor).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // initLeft and the first addSlot1 toggle, which starts checked, both use FrameCatalog, so
        // the checked toggle matches what the left grid first shows.
        initLeft(FrameCatalog.init());

        // addSlot1 sets the checked state before it attaches its listener, so these calls do not
        // reload the grid.
        addSlot1(true, R.drawable.ico_fbaby, FrameCatalog.init());
        addSlot1(false, R.drawable.ico_fwomen, FrameFaceCatalog.init());
        addSlot1(false, R.drawable.ico_fmen, MenFrames.init());
        addSlot1(false, R.drawable.ico_fother, OtherFrames.init());

        slot2Container = (LinearLayout) findViewById(R.id.slot2);

        loadingBar = (ProgressBar) findViewById(R.id.prbLoaderMenuRight);
        itemGrid = (GridView) findViewById(R.id.lvItem2);

        // The adapter is created here but not attached. setAdapterGVObject attaches it to itemGrid
        // on its first call.
        if (currentItems != null) {
            gridAdapter = new ItemBase.GridAdapter();
            itemGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v,
                        int position, long id) {

                    // This must branch the same way GridAdapter.getCount does, so a position
                    // indexes the same list the grid is showing.
                    if (menuMode == 2) {
                        onSmsItemClick(smsItems, smsItems.get(position));
                    } else {
                        onGVObjectItemClick(currentItems.get(position));
                    }
                }
            });
        }
        ((RadioGroup) findViewById(R.id.toggleGroup))
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                            int checkedId) {

                        // RadioGroup only manages RadioButton children, so this loop gives toggles
                        // the one-checked behaviour. Every child of toggleGroup must be a
                        // ToggleButton, or the cast throws ClassCastException.
                        for (int i = 0; i < group.getChildCount(); i++) {
                            ToggleButton child = (ToggleButton) group.getChildAt(i);
                            child.setChecked(child.getId() == checkedId);
                        }

                    }
                });
        ((Button) findViewById(R.id.btnRate))
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new RateAppDialog(ItemBase.this).show();

                    }
                });
        ((Button) findViewById(R.id.btnMore2))
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ItemBase.this,
                                MaketActivity.class));

                    }
                });
    }

    /**
     * Empty here. The right grid calls it for taps while menuMode is 2 and passes the whole list
     * along with the tapped item.
     */
    public void onSmsItemClick(List<BackgroundItem> smsItems,
            BackgroundItem backgroundItem) {
    }

    /**
     * Called for right-grid taps in the modes other than 2. Here it only switches to the content
     * view.
     */
    public void onGVObjectItemClick(Photo item) {

        showContent();
    }

    /**
     * Called for taps on the left frame grid with the tapped entry from visibleItems.
     */
    public void onGVFrameItemClick(Photo item) {
        showContent();

    }

    /**
     * Khi ung dung duoc fresh
     */
    @Override
    protected void onResume() {
        // KEY_MAX_MORE is 0 after the rate dialog's OK or when limitItems found the user rated.
        // Example: capped list shown (More visible), user presses OK in the rate dialog (pref
        // becomes 0), and on a later resume this block lifts the cap.
        if ((prefs != null)
                && (prefs.getInt("KEY_MAX_MORE", 0) == 0)
                && (moreButton != null)) {
            if (moreButton.getVisibility() == View.VISIBLE) {
                visibleItems.clear();
                // Refills with the whole FrameCatalog list, whichever left toggle is checked.
                for (Photo photo : FrameCatalog.init()) {
                    visibleItems.add(photo);
                }
                if (thumbAdapter != null) {
                    thumbAdapter.notifyDataSetChanged();
                }
                if (moreButton.getVisibility() != View.GONE) {
                    moreButton.setVisibility(View.GONE);
                }
                FestiveToastAlt.showRandom(this,
                        "unlocked");
                try {
                    // setChecked fires the listener only when the state changes. If the first
                    // toggle was unchecked, its listener reruns limitItems on its list, which is
                    // now uncapped because RATE_KEY is true. A NullPointerException is swallowed.
                    leftToggles.get(0).setChecked(true);
                } catch (NullPointerException ex) {

                }

            }
        }
        // Called last, after the unlock has updated the views.
        super.onResume();
    }

    public void initLeft(List<Photo> list) {
        GridView grid = (GridView) findViewById(R.id.lvItem);
        // moreButton must be assigned before limitItems, which reads and changes its visibility.
        moreButton = (Button) findViewById(R.id.btnMore);

        // Fills visibleItems from the list, capped or not according to the rating state.
        limitItems(list);
        // With an empty list no adapter or click listener is set, and thumbAdapter stays null;
        // later code checks it for null before notifying.
        if ((visibleItems == null) || (visibleItems.size() == 0)) {
            return;
        }
        thumbAdapter = new ItemBase.ThumbAdapter();
        grid.setAdapter(thumbAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // The position indexes visibleItems, the same list ThumbAdapter shows.
                onGVFrameItemClick(visibleItems.get(position));
            }
        });
    }

    /**
     * Co gioi han so luong frame
     * 
     * @param list
     */
    private void limitItems(List<Photo> list) {

        // 70 only when expanded is set. Otherwise the limit is 0, which below means no cap.
        int limit = (expanded) ? 70 : 0;
        // RATE_KEY false (or unset) means not rated: KEY_MAX_MORE becomes 70, which onResume reads
        // as "still capped". Rated users get 0 stored and the limit forced to 0.
        if (!prefs.getBoolean(AppConstants.RATE_KEY,
                false)) {

            prefs.set("KEY_MAX_MORE", 70);
        } else {

            prefs.set("KEY_MAX_MORE", 0);
            limit = 0;
        }
        visibleItems.clear();
        // Any limit of 0 or less shows the whole list and hides More.
        if (limit <= 0) {
            // Khong gioi han
            for (Photo photo : list) {
                visibleItems.add(photo);
            }
            if (moreButton.getVisibility() != View.GONE) {
                moreButton.setVisibility(View.GONE);
            }
        } else {
            // Gioi Han
            int max = (list.size() < 70) ? list.size()
                    : limit;
            for (int i = 0; i < max; i++) {
                visibleItems.add(list.get(i));
            }

            if (moreButton.getVisibility() != View.VISIBLE) {
                moreButton.setVisibility(View.VISIBLE);
            }
            // The listener is replaced on each capped call. The dialog's OK records the rating,
            // and the actual unlock of the list happens in onResume.
            moreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    RateAppDialog dialog = new RateAppDialog(ItemBase.this,
                            new RateAppDialog.RateDialogListener() {

                                @Override
                                public void onOk() {
                                    // Sets RATE_KEY true and KEY_MAX_MORE 0; these are the two
                                    // values that onResume and limitItems check.
                                    visibleItems.clear();
                                    prefs.set(AppConstants.RATE_KEY,
                                            true);
                                    prefs.set(
                                            "KEY_MAX_MORE", 0);

                                }

                                @Override
                                public void onClose() {

                                }
                            });
                    dialog.show();
                }

            });
        }
    }

    /**
     * Them 1 mau
     * 
     * @param isFirst
     *            : mac dinh duoc click
     * @param res
     *            : hinh anh hien thi
     * @param items
     *            : dong sticker
     */
    public void addSlot1(boolean isFirst, int res, final List<Photo> items) {
        // Inflated with no parent and added to slot1 at the end of this method.
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = li.inflate(R.layout.item_tab_left, null);
        final ToggleButtonIcon toggle = (ToggleButtonIcon) vi.findViewById(R.id.tb);
        toggle.setIcon(res);
        // Set before the listener exists, so the first toggle starts checked without running
        // limitItems.
        toggle.setChecked(isFirst);

        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                // Only a change to checked reloads. A tap on the checked toggle turns it off and
                // leaves the grid as it is.
                if (isChecked) {
                    // Reapplies the rating cap to the new category, then refreshes the left grid.
                    limitItems(items);
                    if (thumbAdapter != null) {
                        thumbAdapter.notifyDataSetChanged();
                    }
                    // Unchecking the others fires their listeners with false, which does nothing,
                    // so the loop does not cascade.
                    for (ToggleButton tb : leftToggles) {
                        if (tb.equals(toggle)) {

                        } else {
                            tb.setChecked(false);
                        }
                    }

                } else {
                    // Do nothing

                }
            }
        });
        // Order follows the calls in onCreate, so index 0 (used by onResume) is the first-added,
        // default frame category.
        leftToggles.add(toggle);
        ((LinearLayout) findViewById(R.id.slot1)).addView(vi);
    }

    /**
     * Switches the right grid to a menu group, going through a click on the matching toggle after
     * 400 ms so the loading bar gets to show first. Calling it with the group shown (menuMode,
     * which a tap on a tab also sets) does nothing. menuMode is only updated once the delayed task
     * runs, so two quick calls can both schedule a click. Indexes other than 1 to 4 only show the
     * grid again.
     */
    public void setAdapterGVObject(final int menuIndex) {
        // menuMode is set by the tab click itself, so asking for the tab already shown skips the
        // loading flash.
        if (menuMode == menuIndex) {
            return;
        }
        // INVISIBLE keeps the grid's layout space while the loading bar shows.
        loadingBar.setVisibility(View.VISIBLE);
        itemGrid.setVisibility(View.INVISIBLE);

        // This is where the adapter made in onCreate gets attached, on the first call only.
        if (itemGrid.getAdapter() == null) {
            itemGrid.setAdapter(gridAdapter);
        }
        final Timer timer = new Timer(false);
        TimerTask task = new TimerTask() {
            public void run() {
                timer.cancel(); // its one task has run: the timer's thread ends

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // The indexes 1 to 4 match the menuMode values that onMenu2Toggle sets for
                        // these same tab ids.
                        if (menuIndex == 1) {

                            ((ToggleButtonIcon) findViewById(R.id.tbStyle))
                                    .performClick();

                        } else {
                            if (menuIndex == 2) {

                                ((ToggleButtonIcon) findViewById(R.id.tbSMS))
                                        .performClick();

                            } else {
                                if (menuIndex == 3) {

                                    ((ToggleButtonIcon) findViewById(R.id.tbEnimo))
                                            .performClick();
                                } else {
                                    if (menuIndex == 4) {

                                        ((ToggleButtonIcon) findViewById(R.id.tbSticky))
                                                .performClick();
                                    }
                                }

                            }

                        }

                        loadingBar.setVisibility(View.GONE);
                        itemGrid.setVisibility(View.VISIBLE);

                        // Records the requested index even when it matched no tab.
                        currentGroup = menuIndex;
                    }

                });
            }
        };

        // A new non-daemon Timer, and so a new thread, is created on each call; the task
        // cancels it.
        timer.schedule(task, 400);
    }

    /**
     * Su kien Click 1 nut o Slot2
     * 
     * @param view
     */
    public void onMenu2Toggle(View view) {
        // Nhung toggle khong phai cung Toggle group
        ((RadioGroup) view.getParent()).check(view.getId());
        // The group listener has already left only this view checked. A tap that turned the toggle
        // off changes nothing.
        if (((ToggleButtonIcon) view).isChecked()) {
            switch (view.getId()) {
            case R.id.tbStyle:
                // Each case rebuilds only when switching tabs, so tapping the current tab keeps
                // the chosen category.
                if (menuMode != 1) {
                    menuMode = 1;
                    // Views and rightToggles are cleared together, keeping the list in step with
                    // what slot2 shows.
                    slot2Container.removeAllViews();
                    rightToggles.clear();
                    addSlot2(false, StyleSets.styleGlass, true);
                    addSlot2(false, StyleSets.styleToc, true);
                    addSlot2(false, StyleSets.styleRau, true);
                    // The only defaultOn category in this tab. Its setChecked(true) in addSlot2
                    // fires the listener, which loads its list into currentItems and refreshes the
                    // grid.
                    addSlot2(true, StyleSets.styleMu, true);
                    addSlot2(false, StyleSets.tattoo, true);
                }
                break;
            case R.id.tbSMS:
                if (menuMode != 2) {
                    // menuMode must be 2 before the refresh, so GridAdapter counts and binds from
                    // the new smsItems.
                    menuMode = 2;
                    slot2Container.removeAllViews();
                    rightToggles.clear();
                    // This tab has no category row: slot2 stays empty and the grid shows the
                    // message list directly.
                    smsItems = ItemCatalog
                            .listMessage();
                    if (gridAdapter != null) {

                        gridAdapter.notifyDataSetChanged();
                    }
                }

                break;
            case R.id.tbEnimo:
                if (menuMode != 3) {
                    menuMode = 3;
                    slot2Container.removeAllViews();
                    rightToggles.clear();
                    // enimo4 starts checked and is passed as unlocked, so its items load as soon
                    // as the tab opens, unless its stored key says false.
                    addSlot2(true, EnimoStickerSets.enimo4, true);
                    addSlot2(false, EnimoStickerSets.enimo3, false);
                    addSlot2(false, EnimoStickerSets.enimo2, true);
                    addSlot2(false, EnimoStickerSets.enimoAnimal, false);
                    addSlot2(false, EnimoStickerSets.enimoCbnoen, false);
                    addSlot2(false, EnimoStickerSets.enimoChibi, true);
                    addSlot2(false, EnimoStickerSets.enimoHallo, false);
                    addSlot2(false, EnimoStickerSets.enimoMeme, false);
                    addSlot2(false, EnimoStickerSets.enimoDen, false);
                    addSlot2(false, EnimoStickerSets.enimoVang, false);
                }
                break;
            case R.id.tbSticky:
                if (menuMode != 4) {
                    menuMode = 4;
                    slot2Container.removeAllViews();
                    rightToggles.clear();
                    // stickyTrace starts checked and passed as unlocked. The sets passed false
                    // start locked until their key is set.
                    addSlot2(true, StickySets.stickyTrace, true);
                    addSlot2(false, StickySets.stickyLove2, true);
                    addSlot2(false, StickySets.stickyCar, false);
                    addSlot2(false, StickySets.stickyTree, false);
                    addSlot2(false, StickySets.stickyBall, false);
                    addSlot2(false, StickySets.stickyLove, true);
                    addSlot2(false, StickySets.stickyFlower, true);
                    addSlot2(false, StickySets.stickyHalo, false);
                    addSlot2(false, StickySets.stickyNoen, false);
                    addSlot2(false, StickySets.stickySnowman, false);
                    addSlot2(false, StickySets.stickyFunny, true);
                }
                break;

            default:
                break;
            }
        }
    }

    /**
     * Add category at Slot2 Container
     * 
     * @param defaultOn
     *            : initially checked
     * @param category
     * @param unlocked
     *            : whether the category is usable before it is unlocked
     */
    public void addSlot2(final boolean defaultOn,
            final Category category,
            final boolean unlocked) {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi = li.inflate(R.layout.item_tab_right, null);
        final ToggleButtonIcon toggle = (ToggleButtonIcon) vi
                .findViewById(R.id.tb);
        // unlocked is only the default used when the category's key has no stored value; a stored
        // value wins. Example: unlocked false and key unset shows the disabled icon.
        if (prefs.getBoolean(category.getKey(), unlocked)) {
            toggle.setIcon(category.getRes());
        } else {
            toggle.setIcon(category.getResDIs());
        }
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                // The lock state is read again on each change, so an unlock from the dialog takes
                // effect for later taps.
                if (prefs.getBoolean(category.getKey(), unlocked)) {
                    if (isChecked) {
                        // The list is copied into currentItems, the list GridAdapter reads, rather
                        // than swapped for another list.
                        currentItems.clear();
                        currentItems.addAll(category.getList());
                        if (gridAdapter != null) {

                            gridAdapter.notifyDataSetChanged();
                        }
                        // Keeps one category checked. The unchecked toggles' listeners see false
                        // and change nothing.
                        for (ToggleButton tb : rightToggles) {
                            if (tb.equals(toggle)) {

                            } else {
                                tb.setChecked(false);
                            }
                        }

                    } else {
                        // Do nothing

                    }
                } else {

                    if (isChecked) {
                        // A locked category cannot stay checked. This re-enters the listener with
                        // false, which does nothing while locked.
                        toggle.setChecked(false);
                        new ProgressDialog(ItemBase.this, category,
                                new ProgressDialog.OnOkListener() {

                                    @Override
                                    public void onOk() {

                                        // OK unlocks for good: the normal icon and a true key, so
                                        // later taps take the unlocked path.
                                        toggle.setIcon(category.getRes());
                                        prefs.set(
                                                category.getKey(), true);
                                        currentItems.clear();
                                        currentItems.addAll(category
                                                .getList());

                                        if (gridAdapter != null) {

                                            gridAdapter
                                                    .notifyDataSetChanged();
                                        }
                                        for (ToggleButton tb : rightToggles) {
                                            if (tb.equals(toggle)) {

                                            } else {
                                                tb.setChecked(false);
                                            }
                                        }

                                        // Runs after the key is stored, so this re-enters the
                                        // listener on the unlocked path, which copies the list and
                                        // refreshes again.
                                        toggle.setChecked(true);

                                    }
                                }).show();

                    }
                }
            }
        });
        // Set after the listener, unlike addSlot1, so a defaultOn toggle loads its category or, if
        // locked, opens the unlock dialog.
        toggle.setChecked(defaultOn);
        // Added after setChecked, so the initial uncheck loop covers only the toggles added before
        // this one.
        rightToggles.add(toggle);
        slot2Container.addView(vi);
    }

    /** Adapter for frame thumb */
    public final class ThumbAdapter extends BaseAdapter {
        /**
         * URLs already faded in by this adapter. contains on this LinkedList is a linear scan.
         */
        final List<String> loadedUrls = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public int getCount() {
            // The grid shows exactly visibleItems, so count and positions follow limitItems.
            return visibleItems.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null; click listeners read visibleItems by position instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ThumbViewHolder holder;
            // A new row gets its views looked up once and stored as the tag; a recycled row reuses
            // the tag.
            if ((convertView == null)) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_popupgrid, parent, false);
                holder = new ThumbViewHolder();
                assert convertView != null;
                holder.thumb = (ImageView) convertView.findViewById(R.id.img);
                holder.progress = (ProgressWheel) convertView
                        .findViewById(R.id.progress);
                convertView.setTag(holder);
            } else {
                holder = (ThumbViewHolder) convertView.getTag();
            }
            final Photo photo = visibleItems.get(position);
            String thumbUrl = photo.getUrlThuml();
            // The alternate URL is used first only after the shared fail counter has switched
            // useThumbUrl off.
            if ((failCount > 10) && (!useThumbUrl)) {
                thumbUrl = photo.getUrlThumlAT();
            }

            imageLoader.displayImage(thumbUrl, holder.thumb, thumbOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            holder.progress.setText("0");
                            holder.progress.setProgress(0);
                            holder.progress.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String uri, View view,
                                FailReason failReason) {
                            // Each failure counts toward the switch only while useThumbUrl is
                            // still on; after 11 failures the next one turns it off.
                            holder.progress.setVisibility(View.GONE);
                            // Do lap nhieu
                            if (failCount > 10) {
                                useThumbUrl = false;
                            }
                            if (useThumbUrl) {
                                failCount++;
                            }
                            // Retries once with the alternate URL, whatever URL failed. A failure
                            // of this retry hides the wheel and counts nothing.
                            imageLoader
                                    .displayImage(photo.getUrlThumlAT(),
                                            holder.thumb, thumbOptions,
                                            new SimpleImageLoadingListener() {
                                                @Override
                                                public void onLoadingStarted(
                                                        String imageUri,
                                                        View view) {
                                                    holder.progress
                                                            .setText("0");
                                                    holder.progress
                                                            .setProgress(0);
                                                    holder.progress
                                                            .setVisibility(View.VISIBLE);
                                                }

                                                @Override
                                                public void onLoadingFailed(
                                                        String uri, View view,
                                                        FailReason failReason) {
                                                    holder.progress
                                                            .setVisibility(View.GONE);
                                                }

                                                @Override
                                                public void onLoadingComplete(
                                                        String imageUri,
                                                        View view,
                                                        Bitmap loadedImage) {
                                                    holder.progress
                                                            .setVisibility(View.GONE);
                                                    if (loadedImage != null) {
                                                        // Only the first successful load of a URL fades in
                                                        // over 300 ms; later binds of the same URL, as when
                                                        // scrolling back, appear at once.
                                                        boolean firstDisplay = !loadedUrls
                                                                .contains(imageUri);
                                                        if (firstDisplay) {
                                                            // Hieu ung moi
                                                            FadeInBitmapDisplayer
                                                                    .animate(
                                                                            holder.thumb,
                                                                            300);
                                                            loadedUrls
                                                                    .add(imageUri);
                                                        }
                                                    }
                                                }
                                            },
                                            new ImageLoadingProgressListener() {
                                                @Override
                                                public void onProgressUpdate(
                                                        String imageUri,
                                                        View view, int current,
                                                        int total) {
                                                    // Example: 300 of 1200 bytes gives 25. With total 0,
                                                    // float division gives NaN (current 0), which rounds
                                                    // to 0, or infinity (current above 0), which rounds
                                                    // to Integer.MAX_VALUE.
                                                    int percent = Math
                                                            .round(100.0f
                                                                    * current
                                                                    / total);
                                                    holder.progress
                                                            .setText(String
                                                                    .valueOf(percent));
                                                    holder.progress
                                                            .setProgress(percent);
                                                }
                                            });
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                View view, Bitmap loadedImage) {
                            holder.progress.setVisibility(View.GONE);
                            // A null bitmap skips the fade and is not recorded, so a later
                            // successful load can still fade in.
                            if (loadedImage != null) {
                                boolean firstDisplay = !loadedUrls
                                        .contains(imageUri);
                                if (firstDisplay) {
                                    // Hieu ung moi
                                    FadeInBitmapDisplayer
                                            .animate(holder.thumb, 300);
                                    loadedUrls.add(imageUri);
                                }
                            }
                        }
                    }, new ImageLoadingProgressListener() {
                        @Override
                        public void onProgressUpdate(String imageUri,
                                View view, int current, int total) {
                            int percent = Math.round(100.0f * current / total);
                            holder.progress.setText(String.valueOf(percent));
                            holder.progress.setProgress(percent);
                        }
                    });
            return convertView;
        }

        /**
         * Row views cached in the tag so getView skips findViewById on recycled rows.
         */
        final class ThumbViewHolder {
            ImageView thumb;
            ProgressWheel progress;
        }
    }

    /** Adapter for backgrounds & stickers */
    public final class GridAdapter extends BaseAdapter {

        /**
         * Kept apart from ThumbAdapter's list, so a URL faded in on the left grid still fades in
         * here the first time.
         */
        final List<String> loadedUrls = Collections
                .synchronizedList(new LinkedList<String>());

        @Override
        public int getCount() {
            // Same branch as the right grid's click listener, so counts and tapped positions use
            // one list.
            if (menuMode == 2) {
                return smsItems.size();
            } else {
                return currentItems.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final GridViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        R.layout.item_popupgrid2, parent, false);
                holder = new GridViewHolder();
                assert convertView != null;
                holder.thumb = (ImageView) convertView.findViewById(R.id.img);
                holder.progress = (ProgressWheel) convertView
                        .findViewById(R.id.progress);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            if (menuMode == 2) {
                // Mode 2 rows show a local preview resource.
                holder.thumb.setImageResource(smsItems.get(position)
                        .getPreview());
                // A recycled row may still have a URL load pending from another mode. Cancelling
                // stops it replacing the preview, and the wheel is hidden for the same reason.
                imageLoader.cancelDisplayTask(holder.thumb);
                holder.progress.setVisibility(View.GONE);
            } else {
                // Other modes load from the network, by the same rules as ThumbAdapter.
                final Photo photo = currentItems.get(position);

                String thumbUrl = photo.getUrlThuml();
                // Uses the same shared counter and flag as the left grid, so failures on either
                // grid switch both.
                if ((failCount > 10) && (!useThumbUrl)) {
                    thumbUrl = photo.getUrlThumlAT();
                }

                imageLoader.displayImage(thumbUrl, holder.thumb, thumbOptions,
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri,
                                    View view) {
                                holder.progress.setText("0");
                                holder.progress.setProgress(0);
                                holder.progress.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onLoadingFailed(String uri, View view,
                                    FailReason failReason) {
                                // Same counting as in ThumbAdapter: failures count only while
                                // useThumbUrl is on, and the 12th turns it off.
                                holder.progress.setVisibility(View.GONE);
                                // Do lap nhieu
                                if (failCount > 10) {
                                    useThumbUrl = false;
                                }
                                if (useThumbUrl) {
                                    failCount++;
                                }
                                // A single retry with the alternate URL. Its own failure only
                                // hides the wheel.
                                imageLoader.displayImage(photo.getUrlThumlAT(),
                                        holder.thumb, thumbOptions,
                                        new SimpleImageLoadingListener() {
                                            @Override
                                            public void onLoadingStarted(
                                                    String imageUri, View view) {
                                                holder.progress.setText("0");
                                                holder.progress.setProgress(0);
                                                holder.progress
                                                        .setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onLoadingFailed(
                                                    String uri, View view,
                                                    FailReason failReason) {
                                                holder.progress
                                                        .setVisibility(View.GONE);
                                            }

                                            @Override
                                            public void onLoadingComplete(
                                                    String imageUri, View view,
                                                    Bitmap loadedImage) {
                                                holder.progress
                                                        .setVisibility(View.GONE);
                                                if (loadedImage != null) {
                                                    boolean firstDisplay = !loadedUrls
                                                            .contains(imageUri);
                                                    if (firstDisplay) {
                                                        // Hieu ung moi
                                                        FadeInBitmapDisplayer
                                                                .animate(
                                                                        holder.thumb,
                                                                        300);
                                                        loadedUrls
                                                                .add(imageUri);
                                                    }
                                                }
                                            }
                                        },
                                        new ImageLoadingProgressListener() {
                                            @Override
                                            public void onProgressUpdate(
                                                    String imageUri,
                                                    View view, int current,
                                                    int total) {
                                                // Same rounding as the other listeners: 300 of 1200
                                                // gives 25.
                                                int percent = Math
                                                        .round(100.0f * current
                                                                / total);
                                                holder.progress
                                                        .setText(String
                                                                .valueOf(percent));
                                                holder.progress
                                                        .setProgress(percent);
                                            }
                                        });
                            }

                            @Override
                            public void onLoadingComplete(String imageUri,
                                    View view, Bitmap loadedImage) {
                                holder.progress.setVisibility(View.GONE);
                                if (loadedImage != null) {
                                    boolean firstDisplay = !loadedUrls
                                            .contains(imageUri);
                                    if (firstDisplay) {
                                        // Hieu ung moi
                                        FadeInBitmapDisplayer
                                                .animate(holder.thumb, 300);
                                        loadedUrls.add(imageUri);
                                    }
                                }
                            }
                        }, new ImageLoadingProgressListener() {
                            @Override
                            public void onProgressUpdate(String imageUri,
                                    View view, int current, int total) {
                                int percent = Math.round(100.0f * current / total);
                                holder.progress.setText(String.valueOf(percent));
                                holder.progress.setProgress(percent);
                            }
                        });
            }
            return convertView;
        }

        /**
         * Same caching role as ThumbViewHolder, for the item_popupgrid2 rows.
         */
        final class GridViewHolder {
            ImageView thumb;
            ProgressWheel progress;
        }
    }
}
