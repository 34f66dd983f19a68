/*
 * Robolectric tests that drive MainActivity's home screen through its buttons, menu popup, back
 * key and start-up update prompt, asserting on the activities it starts, the dialogs it shows and
 * the preferences it writes. Each test gets a fresh activity from open, which starts StandInServer
 * before building it. click finds a view by its visible text with a depth-first walk of the view
 * tree. popupRows digs the row container out of the newest popup window. next pops the next intent
 * the activity started, so each call consumes one. Work that finishes on background threads is
 * waited for with Idle.until, which drains the main looper between polls.
 */
package com.caldato.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import at.software.main.GalleryActivity;
import at.software.main.SettingActivity;

import com.caldato.stickers.PhotoPaths;
import com.facebook.Request;
import com.facebook.Session;
import com.google.android.gms.plus.PlusOneButton;
import com.next.funfacechanger.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import taurus.Idle;
import taurus.activity.MaketActivity;
import taurus.appcenter.AppCenterManager;
import taurus.appcenter.AppConstants;
import taurus.dialog.AboutDialog;
import taurus.dialog.MessageDialog;
import taurus.dialog.RateAppDialog;
import taurus.dialog.UpdateCheckDialog;
import taurus.facebook.ShareMessageFacebook;
import taurus.preference.Preferences;
import taurus.resources.AppResources;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Rebuilt for every test; setup() runs create, start and resume, so views are inflated before
     * any test touches them.
     */
    MainActivity home;

    @Before
    public void open() throws Exception {
        // Must run before buildActivity, because setup() runs the activity's start-up, including
        // the background update check that H1 waits for.
        StandInServer.start();
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the view showing text, anywhere under root. */
    static boolean click(View root, String text) {
        // Buttons extend TextView, so they match too; the text must be equal in full. The
        // performClick result is returned, so a matching view with no listener returns false and
        // the parent goes on to its next child.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search stops at the first subtree that reports a successful click, so later
                // views with the same text are never clicked.
                if (click(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The rows of the popup just shown. */
    static ViewGroup popupRows() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Assumes the popup keeps its rows in the first child of its second child; a different
        // layout throws ClassCastException or NullPointerException here.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) window.getContentView()).getChildAt(1)).getChildAt(0);
    }

    Intent next() {
        // Robolectric hands back started intents in order and removes each one it returns, giving
        // null once none remain.
        return shadowOf(home).getNextStartedActivity();
    }

    // H1
    @Test
    public void showsLabelsVersionPlusOneFontAndTheUpdatePrompt() throws Exception {
        assertEquals("Select a photo", ((TextView) home.findViewById(R.id.tvwFile)).getText().toString());
        assertEquals("Gallery", ((TextView) home.findViewById(R.id.tvwGallery)).getText().toString());
        assertEquals("Fun Face Changer v1.0", ((TextView) home.findViewById(R.id.tvwName)).getText().toString());
        assertEquals("https://play.google.com/store/apps/details?id=com.next.funfacechanger",
                ((PlusOneButton) home.findViewById(R.id.plus_one_button)).getUrl());
        // Only checks that some custom typeface replaced the default, not which one.
        assertNotEquals(Typeface.DEFAULT, ((TextView) home.findViewById(R.id.btnFile)).getTypeface());
        // The stand-in catalog lists version code 2 of this app; this build is 1.
        Idle.until(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // Idle.until gives up silently at its limit, so this line is what fails if the prompt
        // never appeared.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A2 (checkUpdate prompt): OK opens the store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertEquals("market://details?id=com.next.funfacechanger", next().getDataString());
    }

    // H2
    @Test
    public void pickedPhotoOpensTheEditorWithIt() {
        home.findViewById(R.id.btnFile).performClick();
        // The result must be delivered against this same chooser intent, so the activity sees the
        // request it made.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("file:///sdcard/a.jpg");
        shadowOf(home).receiveResult(chooser, MainActivity.RESULT_OK, new Intent().setData(photo));
        Intent editor = next();
        // The picked Uri is passed on unchanged as the data of an ACTION_SEND intent.
        assertEquals(ItemActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEND, editor.getAction());
        assertEquals(photo, editor.getData());
    }

    // H3
    @Test
    public void cameraButtonOpensTheEditorWithTheCamera() {
        assertTrue(click(home.findViewById(R.id.root), "Camera"));
        // With false as the default, a missing extra also fails the check.
        assertTrue(next().getBooleanExtra("ShowCameraOnStart", false));
    }

    // H4
    @Test
    public void galleryButtonOpensTheSavedPhotosFolder() {
        home.findViewById(R.id.btnGlary).performClick();
        Intent gallery = next();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(PhotoPaths.picturesPhotoDir, gallery.getStringExtra("KEY_PATCH_PICTURE"));
    }

    // H5
    @Test
    public void menuItemsStartTheirScreensAndDialogs() {
        home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertEquals(6, popupRows().getChildCount());
        List<Object> opened = new ArrayList<Object>();
        // Each pass reopens the menu with btnMenu before clicking a row, since popupRows always
        // reads the newest popup.
        for (int row = 0; row < 6; row++) {
            home.findViewById(R.id.btnMenu).performClick();
            popupRows().getChildAt(row).performClick();
            Intent intent = next();
            // Read on every pass, so when a row starts no intent the latest dialog is recorded,
            // which could also be one shown earlier in the test.
            Dialog dialog = ShadowDialog.getLatestDialog();
            // An explicit intent is recorded by its target class; an implicit one as action, a
            // space and data, e.g. a chooser with no data becomes ACTION_CHOOSER followed by "
            // null".
            opened.add(intent != null ? intent.getComponent() != null
                    ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData()
                    : dialog.getClass());
        }
        // Shown as Setting, Update, Feedback, More apps, Review, About.
        assertEquals(SettingActivity.class.getName(), opened.get(0));
        assertEquals(UpdateCheckDialog.class, opened.get(1));
        assertEquals(Intent.ACTION_CHOOSER + " null", opened.get(2));
        assertEquals(MaketActivity.class.getName(), opened.get(3));
        // Only checks that the recorded entry, in whatever form it took, names the app's package.
        assertTrue(opened.get(4).toString().contains("com.next.funfacechanger"));
        assertEquals(AboutDialog.class, opened.get(5));
    }

    // H6
    @Test
    public void editorButtonHandsAPickedPhotoToTheInstalledEditor() throws Exception {
        // Registers the editor's package with the shadow package manager before the click, so the
        // app finds it installed.
        Idle.install(AppConstants.getHDPhotoEditorPackage());
        assertTrue(click(home.findViewById(R.id.root), "HD Editor"));
        final Intent[] chooser = new Intent[1];
        // The chooser is started from background work, so next() is polled; the array carries the
        // intent out of the lambda, which cannot assign a local.
        Idle.until(() -> (chooser[0] = next()) != null);
        // The picker answers with a media-store Uri; the file path is looked up there.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "b.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserted through the test's content resolver, giving a media-store Uri whose row the
        // activity reads to build the path.
        Uri photo = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        shadowOf(home).receiveResult(chooser[0], MainActivity.RESULT_OK, new Intent().setData(photo));
        Intent editor = next();
        assertEquals("ACTION.atsoftware.vn.HDPhotoEditor", editor.getAction());
        // Only the folder and name stem are checked, leaving the storage root and extension open.
        assertTrue(editor.getStringExtra("patch").contains("/Pictures/b"));
    }

    // H7
    @Test
    public void rateButtonRatesAndOpensTheStorePage() {
        assertTrue(click(home.findViewById(R.id.root), "Rate"));
        RateAppDialog dialog = (RateAppDialog) ShadowDialog.getLatestDialog();
        // The rate button is found by the id constant in AppResources, not by an R id.
        dialog.findViewById(AppResources.ViewIds.BUTTON_RATE).performClick();
        assertTrue(next().getData().toString().contains("com.next.funfacechanger"));
        // Rating also stores KEY_RATE as true, read back through a new Preferences on the same
        // context.
        assertTrue(new Preferences(home).getBoolean("KEY_RATE", false));
    }

    // H8
    @Test
    public void facebookButtonOpensTheShareScreenThatPostsAStatus() {
        assertTrue(click(home.findViewById(R.id.root), "Facebook"));
        Intent intent = next();
        assertEquals(ShareMessageFacebook.class.getName(), intent.getComponent().getClassName());
        // Clearing the active session forces the logged-out path described below.
        Session.setActiveSession(null);
        // Built from the intent the home screen started, so the share screen gets the same extras.
        ShareMessageFacebook share = Robolectric.buildActivity(ShareMessageFacebook.class, intent).setup().get();
        ((TextView) share.findViewById(R.id.MESSAGE_INPUT)).setText("hi");
        // Logged out: the tap signs in, then the post goes out once publish permission is granted.
        share.findViewById(R.id.POST_STATUS_BUTTON).performClick();
        // Runs the posted sign-in and publish callbacks so the request is made before its
        // parameters are read.
        shadowOf(Looper.getMainLooper()).idle();
        Bundle p = Request.getLastParameters();
        assertEquals("me/feed", Request.getLastGraphPath());
        assertEquals("hi", p.getString("message"));
        assertEquals("https://play.google.com/store/apps/details?id=com.next.funfacechanger", p.getString("link"));
        assertEquals("Fun Face Changer", p.getString("name"));
        // Built from AppCenterManager.baseUrl, so the check holds whatever that base is.
        assertEquals(AppCenterManager.baseUrl + "base/ico_apps/funfacechanger.png", p.getString("picture"));
        // A finished post closes the share screen.
        assertTrue(share.isFinishing());
    }

    // H9
    @Test
    public void moreAppsOpensTheAppCenterAndOurAppsTheDeveloperPage() throws Exception {
        assertTrue(click(home.findViewById(R.id.root), "More apps"));
        assertEquals(MaketActivity.class.getName(), next().getComponent().getClassName());
        // btnRecomand sits on the home screen, not in the app center screen just started.
        home.findViewById(R.id.btnRecomand).performClick();
        final Intent[] store = new Intent[1];
        Idle.until(() -> (store[0] = next()) != null);
        assertEquals("market://developer?id=Sample+Apps", store[0].getDataString()); // the catalog's name
    }

    // H10
    @Test
    public void doubleBackShowsAnAdThatExits() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first BACK is consumed and only warns with a toast.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // The second BACK shows an ad rather than finishing at once.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Either ad (interstitial or offer wall) finishes the screen when it closes.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
