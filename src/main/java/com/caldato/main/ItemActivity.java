/*
 * Keeps the canvas as a FrameLayout of layer views mirrored by the imageViews list, bottom first,
 * which the ImageEditor adapter shows as rows of the layer ListView. Touches on a layer go to
 * onTouch, which feeds the scale, rotate and move detectors; their listeners change the touched
 * layer's stored scale, angle and focus, and applyMatrix turns those into its image matrix. The
 * camera toggle swaps the base layer for a live SurfaceView preview, and while it runs the save
 * button shoots a picture that LoadPhotoTask loads as the new base. Saving and sharing refit the
 * layers to the frame, then draw the container into one bitmap after a 300 ms delay.
 */
package com.caldato.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import at.software.catalog.StoragePaths;
import at.software.customeview.gesture.MoveDetector;
import at.software.customeview.gesture.RotateDetector;
import at.software.customeview.view.MyImageView;
import at.software.dialog.DrawingDialog;
import at.software.dialog.FontDialog;
import at.software.dialog.ImageShareDialog;
import at.software.items.BackgroundItem;
import at.software.items.Photo;
import at.software.photo.PhotoUtils;
import at.software.settings.SettingsManager;

import com.caldato.stickers.PhotoPaths;
import com.next.funfacechanger.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import taurus.appcenter.AppCenterManager;
import taurus.appcenter.AppConstants;
import taurus.customview.FestiveToast;
import taurus.customview.ScaleImageView;
import taurus.dialog.ConfirmDialog;
import taurus.file.FileUtils;
import taurus.popup.ActionItem;
import taurus.popup.ActionPopup;
import taurus.preference.Preferences;

/**
 * The editor. A photo (picked, or shot with the live camera) is the base layer of the canvas, a
 * frame from the left menu lies over it and sets the size of every layer, and stickers, text and
 * drawings from the right menu and the main menu are layers moved, scaled and rotated by touch.
 * The layer list beside the canvas selects a layer and opens its actions; save writes the canvas
 * as a JPEG into the gallery folder.
 */
public class ItemActivity extends ItemBase implements View.OnClickListener,
        View.OnTouchListener, SurfaceHolder.Callback, Camera.PictureCallback,
        Camera.ShutterCallback {
    /**
     * Set from ItemBase's prefs in onCreate.
     */
    Preferences preferences;
    ImageEditor imageAdapter;
    /** The layers in canvas order, bottom first. */
    List<View> imageViews = new ArrayList<View>();
    /**
     * Holds the layer views in drawing order; compose draws it as a whole.
     */
    FrameLayout imageContainer;
    /** The frame over the photo (null until one is picked). */
    ScaleImageView selectedImage;
    DrawingDialog drawingDialog;
    ToggleButton mainMenuButton, secondaryMenuButton, cameraButton;
    /** photoImage is the base layer; touchedImage the layer that touch moves. */
    MyImageView photoImage, touchedImage;
    SurfaceView preview;
    ProgressBar progressBar;
    Camera camera;
    /**
     * surfaceReady is true between surfaceChanged and surfaceDestroyed and StartPreview needs it;
     * previewRunning makes the save button shoot instead of save; isSaved starts true and every
     * change to the canvas clears it, so BACK only asks when there is work to lose.
     */
    boolean surfaceReady, previewRunning, isSaved = true;
    /**
     * Picked once per activity, so each save writes the same file unless the overwrite dialog's No
     * picks a new name.
     */
    String fileName = PhotoUtils.getfileName();
    /**
     * Set by pickFromCamera before the capture starts and read back in onActivityResult; a gallery
     * result replaces it with the picked Uri.
     */
    Uri tempUri;
    DisplayImageOptions layerOptions;
    /**
     * All three detectors see every event of the touched layer, fed in onTouch; each listener
     * returns true, so its detector measures the next step from the current position.
     */
    ScaleGestureDetector scaleDetector;
    RotateDetector rotateDetector;
    MoveDetector moveDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SettingsManager(this).onLoad(this);
        setContentView(R.layout.activity_item);
        preferences = prefs;
        imageContainer = (FrameLayout) findViewById(R.id.imageContainer);
        preview = (SurfaceView) findViewById(R.id.preview);
        progressBar = (ProgressBar) findViewById(R.id.prbLoading);
        mainMenuButton = (ToggleButton) findViewById(R.id.tbFrames);
        secondaryMenuButton = (ToggleButton) findViewById(R.id.tbObjects);
        cameraButton = (ToggleButton) findViewById(R.id.tbCamera);
        imageAdapter = new ImageEditor();
        ListView layerList = (ListView) findViewById(R.id.lvLayers);
        layerList.setAdapter(imageAdapter);
        layerList.setOnItemClickListener(imageAdapter);
        // Frames and stickers keep their transparency, so no RGB_565 here.
        layerOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
        // The base layer exists from the start but stays empty and out of imageViews until
        // setPhoto fills it.
        photoImage = newLayer();
        imageContainer.addView(photoImage);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale stays within [0.1, 10]: 8 × 1.5 = 12 is cut to 10, and 0.2 × 0.4 = 0.08 is
                // raised to 0.1.
                touchedImage.setmScaleFactor(Math.max(0.1f, Math.min(touchedImage.getmScaleFactor() * detector.getScaleFactor(), 10f)));
                return true;
            }
        });
        rotateDetector = new RotateDetector(this, new RotateDetector.RotateGestureListener() {
            @Override
            public boolean onRotate(RotateDetector detector) {
                // The detector gives the previous angle minus the current one, so subtracting it
                // adds the finger's turn: from 30° to 45° the delta is -15 and the layer's angle
                // grows by 15.
                touchedImage.setmRotationDegrees(touchedImage.getmRotationDegrees() - detector.getRotationDegreesDelta());
                return true;
            }
        });
        moveDetector = new MoveDetector(this, new MoveDetector.MoveGestureListener() {
            @Override
            public boolean onMove(MoveDetector detector) {
                // The delta runs from the focus of the last accepted move, and returning true
                // makes this one the new reference, so each step is added once.
                PointF delta = detector.getFocusDelta();
                touchedImage.setmFocusX(touchedImage.getmFocusX() + delta.x);
                touchedImage.setmFocusY(touchedImage.getmFocusY() + delta.y);
                return true;
            }
        });
        preview.getHolder().addCallback(this);
        // openCamera runs only when the extra asks for it; if it fails, the screen opens as it
        // does without the camera.
        if (getIntent().getBooleanExtra("ShowCameraOnStart", false) && openCamera()) {
            startCamera();
        } else {
            // Without the live camera the screen opens on the frames menu.
            preview.setVisibility(View.GONE);
            cameraButton.setVisibility(View.GONE);
            cameraButton.setEnabled(false);
            new Handler().postDelayed(new ResetCameraRunnable(this), 1000);
        }
        // A shared image (ACTION_SEND with a data Uri) becomes the base layer at once.
        if (Intent.ACTION_SEND.equals(getIntent().getAction()) && getIntent().getData() != null) {
            new LoadPhotoTask(getIntent().getData(), true).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is released in onPause, so a checked toggle means the preview has to come
        // back; StartPreview reopens the camera itself and waits if the surface is not ready.
        if (cameraButton.isChecked()) {
            StartPreview();
        }
    }

    @Override
    protected void onPause() {
        // The camera is freed while the activity is hidden; onResume opens it again.
        ReleaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ReleaseCamera();
        // Pending image loads into the layers are cancelled before the memory cache is cleared.
        for (View v : imageViews) {
            imageLoader.cancelDisplayTask((ImageView) v);
        }
        imageLoader.clearMemoryCache();
        super.onDestroy();
    }

    /** The buttons of the editor's layout (android:onClick). */
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tbFrames:
            // Unchecking the other toggle keeps at most one side menu checked.
            secondaryMenuButton.setChecked(false);
            if (mainMenuButton.isChecked()) {
                showMenu();
            } else {
                showContent();
            }
            break;
        case R.id.tbObjects:
            mainMenuButton.setChecked(false);
            if (secondaryMenuButton.isChecked()) {
                // The right menu's grid gets its adapter only through setAdapterGVObject.
                if (currentGroup == 0) {
                    setAdapterGVObject(1);
                }
                showSecondaryMenu();
            } else {
                showContent();
            }
            break;
        case R.id.tbCamera:
            // The toggle has already flipped when the click arrives, so isChecked gives its new
            // state.
            if (cameraButton.isChecked()) {
                startCamera();
            } else {
                stopCamera();
            }
            break;
        case R.id.btnAdd:
            // Ids 1 (take photo) and 2 (choose photo) reach CameraPickListener when an entry is
            // tapped.
            ActionPopup pick = newPopup(false, 1, R.string.item_take_photo, R.drawable.item_camera,
                    2, R.string.item_choose_photo, R.drawable.item_gallery);
            pick.setOnActionItemClickListener(new CameraPickListener(this));
            pick.setOnDismissListener(new PopupDismissListener(this));
            pick.show(v);
            break;
        case R.id.btnMenu:
            // Nine entries with ids 1 to 9; MenuItemClickListener also gets the button the popup
            // is anchored to.
            ActionPopup menu = newPopup(false, 1, R.string.item_share, R.drawable.item_share,
                    2, R.string.item_tutorial, R.drawable.item_tutorial,
                    3, R.string.item_styles, R.drawable.item_style,
                    4, R.string.item_messages, R.drawable.item_message,
                    5, R.string.item_emoticons, R.drawable.item_emoticon,
                    6, R.string.item_stickers, R.drawable.item_sticker,
                    7, R.string.Review, R.drawable.menu_irate_def,
                    8, R.string.MoreApp, R.drawable.menu_iheart_def,
                    9, R.string.item_draw, R.drawable.item_draw);
            menu.setOnActionItemClickListener(new MenuItemClickListener(this, v));
            menu.setOnDismissListener(new MenuDismissListener(this));
            menu.show(v);
            break;
        case R.id.btnSave:
            // While the live camera runs, this button takes the picture.
            if (previewRunning) {
                // This activity is both shutter and JPEG callback; no raw picture is asked for,
                // and the JPEG arrives in onPictureTaken.
                camera.takePicture(this, null, this);
            } else {
                onSaveClick();
            }
            break;
        case R.id.btnBack:
            onBackClick();
            break;
        }
    }

    /** Triples of action id, title and icon; on layers, ids above 2 keep the popup open. */
    ActionPopup newPopup(boolean layer, int... items) {
        // Items are read in steps of three, so a length not divisible by three throws
        // ArrayIndexOutOfBoundsException.
        ActionPopup popup = new ActionPopup(this, LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i += 3) {
            ActionItem item = new ActionItem(items[i], items[i + 1], items[i + 2]);
            // In the layer menu this makes rotate (5) and both flips (4, 3) sticky while delete
            // (2) and effects (1) are not; the other menus pass false, so none of their items are.
            item.setSticky(layer && items[i] > 2);
            popup.addActionItem(item);
        }
        return popup;
    }

    /** Also all that ItemBase's grid hooks do (showContent), so the overrides here skip them. */
    void closeMenus() {
        showContent();
        // Unchecking both toggles keeps them in step with the closed menus.
        mainMenuButton.setChecked(false);
        secondaryMenuButton.setChecked(false);
    }

    @Override
    public void onGVFrameItemClick(Photo item) {
        // While selectedImage is set, later picks only load a new image into the same view.
        if (selectedImage == null) {
            selectedImage = new ScaleImageView(this);
            selectedImage.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            imageViews.add(selectedImage);
            // Added on top of the layers that exist now, so it covers the photo and earlier
            // stickers.
            imageContainer.addView(selectedImage);
        }
        progressBar.setVisibility(View.VISIBLE);
        imageLoader.displayImage(item.getUrlFull(), selectedImage, layerOptions,
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingFailed(String uri, View view, FailReason reason) {
                        progressBar.setVisibility(View.GONE);
                        FestiveToast.showRandom(ItemActivity.this, R.string.item_cannot_load);
                    }

                    @Override
                    public void onLoadingComplete(String uri, View view, Bitmap image) {
                        progressBar.setVisibility(View.GONE);
                        // The frame's thumbnail row can show only once the image is loaded.
                        imageAdapter.notifyDataSetChanged();
                        // The layers take the frame's size once it has been laid out.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                new PhotoUtils().refreshFrame(imageContainer, selectedImage, imageViews);
                            }
                        }, 300);
                    }
                });
        setSaved(false);
        closeMenus();
    }

    @Override
    public void onGVObjectItemClick(Photo item) {
        // The last entries of two sets stand for other apps: they open the store page.
        if (item.getUrl().contains(AppConstants.tattooSuffix)
                || item.getUrl().contains(AppConstants.memeSuffix)) {
            AppCenterManager.gotoDetailApp(this, item.getUrl());
        } else {
            // The layer is added before its image arrives; applyMatrix ran with no drawable, so
            // the pivot stays (0, 0) until a touch applies the matrix again.
            MyImageView layer = newLayer();
            addLayer(layer);
            imageLoader.displayImage(item.getUrlFull(), layer, layerOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String uri, View view, Bitmap image) {
                            // The row is refreshed once the bitmap is in the view, so its
                            // thumbnail appears.
                            imageAdapter.notifyDataSetChanged();
                        }
                    });
        }
        closeMenus();
    }

    @Override
    public void onSmsItemClick(List<BackgroundItem> smsItems, BackgroundItem item) {
        // FontDialog hands back the message as a bitmap that becomes a new layer; a null bitmap
        // only shows a toast in addImageBitmap.
        new FontDialog(this, new FontDialog.BitmapCallback() {
            @Override
            public void onOk(Bitmap bitmap) {
                addImageBitmap(bitmap);
            }
        }, item, smsItems).show();
        closeMenus();
    }

    MyImageView newLayer() {
        MyImageView layer = new MyImageView(this);
        // MATRIX makes the view draw with the image matrix set in applyMatrix instead of fitting
        // the image.
        layer.setScaleType(ImageView.ScaleType.MATRIX);
        // Every layer made here routes its touches to onTouch.
        layer.setOnTouchListener(this);
        applyMatrix(layer);
        return layer;
    }

    /**
     * Scale, then rotate about the picture's middle, then move its top left corner to the focus,
     * from the values the gestures keep on the view.
     */
    void applyMatrix(MyImageView layer) {
        float scale = layer.getmScaleFactor();
        Drawable d = layer.getDrawable();
        // cx, cy is the middle of the scaled picture: a 200 × 100 drawable at scale 2 turns about
        // (200, 100); without a drawable the pivot is (0, 0).
        float cx = d == null ? 0 : d.getIntrinsicWidth() * scale / 2;
        float cy = d == null ? 0 : d.getIntrinsicHeight() * scale / 2;
        Matrix matrix = layer.getmMatrix();
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postRotate(layer.getmRotationDegrees(), cx, cy);
        // Translation comes last, so the focus is where the scaled, rotated picture's origin ends
        // up, whatever the pivot was.
        matrix.postTranslate(layer.getmFocusX(), layer.getmFocusY());
        layer.setImageMatrix(matrix);
    }

    /** A new layer on top, the size of the frame if there is one, and the one touch moves. */
    void addLayer(MyImageView layer) {
        // With a frame the layer takes the frame's current pixel size so positions line up with
        // it; otherwise it fills the container.
        layer.setLayoutParams(selectedImage != null
                ? new FrameLayout.LayoutParams(selectedImage.getWidth(), selectedImage.getHeight())
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        // The newest layer becomes the touched one, so the next gesture moves it.
        touchedImage = layer;
        imageViews.add(layer);
        imageContainer.addView(layer);
        imageAdapter.notifyDataSetChanged();
        setSaved(false);
    }

    void addImageBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            FestiveToast.showRandom(this, R.string.item_cannot_load);
            return;
        }
        MyImageView layer = newLayer();
        layer.setImageBitmap(bitmap);
        addLayer(layer);
    }

    /** The photo becomes the base layer, under everything else, at its own size. */
    void setPhoto(Bitmap bitmap) {
        // A failed load leaves the current photo in place and only shows a toast.
        if (bitmap == null) {
            FestiveToast.showRandom(this, R.string.item_cannot_load);
            return;
        }
        photoImage.setImageBitmap(bitmap);
        photoImage.setVisibility(View.VISIBLE);
        // The transform goes back to scale 1, angle 0 at the top left corner, so a new photo does
        // not keep the old one's position.
        photoImage.setmFocusX(0);
        photoImage.setmFocusY(0);
        photoImage.setmScaleFactor(1);
        photoImage.setmRotationDegrees(0);
        applyMatrix(photoImage);
        // photoImage was added in onCreate, so this matters only if it has left the container;
        // index 0 keeps it under every other layer.
        if (photoImage.getParent() == null) {
            imageContainer.addView(photoImage, 0);
        }
        if (!imageViews.contains(photoImage)) {
            // It joins imageViews at index 0 on the first photo only, so the layer list stays
            // bottom first without a duplicate.
            imageViews.add(0, photoImage);
        }
        touchedImage = photoImage;
        imageAdapter.notifyDataSetChanged();
        setSaved(false);
    }

    void clearSelectedImage() {
        selectedImage = null;
    }

    void setSaved(boolean saved) {
        isSaved = saved;
    }

    /** Only layers made by newLayer listen, so v is always a MyImageView. */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touching another layer makes it the touched one and refreshes the list so its row is
        // highlighted.
        if (v != touchedImage) {
            touchedImage = (MyImageView) v;
            imageAdapter.notifyDataSetChanged();
        }
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);
        // A layer without an image keeps its matrix; the gesture values still change and are
        // applied once it has one.
        if (touchedImage.getDrawable() != null) {
            applyMatrix(touchedImage);
            setSaved(false);
        }
        return true;
    }

    void pickFromCamera() {
        // The camera app writes the full picture to temp.jpg in StoragePaths.TEMP_DIR through
        // EXTRA_OUTPUT; request code 1000 marks it in onActivityResult.
        new File(StoragePaths.TEMP_DIR).mkdirs();
        tempUri = Uri.fromFile(new File(StoragePaths.TEMP_DIR, "temp.jpg"));
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, tempUri), 1000);
        } catch (ActivityNotFoundException e) {
            // Without an app for ACTION_IMAGE_CAPTURE only a toast is shown.
            FestiveToast.showRandom(this, R.string.item_camera_failed);
        }
    }

    void pickFromGallery() {
        // Request code 2000 marks the gallery pick in onActivityResult.
        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*"), getString(R.string.item_choose_photo)), 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and any other request code are ignored.
        if (resultCode != RESULT_OK || (requestCode != 1000 && requestCode != 2000)) {
            return;
        }
        // For the camera (1000) tempUri already points at the file it wrote; a gallery result with
        // no Intent keeps the old tempUri.
        if (requestCode == 2000 && data != null) {
            tempUri = data.getData();
        }
        // The first photo of an empty canvas becomes its base layer.
        new LoadPhotoTask(tempUri, photoImage.getDrawable() == null).execute();
    }

    /**
     * Decodes the Uri off the main thread and puts the result in the base layer when base is set,
     * else on top as a new layer.
     */
    final class LoadPhotoTask extends AsyncTask<Void, Void, Bitmap> {
        final Uri uri;
        final boolean base;

        LoadPhotoTask(Uri uri, boolean base) {
            this.uri = uri;
            this.base = base;
        }

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            // Runs on the background thread; the bitmap, or null, goes to onPostExecute on the
            // main thread.
            return new PhotoUtils().getPhotoFromURI(ItemActivity.this, uri, true);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            progressBar.setVisibility(View.GONE);
            // setPhoto and addImageBitmap both turn a null bitmap into a toast.
            if (base) {
                setPhoto(bitmap);
            } else {
                addImageBitmap(bitmap);
            }
        }
    }

    /**
     * Opens camera 0 once and reuses it; any exception while opening or configuring releases it
     * again, so camera ends up either set up or null.
     */
    boolean openCamera() {
        if (camera == null) {
            try {
                camera = Camera.open(0);
                Camera.Parameters params = camera.getParameters();
                Camera.Size best = null;
                for (Camera.Size size : params.getSupportedPreviewSizes()) {
                    // The size whose area is closest to 640 × 480 = 307200 wins: between 800 × 600
                    // (off by 172800) and 320 × 240 (off by 230400), 800 × 600 is chosen; a tie
                    // keeps the earlier size.
                    if (best == null || Math.abs(size.width * size.height - 640 * 480)
                            < Math.abs(best.width * best.height - 640 * 480)) {
                        best = size;
                    }
                }
                // An empty size list leaves best null; the exception is caught below and
                // openCamera returns false.
                params.setPreviewSize(best.width, best.height);
                camera.setParameters(params);
                // Rotates the preview by 90 degrees for portrait display.
                camera.setDisplayOrientation(90);
            } catch (Exception e) {
                ReleaseCamera();
            }
        }
        return camera != null;
    }

    public void StartPreview() {
        // Needs the surface (set in surfaceChanged) and an open camera; a call while the preview
        // runs does nothing.
        if (previewRunning || !surfaceReady || !openCamera()) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
            previewRunning = true;
        } catch (Exception e) {
            FestiveToast.showRandom(this, R.string.item_camera_failed);
        }
    }

    public void StopPreview() {
        if (previewRunning) {
            camera.stopPreview();
            previewRunning = false;
        }
    }

    public void ReleaseCamera() {
        // The preview stops before the camera is released; with no camera open nothing happens.
        StopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    void startCamera() {
        if (!openCamera()) {
            // On failure the toggle is unchecked again so it matches the camera's state.
            cameraButton.setChecked(false);
            FestiveToast.showRandom(this, R.string.item_camera_failed);
            return;
        }
        cameraButton.setChecked(true);
        preview.setVisibility(View.VISIBLE);
        // The live preview takes the base layer's place on screen until stopCamera shows it again.
        photoImage.setVisibility(View.GONE);
        StartPreview();
    }

    void stopCamera() {
        cameraButton.setChecked(false);
        preview.setVisibility(View.GONE);
        photoImage.setVisibility(View.VISIBLE);
        ReleaseCamera();
    }

    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview can start only once the surface has a size; if the toggle was checked before
        // that, the preview starts here.
        surfaceReady = true;
        if (cameraButton.isChecked()) {
            StartPreview();
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops with the surface; the camera stays open.
        surfaceReady = false;
        StopPreview();
    }

    public void onShutter() {
    }

    /** The snap: the JPEG goes to the temp file and from there into the base layer. */
    public void onPictureTaken(byte[] data, Camera c) {
        File file = new File(StoragePaths.TEMP_DIR, "temp.jpg");
        // The same file pickFromCamera uses as the capture target.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(data);
            out.close();
        } catch (IOException e) {
            FestiveToast.showRandom(this, R.string.item_camera_failed);
        }
        // The camera is released before the picture is loaded as the base layer.
        stopCamera();
        new LoadPhotoTask(Uri.fromFile(file), true).execute();
    }

    /** The canvas as one bitmap, at most 1080 pixels wide; null if it cannot be drawn. */
    Bitmap compose() {
        try {
            // The bitmap has the container's size on screen; a zero width or height makes
            // createBitmap throw, which returns null here.
            Bitmap bitmap = Bitmap.createBitmap(imageContainer.getWidth(),
                    imageContainer.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The canvas is transparent on screen (the live preview shows through it).
            canvas.drawColor(Color.WHITE);
            imageContainer.draw(canvas);
            // Wider canvases are scaled down keeping the ratio: 1440 × 1920 becomes 1080 × (1920 ×
            // 1080 / 1440) = 1080 × 1440.
            if (bitmap.getWidth() > 1080) {
                bitmap = Bitmap.createScaledBitmap(bitmap, 1080,
                        bitmap.getHeight() * 1080 / bitmap.getWidth(), true);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Fits the layers to the frame, then saves or shares the canvas once it is laid out. */
    void composeLater(final boolean share) {
        // refreshFrame resizes the layers first; the 300 ms wait lets layout run before the
        // container is drawn.
        new PhotoUtils().refreshFrame(imageContainer, selectedImage, imageViews);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Bitmap bitmap = compose();
                if (bitmap == null) {
                    FestiveToast.showRandom(ItemActivity.this, R.string.item_cannot_compose);
                } else if (share) {
                    new AppCenterManager().sharePhoto(ItemActivity.this, bitmap, null);
                } else {
                    Uri uri = new PhotoUtils().saveToSdCard(ItemActivity.this,
                            PhotoPaths.picturesPhotoDir, null, fileName, bitmap, null);
                    // The canvas counts as saved and the share dialog opens only when a Uri comes
                    // back.
                    if (uri != null) {
                        setSaved(true);
                        new ImageShareDialog(ItemActivity.this, bitmap,
                                PhotoPaths.picturesPhotoDir + fileName, uri).show();
                    }
                }
            }
        }, 300);
    }

    public void onShareClick(View v) {
        composeLater(true);
    }

    void onSaveClick() {
        // A file left by an earlier save is overwritten only after the dialog: OK keeps the name,
        // No switches to a fresh one from PhotoUtils.getfileName.
        if (!FileUtils.isExistingFile(PhotoPaths.picturesPhotoDir + fileName)) {
            composeLater(false);
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(this, new Confirm() {
            @Override
            public void onOkDone() {
                composeLater(false);
            }

            @Override
            public void onNo() {
                fileName = PhotoUtils.getfileName();
                composeLater(false);
            }
        });
        dialog.setContentSTR(getString(R.string.item_overwrite, fileName));
        dialog.setNameBtnOk(R.string.item_overwrite_ok);
        dialog.setNameBtnNo(R.string.item_new_name);
        dialog.show();
    }

    /** BACK closes an open menu first; unsaved work is saved or dropped on the user's word. */
    void onBackClick() {
        // Either side menu open means BACK only closes it.
        if (getSlidingMenu().isMenuShowing() || getSlidingMenu().isSecondaryMenuShowing()) {
            closeMenus();
        } else if (!isSaved) {
            ConfirmDialog dialog = new ConfirmDialog(this, new Confirm() {
                @Override
                public void onOkDone() {
                    // Saving does not finish the activity, so the user stays in the editor after
                    // it.
                    onSaveClick();
                }

                @Override
                public void onNo() {
                    finish();
                }
            });
            dialog.setContent(R.string.item_exit_unsaved);
            dialog.setNameBtnOk(R.string.item_save);
            dialog.setNameBtnNo(R.string.item_discard);
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed here so the default handling does not finish the activity past the
        // checks in onBackClick.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** A ConfirmDialog callback that answers only OK and No. */
    abstract static class Confirm implements ConfirmDialog.DialogCallback {
        /**
         * The empty methods cover the other callbacks, so subclasses write only onOkDone and onNo.
         */
        public void onOkProgress() {
        }

        public void onClose() {
        }

        public void onRating() {
        }

        public void onCancel() {
        }

        public void onRememberChecked(boolean isChecked) {
        }
    }

    /** The layer list: a row per layer; tap selects it, the row's menu opens its actions. */
    final class ImageEditor extends BaseAdapter implements AdapterView.OnItemClickListener {
        /**
         * Kept for onItemClick, where this would be the adapter and not the activity that listens
         * to touches.
         */
        final ItemActivity itemActivity = ItemActivity.this;

        public int getCount() {
            // The rows are imageViews itself, so every change to that list has to be followed by
            // notifyDataSetChanged.
            return imageViews.size();
        }

        public Object getItem(int position) {
            return imageViews.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View row, ViewGroup parent) {
            if (row == null) {
                // Rows are recycled, so everything below is set on each call for a reused row to
                // show the right layer.
                row = getLayoutInflater().inflate(R.layout.item_layer, parent, false);
            }
            final View layer = imageViews.get(position);
            // Only a BitmapDrawable gives a thumbnail; another drawable, or none, leaves it empty.
            Drawable drawable = ((ImageView) layer).getDrawable();
            ((ImageView) row.findViewById(R.id.img_thumbnail)).setImageBitmap(
                    drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null);
            // The touched layer's row is highlighted.
            row.setBackgroundResource(layer == touchedImage ? R.color.layer_selected
                    : R.color.layer_normal);
            row.findViewById(R.id.img_menu).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ActionPopup popup = newPopup(true, 5, R.string.item_rotate, R.drawable.item_rotate,
                            4, R.string.item_flip_v, R.drawable.item_flip_v,
                            3, R.string.item_flip_h, R.drawable.item_flip_h,
                            2, R.string.item_delete, R.drawable.item_delete,
                            1, R.string.item_effects, R.drawable.item_effects);
                    // ImageActionListener gets this row's layer, so the chosen action applies to
                    // it whichever layer is touched.
                    popup.setOnActionItemClickListener(new ImageActionListener(ImageEditor.this, layer));
                    popup.show(v);
                }
            });
            return row;
        }

        /** Only the chosen layer takes touches from now on. */
        public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
            // Every layer loses its touch listener first; only the chosen one gets it back.
            for (View v : imageViews) {
                v.setOnTouchListener(null);
            }
            View layer = imageViews.get(position);
            // A layer that is not a MyImageView gets no listener and does not become the touched
            // layer, so after such a choice no layer takes touches.
            if (layer instanceof MyImageView) {
                touchedImage = (MyImageView) layer;
                layer.setOnTouchListener(itemActivity);
            }
            notifyDataSetChanged();
        }
    }
}
