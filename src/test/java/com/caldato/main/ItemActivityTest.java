/*
 * Exercises ItemActivity, the photo editor, end to end under Robolectric with native graphics.
 * Each test opens a fresh activity through open, most through openWithPhoto, which sends a
 * generated 40x60 red JPEG with a blue top-right quarter and waits for the base layer to load; the
 * editor field then carries that activity through clicks on buttons, popup rows, grids and
 * dialogs. JpegCamera replaces the camera shadow so a snap hands over real JPEG bytes, and
 * ScanProvider answers the media store's scan call with the file Uri it was given. Saved photos
 * are removed after each test because saves within one second share a name.
 */
package com.caldato.main;

import static android.os.Looper.getMainLooper;
import static com.caldato.main.MainActivityTest.popupRows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import at.software.catalog.PhotoStyles;
import at.software.catalog.StoragePaths;
import at.software.dialog.DrawingDialog;
import at.software.dialog.EffectPreviewDialog;
import at.software.dialog.FontDialog;
import at.software.dialog.ImageShareDialog;
import at.software.dialog.TutorialDialog;
import at.software.frames.FrameFaceCatalog;
import at.software.items.Photo;

import com.caldato.stickers.PhotoPaths;
import com.next.funfacechanger.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import taurus.Idle;
import taurus.activity.MaketActivity;
import taurus.appcenter.AppConstants;
import taurus.config.AppConfig;
import taurus.dialog.ConfirmDialog;
import taurus.resources.AppResources;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemActivityTest {
    /**
     * Set by open and read by every helper and test.
     */
    ItemActivity editor;

    /** A photo file: red, with a blue top-right quarter. */
    static File photo(String name) throws Exception {
        // The blue rectangle covers x 20 to 40 and y 0 to 30 of the 40x60 image, its top-right
        // quarter; flips and saves are checked by where that blue ends up.
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        canvas.drawRect(20, 0, 40, 30, blue);
        // The file goes into TEMP_DIR, created if needed; writing the same name again replaces the
        // earlier file.
        File file = new File(StoragePaths.TEMP_DIR, name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    /**
     * Loose thresholds because JPEG compression shifts colours; a blue pixel passes and the red
     * body fails.
     */
    static boolean blue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    static Bitmap bitmap(View layer) {
        return ((BitmapDrawable) ((ImageView) layer).getDrawable()).getBitmap();
    }

    /** Saves within one second get the same name: a test starts with an empty photo folder. */
    @After
    public void removeSavedPhotos() {
        // listFiles returns null when the folder does not exist, which the saved != null check in
        // the loop allows.
        File[] saved = new File(PhotoPaths.picturesPhotoDir).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
    }

    /**
     * setup runs create, start and resume with the given intent before the activity is kept.
     */
    void open(Intent intent) {
        editor = Robolectric.buildActivity(ItemActivity.class, intent).setup().get();
    }

    void openWithPhoto() throws Exception {
        // ACTION_SEND with a file Uri as data opens the editor on that photo; the wait ends once
        // the base layer shows a drawable.
        open(new Intent(Intent.ACTION_SEND).setData(Uri.fromFile(photo("picked.jpg"))));
        Idle.until(() -> editor.photoImage.getDrawable() != null);
    }

    /**
     * Opens the main menu popup and clicks its entry at index row, counted from 0 in the order
     * popupRows returns them.
     */
    void menu(int row) {
        editor.findViewById(R.id.btnMenu).performClick();
        popupRows().getChildAt(row).performClick();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls step through started
     * activities and give null when none is left.
     */
    Intent next() {
        return shadowOf(editor).getNextStartedActivity();
    }

    // E1
    @Test
    public void pickedPhotoIsTheBaseLayer() throws Exception {
        openWithPhoto();
        // The picked photo is the only layer and the canvas's first child, and loading it does not
        // count as saved work.
        assertEquals(Arrays.asList(editor.photoImage), editor.imageViews);
        assertSame(editor.photoImage, editor.imageContainer.getChildAt(0));
        // Loaded at the screen's width.
        assertEquals(320, bitmap(editor.photoImage).getWidth());
        assertFalse(editor.isSaved);
    }

    /** The device camera: a snap hands over a JPEG (Robolectric's hands over no bytes). */
    @Implements(Camera.class)
    public static class JpegCamera extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                Camera.PictureCallback jpeg) {
            try {
                // photo writes snap.jpg to TEMP_DIR and its bytes go to the jpeg callback with a
                // null camera; the shutter and raw callbacks are not called, and checked
                // exceptions are wrapped because the overridden method declares none.
                jpeg.onPictureTaken(Files.readAllBytes(photo("snap.jpg").toPath()), null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // E2
    @Test
    @Config(shadows = JpegCamera.class)
    public void liveCameraSnapBecomesTheBaseLayer() throws Exception {
        // ShowCameraOnStart opens the editor with the camera button checked; the camera must be
        // previewing once the surface is reported changed at 320x400.
        open(new Intent().putExtra("ShowCameraOnStart", true));
        assertTrue(editor.cameraButton.isChecked());
        shadowOf(editor.preview).getFakeSurfaceHolder().emitSurfaceChanged(PixelFormat.RGBA_8888, 320, 400);
        Camera camera = editor.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        // With the camera showing, the save button takes the picture: the camera is released, the
        // preview hidden, and the JPEG becomes the only layer.
        editor.findViewById(R.id.btnSave).performClick();
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(View.GONE, editor.preview.getVisibility());
        Idle.until(() -> editor.photoImage.getDrawable() != null);
        assertEquals(Arrays.asList(editor.photoImage), editor.imageViews);
    }

    /** The media store's scan of the camera's file Uri, kept as it is (Robolectric's answers none). */
    public static class ScanProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers any call with a Bundle whose EXTRA_STREAM is the file Uri of the passed path;
         * every other method returns null or 0.
         */
        public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }

        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    // E3
    @Test
    public void addPhotoPopupTakesOrChoosesANewLayer() throws Exception {
        openWithPhoto();
        // Registered under the media store authority after the editor is open, so the scan made
        // when the camera result arrives reaches it.
        Robolectric.setupContentProvider(ScanProvider.class, MediaStore.AUTHORITY);
        editor.findViewById(R.id.btnAdd).performClick();
        // Row 0 of the add popup starts the camera intent and row 1 a picker; each answered result
        // adds one layer, and the last added becomes touchedImage.
        popupRows().getChildAt(0).performClick();
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera app writes the picture where it was told.
        assertEquals(Uri.fromFile(photo("temp.jpg")), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // RESULT_OK with no data: the editor has to read the file it named in EXTRA_OUTPUT, which
        // photo("temp.jpg") wrote just before.
        shadowOf(editor).receiveResult(camera, ItemActivity.RESULT_OK, null);
        Idle.until(() -> editor.imageViews.size() == 2);
        editor.findViewById(R.id.btnAdd).performClick();
        popupRows().getChildAt(1).performClick();
        shadowOf(editor).receiveResult(next(), ItemActivity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo("chosen.jpg"))));
        Idle.until(() -> editor.imageViews.size() == 3);
        assertSame(editor.imageViews.get(2), editor.touchedImage);
    }

    // E2 (no camera wanted), E4
    @Test
    public void framesMenuOpensAndAFrameFromTheHostLiesOverThePhoto() throws Exception {
        // Frame thumbnails and frame images are fetched from the host, so the server starts before
        // the editor opens.
        StandInServer.start();
        openWithPhoto();
        // After a second of looper time the frames menu is showing with no action from the test,
        // and the camera button is visible.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(editor.getSlidingMenu().isMenuShowing());
        assertEquals(View.VISIBLE, editor.cameraButton.getVisibility());
        // The second tab fills the grid with its catalog; thumbnails come from the host.
        final GridView frames = (GridView) editor.findViewById(R.id.lvItem);
        ((ViewGroup) editor.findViewById(R.id.slot1)).getChildAt(1).findViewById(R.id.tb).performClick();
        // The grid's item count must match the whole FrameFaceCatalog.
        assertEquals(FrameFaceCatalog.init().size(), frames.getAdapter().getCount());
        final ImageView thumb = (ImageView) frames.getAdapter().getView(0, null, frames).findViewById(R.id.img);
        Idle.until(() -> thumb.getDrawable() instanceof BitmapDrawable && bitmap(thumb).getWidth() > 16);
        assertTrue(bitmap(thumb).getWidth() > 16); // not the 16 px placeholder
        // Clicking position 0 closes the menu and unchecks its button; the frame arrives as
        // selectedImage, the second layer over the photo.
        frames.performItemClick(null, 0, 0);
        assertFalse(editor.getSlidingMenu().isMenuShowing() || editor.mainMenuButton.isChecked());
        Idle.until(() -> editor.selectedImage.getDrawable() != null);
        // Advances the looper 300 ms so posted work after the frame load runs before the layer
        // list and sizes are checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Arrays.asList(editor.photoImage, editor.selectedImage), editor.imageViews);
        // The canvas wraps the frame and the photo takes the frame's size.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, editor.imageContainer.getLayoutParams().width);
        assertEquals(editor.selectedImage.getHeight(), editor.photoImage.getLayoutParams().height);
    }

    // E5
    @Test
    public void stickerTapAddsALayerAndAPromoEntryOpensTheStore() throws Exception {
        StandInServer.start();
        openWithPhoto();
        // tbObjects opens the secondary menu; stickers fill lvItem2 later, hence the wait for a
        // non-empty adapter before tapping the first one.
        editor.findViewById(R.id.tbObjects).performClick();
        assertTrue(editor.getSlidingMenu().isSecondaryMenuShowing());
        final GridView stickers = (GridView) editor.findViewById(R.id.lvItem2);
        Idle.until(() -> stickers.getAdapter().getCount() > 0);
        stickers.performItemClick(null, 0, 0);
        assertFalse(editor.getSlidingMenu().isSecondaryMenuShowing() || editor.secondaryMenuButton.isChecked());
        Idle.until(() -> ((ImageView) editor.imageViews.get(1)).getDrawable() != null);
        List<Photo> tattoo = PhotoStyles.listTattoo();
        // The last tattoo style goes straight to the click handler: it starts the store page for
        // the tattoo package and adds no layer, leaving two.
        editor.onGVObjectItemClick(tattoo.get(tattoo.size() - 1));
        assertEquals("market://details?id=" + AppConstants.tattooPackage, next().getDataString());
        assertEquals(2, editor.imageViews.size());
    }

    // E6
    @Test
    public void messageThroughFontDialogAddsATextLayer() throws Exception {
        openWithPhoto();
        // Main menu row 3 switches the secondary grid to menuMode 2; its first item opens
        // FontDialog, whose OK adds a rendered text layer.
        menu(3);
        Idle.until(() -> editor.menuMode == 2);
        ((GridView) editor.findViewById(R.id.lvItem2)).performItemClick(null, 0, 0);
        FontDialog dialog = (FontDialog) ShadowDialog.getLatestDialog();
        // Runs pending main-looper work so the dialog is fully set up before OK is pressed.
        shadowOf(getMainLooper()).idle();
        dialog.findViewById(at.software.editor.app.R.id.btn_ok).performClick();
        assertEquals(2, editor.imageViews.size());
        assertNotNull(bitmap(editor.imageViews.get(1)));
    }

    // E7
    @Test
    public void layerPopupFlipsRotatesShowsEffectsAndDeletes() throws Exception {
        openWithPhoto();
        ListView layers = (ListView) editor.findViewById(R.id.lvLayers);
        // The row is built directly from the layers adapter for position 0, the base photo; its
        // menu button opens the action popup.
        View row = layers.getAdapter().getView(0, null, layers);
        row.findViewById(R.id.img_menu).performClick();
        ViewGroup actions = popupRows();
        int h = bitmap(editor.photoImage).getHeight();
        // Child 2 flips left to right, moving the blue top-right quarter to the top-left so (1,1)
        // is blue; child 1 then flips upside down, taking it to the bottom-left at (1, h-2).
        actions.getChildAt(2).performClick();
        assertTrue(blue(bitmap(editor.photoImage).getPixel(1, 1)));
        actions.getChildAt(1).performClick();
        assertTrue(blue(bitmap(editor.photoImage).getPixel(1, h - 2)));
        // Child 0 turns the bitmap a quarter, so its new width equals the old height h.
        actions.getChildAt(0).performClick();
        assertEquals(h, bitmap(editor.photoImage).getWidth());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing()); // rotate and flips keep it open
        // Child 4 closes the popup and opens EffectPreviewDialog; child 3 of a fresh popup then
        // deletes the only layer, emptying imageViews and removing the view from the canvas.
        actions.getChildAt(4).performClick();
        assertFalse(popup.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof EffectPreviewDialog);
        row.findViewById(R.id.img_menu).performClick();
        popupRows().getChildAt(3).performClick();
        assertTrue(editor.imageViews.isEmpty());
        assertEquals(-1, editor.imageContainer.indexOfChild(editor.photoImage));
    }

    // E8
    @Test
    public void dragMovesTheLayer() throws Exception {
        openWithPhoto();
        float[] before = new float[9], after = new float[9];
        editor.photoImage.getImageMatrix().getValues(before);
        // All events share one down time; the move of 30 right and 20 down must shift the matrix
        // translation by exactly those amounts.
        long t = SystemClock.uptimeMillis();
        editor.photoImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        editor.photoImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 40, 30, 0));
        editor.photoImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 40, 30, 0));
        editor.photoImage.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.01);
        // The down event comes after the angle change so the matrix is read once a touch has
        // followed it.
        editor.photoImage.setmRotationDegrees(180); // as a twist leaves it
        editor.photoImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_DOWN, 40, 30, 0));
        RectF box = new RectF(editor.photoImage.getDrawable().getBounds()); // a half turn about the middle
        editor.photoImage.getImageMatrix().mapRect(box); // keeps the corner at the focus
        assertEquals(editor.photoImage.getmFocusX(), box.left, 0.01);
        assertEquals(editor.photoImage.getmFocusY(), box.top, 0.01);
    }

    // E9
    @Test
    public void mainMenuItemsDoTheirJobs() throws Exception {
        openWithPhoto();
        // Row 1 shows the tutorial and stores KEY_TUT as true in the preferences.
        menu(1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TutorialDialog);
        assertTrue(editor.preferences.getBoolean("KEY_TUT", false));
        // Row 5 opens the secondary menu with its button checked and settles at menuMode 4; a tab
        // tap switches it to 1, and row 5 again brings back 4.
        menu(5);
        assertTrue(editor.getSlidingMenu().isSecondaryMenuShowing() && editor.secondaryMenuButton.isChecked());
        Idle.until(() -> editor.menuMode == 4);
        editor.findViewById(R.id.tbStyle).performClick(); // a tab tap changes the group shown
        assertEquals(1, editor.menuMode);
        menu(5);
        Idle.until(() -> editor.menuMode == 4);
        assertEquals(4, editor.menuMode);
        // Rows 6 and 7 start activities, a page naming this app's package and MaketActivity; row 8
        // opens DrawingDialog.
        menu(6);
        assertTrue(next().getDataString().contains("com.next.funfacechanger"));
        menu(7);
        assertEquals(MaketActivity.class.getName(), next().getComponent().getClassName());
        menu(8);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DrawingDialog);
        menu(0);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // The share intent may only appear after more looper time, so next() is polled and its
        // result kept in a one-element array, which the lambda can assign.
        final Intent[] share = new Intent[1];
        Idle.until(() -> (share[0] = next()) != null);
        // A7 (sharePhoto): the JPEG written to the temp folder goes out through a chooser.
        Intent send = share[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        // The file must decode as a bitmap, showing a complete JPEG was written before it was
        // shared.
        File jpeg = new File(AppConfig.TEMP_DIR, "temp.jpg");
        assertEquals(Uri.fromFile(jpeg), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotNull(BitmapFactory.decodeFile(jpeg.getPath()));
    }

    // E10
    @Test
    public void saveWritesTheCanvasAndASecondSaveAsks() throws Exception {
        openWithPhoto();
        editor.findViewById(R.id.btnSave).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        // The saved file has the canvas width, and the pixel at (width-4, 4) is blue as in the
        // photo's top-right quarter; the share dialog follows, and a second save asks through
        // ConfirmDialog instead of writing.
        Bitmap saved = BitmapFactory.decodeFile(PhotoPaths.picturesPhotoDir + editor.fileName);
        assertEquals(editor.imageContainer.getWidth(), saved.getWidth());
        assertTrue(blue(saved.getPixel(saved.getWidth() - 4, 4)));
        assertTrue(editor.isSaved);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImageShareDialog);
        editor.findViewById(R.id.btnSave).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
    }

    // E11: a layer rotated after a save is unsaved work
    @Test
    public void backClosesTheMenuThenAsksAboutUnsavedWork() throws Exception {
        openWithPhoto();
        // Saving first makes isSaved true; rotating the base layer through popup row 0 then turns
        // it into unsaved work again.
        editor.findViewById(R.id.btnSave).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(editor.isSaved);
        ShadowDialog.getLatestDialog().dismiss();
        ListView layers = (ListView) editor.findViewById(R.id.lvLayers);
        layers.getAdapter().getView(0, null, layers).findViewById(R.id.img_menu).performClick();
        popupRows().getChildAt(0).performClick(); // rotate
        // tbFrames opens the main menu; the first BACK only closes it and unchecks its button, the
        // second asks through ConfirmDialog, whose No finishes the activity.
        editor.findViewById(R.id.tbFrames).performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(editor.getSlidingMenu().isMenuShowing() || editor.mainMenuButton.isChecked());
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertFalse(editor.isFinishing());
        dialog.findViewById(AppResources.ViewIds.btnNo).performClick();
        assertTrue(editor.isFinishing());
    }
}
