/*
 * Builds a layered photo collage inside a FrameLayout, where each added bitmap becomes a
 * MyImageView layer whose image matrix is rebuilt from a stored scale, rotation and focus each
 * time it is touched. The list photoViews holds the layers in drawing order and is shared by the
 * drag-sort list adapter, the drop listener, the layer menu and the export code. onCreate must run
 * setContentView, the subclass hooks, view lookup, list setup and then gesture detector creation
 * in that order. Saving and sharing flatten the container into one bitmap at most 1080 px wide.
 * The isSaved flag drives the on-screen hint and the back-key confirmation.
 */
package at.software.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import at.software.items.Photo;
import at.software.customeview.gesture.MoveDetector;
import at.software.customeview.gesture.RotateDetector;
import at.software.customeview.dragsort.DragSortListView;
import at.software.customeview.view.MyImageView;
import at.software.dialog.ImageShareDialog;
import at.software.dialog.TutorialDialog;
import at.software.settings.SettingsManager;
import at.software.resources.ids.AppResourceIds;
import at.software.photo.PhotoUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import taurus.advertiser.InterstitialAdManager;
import taurus.advertiser.MobileCoreHelper;
import taurus.advertiser.NewAdmobAds;
import taurus.appcenter.AppCenterManager;
import taurus.customview.FestiveToast;
import taurus.customview.NumberProgressBar;
import taurus.customview.ScaleImageView;
import taurus.dialog.ConfirmDialog;
import taurus.dialog.LoadingDialog;
import taurus.file.FileUtils;
import taurus.popup.ActionItem;
import taurus.popup.ActionPopup;
import taurus.preference.Preferences;
import taurus.util.DisplayHelper;

/**
 * Base editor activity; subclasses adjust it through the empty hooks initOnCreate, initView,
 * initExtra and initLoadingPhotoChoiceDone. It handles the save button itself through onClick and
 * handles touches on the layers through onTouch.
 */
public class IAInterface extends Activity implements View.OnClickListener, View.OnTouchListener {

    /**
     * Source that LoadPhotoTask decodes. A request-code 2000 result replaces it, and a 1000 result
     * reuses whatever value is already held.
     */
    public Uri photoUri;
    public DragSortListView dragList;
    public LoadingDialog progressDialog;
    public DisplayImageOptions imageOptions;
    public DisplayImageOptions placeholderOptions;
    /**
     * Layers in drawing order, index 0 at the bottom. The adapter's row count is its size, and
     * after a drop the container's children are rebuilt from it.
     */
    public List<View> photoViews;
    public Button saveButton;
    public ToggleButton toggleButton;
    public PhotoListAdapter adapter;
    /**
     * Layer that the scale, rotate and move listeners write into. It becomes null when the chosen
     * list row does not hold a MyImageView.
     */
    public MyImageView selectedView;
    public TextView titleText;
    public TextView hintText;
    public NumberProgressBar progressBar;
    ImageShareDialog resultDialog;
    public FrameLayout container;
    /**
     * When non-null, it sets the size of new layers and of the fallback snapshot. Removing it
     * through the layer menu sets this field back to null.
     */
    public ScaleImageView baseImageView;
    /**
     * Starts true, so pressing back before any edit finishes the activity without asking.
     */
    public boolean isSaved = true;
    public String appName;
    public String historyDir;
    public String saveFolder;
    /**
     * Replaced in init by PhotoUtils.getfileName(). The "new name" answer in the overwrite dialog
     * picks another one before saving.
     */
    public String fileName = "";
    public Photo history;
    public Preferences preferences;

    /**
     * The list is created here, before onCreate, because init, the adapter and onDestroy all read
     * it without a null check.
     */
    public IAInterface() {
        photoViews = new ArrayList<>();
        preferences = new Preferences(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // SettingsManager.onLoad runs before setContentView. Every findViewById in init and
        // initLayoutView depends on the layout set next.
        super.onCreate(savedInstanceState);

        new SettingsManager(this).onLoad(this);

        //set content view
        setContentView(AppResourceIds.LayoutR.activityInterface);

        //hook for sub-classes
        initOnCreate();

        //init vars and listeners
        init();

        //init layout view
        initLayoutView();

        // The detectors are created last because onTouch feeds all three on every event, and
        // onTouch can only fire once layers exist.
        scaleDetector = new ScaleGestureDetector(getApplicationContext(), new ScaleGestureListener());
        rotateDetector = new RotateDetector(getApplicationContext(), new RotateGestureListener());
        moveDetector = new MoveDetector(getApplicationContext(), new MoveGestureListener());

        //init some extra actions on sub-class
        initExtra();

        //ads
        initAds();
    }

    /**
     * Empty hook that runs after setContentView and before any view is looked up.
     */
    public void initOnCreate() {

    }

    /**
     * Empty hook called from init after the save button, texts, progress bar and container are
     * found, and before their listeners are set.
     */
    public void initView() {

    }

    /**
     * Empty hook that runs after the list, the adapter and the gesture detectors exist, and before
     * the ads are set up.
     */
    public void initExtra() {

    }

    /**
     * Empty hook that LoadPhotoTask calls once, after a load finishes while pendingPhotoChoice is
     * true.
     */
    public void initLoadingPhotoChoiceDone() {

    }

    /**
     * Created and loaded in initAds. save may show it after a successful save.
     */
    InterstitialAdManager interstitialAd;

    /**
     * Loads the interstitial in advance and shows the banner. When the banner reports it is shown,
     * the frame is refreshed.
     */
    public void initAds() {
        //Interstitial ad
        interstitialAd = new InterstitialAdManager(this, false);
        interstitialAd.load();

        //admob ad
        NewAdmobAds admobAds = (NewAdmobAds) findViewById(AppResourceIds.IdR.newAdmob);
        admobAds.setReadyListener(new NewAdmobAds.OnShowCompleteListener() {

            @Override
            public void onShowComplete() {
                // The refresh is posted 100 ms later on the main thread and reads the current base
                // view and layers at that moment.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        PhotoUtils photoUtils = new PhotoUtils() ;
                        photoUtils.refreshFrame(container, baseImageView, photoViews);
                    }
                }, 100);
            }
        });
        admobAds.show();

    }

    /**
     * Sets up the image loader options and the top bar. Both option sets decode with power-of-two
     * sampling, cache in memory and on disk, and follow EXIF. They differ only in the drawable
     * shown while loading.
     */
    public void init() {

        //display options
        imageOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(AppResourceIds.DrawableR.imgLoadingPhoto)
                .showImageForEmptyUri(AppResourceIds.DrawableR.imgError)
                .showImageOnFail(AppResourceIds.DrawableR.imgError)
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        placeholderOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(AppResourceIds.DrawableR.imgLoadingThumb)
                .showImageForEmptyUri(AppResourceIds.DrawableR.imgError)
                .showImageOnFail(AppResourceIds.DrawableR.imgError)
                .cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();
        // These lookups must come before initView so that a subclass hook can use saveButton,
        // titleText, hintText, progressBar and container.
        saveButton = (Button) findViewById(AppResourceIds.IdR.btnSave);
        titleText = (TextView) findViewById(AppResourceIds.IdR.txtTitle);
        hintText = (TextView) findViewById(AppResourceIds.IdR.txtHint);
        progressBar = (NumberProgressBar) findViewById(AppResourceIds.IdR.numberProgressBar);
        container = (FrameLayout) findViewById(AppResourceIds.IdR.frameContainer);

        initView();

        saveButton.setOnClickListener(this);

        // Gives the session a default file name, which both save paths check for an existing file.
        fileName = PhotoUtils.getfileName();

        //tutorial
        final Button tutorialButton = (Button) findViewById(AppResourceIds.IdR.btnTutorial);
        tutorialButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping stops the button's animation and records in KEY_TUT that the tutorial
                // was opened. The flag is only written while it is still false, and the dialog
                // opens every time.
                tutorialButton.clearAnimation();
                if (!preferences.getBoolean("KEY_TUT", false)) {
                    preferences.set("KEY_TUT", true);
                }
                TutorialDialog dialog = new TutorialDialog(IAInterface.this);
                dialog.show();
            }
        });

        //toggle visibility of the layer list
        final ToggleButton previewModeButton = (ToggleButton) findViewById(AppResourceIds.IdR.btnPreviewMode);
        // Checked means preview mode: the layer list is hidden so only the canvas shows.
        // Unchecking brings the list back.
        previewModeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    dragList.setVisibility(View.GONE);
                } else {
                    dragList.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {

        // Any pending image-loader display task on an ImageView layer is cancelled first, so no
        // load completes into a view that is being torn down.
        if (photoViews != null && photoViews.size() > 0) {
            for (View v : photoViews) {
                if (v instanceof ImageView) {
                    ImageLoader
                            .getInstance().cancelDisplayTask((ImageView) v);
                }
            }
        }
        // The layer list and the references to the history and the selection are dropped before
        // the loader's memory cache is cleared and the layout's drawables are unbound.
        photoViews.clear();
        history = null;
        selectedView = null;

        ImageLoader.getInstance()
                .clearMemoryCache();

        DisplayHelper.unbindDrawables(findViewById(AppResourceIds.IdR.rootLayout));

        System.gc();

        // super.onDestroy runs last, after all the cleanup above.
        super.onDestroy();
    }

    /**
     * Keeps the hint in step with the flag: visible while there are unsaved changes, gone once
     * saved. The visibility checks only skip calls that would change nothing.
     */
    public void setIsSave(boolean isSave) {
        this.isSaved = isSave;
        if (!isSave) {
            if (hintText.getVisibility() == View.GONE) {
                hintText.setVisibility(View.VISIBLE);
            }
        } else {
            if (hintText.getVisibility() == View.VISIBLE) {
                hintText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns a decoded bitmap into a new top layer and selects it. A null bitmap shows a toast and
     * adds nothing.
     */
    public void addImageBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");
        } else {
            try {
                // create imageview
                MyImageView imageView = new MyImageView(getBaseContext());
                imageView.setImageBitmap(bitmap);

                // MATRIX scale type lets the image matrix place the image. The initial matrix is
                // scale followed by translate to the stored focus, which is the same as the
                // onTouch rebuild at zero rotation.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);

                imageView.setOnTouchListener(this);
                imageView.getmMatrix()
                        .postScale(imageView.getmScaleFactor(),
                                imageView.getmScaleFactor());
                imageView.getmMatrix()
                        .postTranslate(imageView.getmFocusX(),
                                imageView.getmFocusY());
                imageView.setImageMatrix(imageView.getmMatrix());
                // A layer takes the base image's current pixel size so that it lines up with it,
                // and fills the container when there is no base.
                if (baseImageView != null) {
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(baseImageView.getWidth(), baseImageView.getHeight()));
                } else {
                    imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }

                //set as current selected view
                selectedView = imageView;

                // Order in photoViews is the drawing order in the container: index 0 is drawn
                // first, at the bottom. The adapter is refreshed once the view is in photoViews,
                // so the list shows its row.
                photoViews.add(imageView);
                adapter.notifyDataSetChanged();
                container.addView(imageView);
                this.setIsSave(false);
            } catch (NullPointerException e) {
                // Out-of-memory and null errors show a toast. Any other exception is ignored
                // without a message.
                FestiveToast.showRandom(this, "NullPointerException.");
            } catch (OutOfMemoryError e) {
                FestiveToast.showRandom(this, "Sorry! Out Of Memory Error.");
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2000 takes the Uri from the result, and 1000 reuses the current photoUri.
        // Any other code, or a 2000 result without data, returns without loading.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    break;
                case 2000:
                    if (data != null) {
                        photoUri = data.getData();
                    } else {
                        FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");
                        return;
                    }
                    break;

                default:
                    return;
            }

            // The argument 0 is not read by doInBackground, which always decodes photoUri.
            new LoadPhotoTask().execute(0);

        }
    }

    /**
     * Created in onCreate and fed every touch event that reaches onTouch.
     */
    public ScaleGestureDetector scaleDetector;
    public RotateDetector rotateDetector;
    public MoveDetector moveDetector;

    /**
     * Position of a selected list row whose layer is not a MyImageView. -1 means none. The adapter
     * highlights this row, and any other selection resets it.
     */
    int selectedIndex = -1;

    /**
     * Every view that this class gives this listener is a MyImageView, so the cast holds for
     * listeners set here. The event goes to all three detectors so their callbacks can update the
     * stored values before the matrix is rebuilt.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);

        selectedView = (MyImageView) v;
        Drawable d = selectedView.getDrawable();

        // The pivot is the centre of the scaled image. For example, a 400 px wide drawable at
        // scale 1.5 turns about x = 300.
        float scaledImageCenterX = (d.getIntrinsicWidth() * selectedView
                .getmScaleFactor()) / 2;
        // This pivot uses the scaled size but is applied before the translate, so the rotation
        // turns about the image's own centre and then moves with the focus.
        float scaledImageCenterY = (d.getIntrinsicHeight() * selectedView
                .getmScaleFactor()) / 2;

        // The matrix is rebuilt from scratch on every touch event from the stored scale, rotation
        // and focus. The gesture listeners only update those stored values, and nothing is applied
        // until this rebuild runs. The focus is where the image's top left corner goes, as when
        // the layer was added.
        selectedView.getmMatrix().reset();
        selectedView.getmMatrix()
                .postScale(selectedView.getmScaleFactor(),
                        selectedView.getmScaleFactor());
        selectedView.getmMatrix().postRotate(selectedView.getmRotationDegrees(),
                scaledImageCenterX, scaledImageCenterY);
        selectedView.getmMatrix().postTranslate(
                selectedView.getmFocusX(),
                selectedView.getmFocusY());
        selectedView.setImageMatrix(selectedView.getmMatrix());

        // Any touch marks the work unsaved, even one that changes nothing. Returning true keeps
        // the gesture's later events coming to this view.
        this.setIsSave(false);
        return true;
    }

    /**
     * Multiplies the stored scale by this step's factor and clamps the result to 0.1 through 10.
     * For example, 8 × 1.5 = 12 is stored as 10, and 0.2 × 0.4 = 0.08 is stored as 0.1.
     */
    public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float mScaleFactor = selectedView.getmScaleFactor();
            float scale = Math.max(0.1f,
                    Math.min(mScaleFactor * detector.getScaleFactor(), 10f));

            selectedView
                    .setmScaleFactor(scale);
            return true;
        }
    }

    /**
     * Subtracts the detector's rotation delta from the stored angle, so a stored 30° with a delta
     * of 5 becomes 25°. The new angle only takes effect at the next onTouch rebuild.
     */
    public final class RotateGestureListener extends RotateDetector.SimpleOnRotateGestureListener {
        @Override
        public boolean onRotate(RotateDetector detector) {
            float rotationDegrees = selectedView
                    .getmRotationDegrees();
            selectedView
                    .setmRotationDegrees(rotationDegrees
                            - detector.getRotationDegreesDelta());
            return true;
        }
    }

    /**
     * Adds the finger's focus shift to the stored top-left position. For example, focus (100, 50)
     * with a delta of (3, −2) becomes (103, 48).
     */
    public final class MoveGestureListener extends MoveDetector.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(MoveDetector detector) {
            PointF d = detector.getFocusDelta();
            selectedView.setmFocusX(selectedView
                    .getmFocusX() + d.x);
            selectedView.setmFocusY(selectedView
                    .getmFocusY() + d.y);
            return true;
        }
    }

    /**
     * Attaches the adapter over photoViews to the drag-sort list. The drop listener moves the
     * layer in the list, makes it the only touchable layer, and redraws the container in the new
     * order.
     */
    public void initLayoutView() {
        dragList = (DragSortListView) findViewById(AppResourceIds.IdR.dragList);
        adapter = new PhotoListAdapter(getBaseContext());
        dragList.setAdapter(adapter);
        dragList.setDropListener(new DragSortListView.DropListener() {
            @Override
            public void drop(int from, int to) {
                // Dragged upward: the items between shift down one slot. With [A,B,C,D], from 3 to
                // 1, the loop sets slot 3 to C and slot 2 to B, then D goes into slot 1, giving
                // [A,D,B,C].
                if (from > to) {
                    View movedView = photoViews.get(from);
                    for (int i = from - 1; i >= to; i--) {
                        photoViews.set(i + 1, photoViews.get(i));
                    }
                    photoViews.set(to, movedView);

                    // Touch handling is removed from every layer and given back only to the moved
                    // one, so gestures go only to the layer just dragged. A moved layer that is
                    // not a MyImageView leaves the selection as it was.
                    if (movedView instanceof MyImageView) {
                        for (View v : photoViews) {
                            v.setClickable(false);
                            v.setOnTouchListener(null);
                        }

                        try {
                            selectedView = (MyImageView) movedView;
                            movedView.setClickable(true);
                            movedView.setOnTouchListener(IAInterface.this);
                            selectedIndex = -1;
                        } catch (ClassCastException e) {
                            selectedView = null;
                        }
                    }

                    adapter.notifyDataSetChanged();

                } else if (from < to) {
                    View movedView = photoViews.get(from);
                    for (int i = from; i < to; i++) {
                        photoViews.set(i, photoViews.get(i + 1));
                    }
                    photoViews.set(to, movedView);
                    if (movedView instanceof MyImageView) {
                        for (View v : photoViews) {
                            v.setClickable(false);
                            v.setOnTouchListener(null);
                        }

                        try {
                            selectedView = (MyImageView) movedView;
                            movedView.setClickable(true);
                            movedView.setOnTouchListener(IAInterface.this);
                            selectedIndex = -1;
                        } catch (ClassCastException e) {
                            selectedView = null;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                // Removing all children and adding them back in list order makes the canvas
                // stacking match the list. This also runs when from equals to, and then the order
                // is unchanged.
                container.removeAllViews();
                for (View view : photoViews) {
                    container.addView(view);
                }

                if (selectedIndex != -1) {
                    selectedIndex = -1;
                }
            }
        });
    }

    /**
     * Opens the app's details page through AppCenterManager.
     */
    public void onRateClick(View view) {
        AppCenterManager.gotoDetailApp(this);
    }

    /**
     * Only the save button reacts, and only while there are unsaved changes. If the file already
     * exists, Ok overwrites it without an ad, while No saves under a fresh name with the ad step
     * enabled.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(saveButton) && !isSaved) {
            if (FileUtils.isExistingFile(saveFolder + fileName)) {
                ConfirmDialog dialog = new ConfirmDialog(this,
                        new ConfirmDialog.DialogCallback() {

                            @Override
                            public void onOkProgress() {
                            }

                            @Override
                            public void onOkDone() {
                                save(fileName, false);
                            }

                            @Override
                            public void onNo() {
                                fileName = PhotoUtils.getfileName();
                                save(fileName, true);
                            }

                            @Override
                            public void onClose() {
                            }

                            @Override
                            public void onCancel() {
                                // nothing to do for this
                            }

                            @Override
                            public void onRating() {
                                // nothing to do for this
                            }

                            @Override
                            public void onRememberChecked(boolean isChecked) {
                                // nothing to do for this
                            }
                        });
                dialog.setContentSTR(String.format(
                        getResources().getString(AppResourceIds.StringR.msgFileExists),
                        fileName));
                dialog.setTitle(AppResourceIds.StringR.titleConfirm);
                dialog.setNameBtnOk(AppResourceIds.StringR.btnOverwrite);
                dialog.setNameBtnNo(AppResourceIds.StringR.btnNewName);
                dialog.show();
            } else {
                save(fileName, true);
            }

        }
    }

    /**
     * Back is always consumed here and sent to onBackClick. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean isIntercept = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onBackClick(null);
                isIntercept = true;
                break;

            default:
                break;
        }
        return isIntercept || super.onKeyDown(keyCode, event);
    }

    /**
     * With unsaved work, it asks whether to save. Ok runs the same overwrite-or-rename check as
     * the save button, and No finishes without saving. A save made here does not close the
     * activity. With nothing unsaved, it finishes at once.
     */
    public void onBackClick(View view) {
        if (!isSaved) {

            ConfirmDialog dialog = new ConfirmDialog(this,
                    new ConfirmDialog.DialogCallback() {

                        @Override
                        public void onOkProgress() {
                            // nothing to do for this
                        }

                        @Override
                        public void onOkDone() {
                            // go save

                            if (FileUtils.isExistingFile(saveFolder
                                    + fileName)) {
                                ConfirmDialog dialog = new ConfirmDialog(
                                        IAInterface.this,
                                        new ConfirmDialog.DialogCallback() {

                                            @Override
                                            public void onOkProgress() {
                                                // nothing to do for this
                                            }

                                            @Override
                                            public void onOkDone() {
                                                save(fileName, false);
                                            }

                                            @Override
                                            public void onNo() {
                                                fileName = PhotoUtils
                                                        .getfileName();
                                                save(fileName, true);
                                            }

                                            @Override
                                            public void onClose() {
                                                // nothing to do for this
                                            }

                                            @Override
                                            public void onCancel() {
                                                // nothing to do for this
                                            }

                                            @Override
                                            public void onRating() {
                                                // nothing to do for this
                                            }

                                            @Override
                                            public void onRememberChecked(
                                                    boolean isChecked) {
                                                // nothing to do for this
                                            }
                                        });
                                dialog.setContentSTR(String.format(
                                        getResources().getString(
                                                AppResourceIds.StringR.msgFileExists),
                                        fileName));
                                dialog.setTitle(AppResourceIds.StringR.titleConfirm);
                                dialog.setNameBtnOk(
                                        AppResourceIds.StringR.btnOverwrite);
                                dialog.setNameBtnNo(
                                        AppResourceIds.StringR.btnNewName);
                                dialog.show();
                            } else {
                                save(fileName, true);
                            }
                        }

                        @Override
                        public void onNo() {
                            IAInterface.this.finish();
                        }

                        @Override
                        public void onClose() {
                            // nothing to do for this
                        }

                        @Override
                        public void onCancel() {
                            // nothing to do for this
                        }

                        @Override
                        public void onRating() {
                            // nothing to do for this
                        }

                        @Override
                        public void onRememberChecked(boolean isChecked) {
                            // nothing to do for this
                        }
                    });
            dialog.setContentSTR(String.format(
                    getResources().getString(AppResourceIds.StringR.msgNotSaved),
                    fileName));
            dialog.setTitle(AppResourceIds.StringR.titleConfirm);
            dialog.setNameBtnOk(AppResourceIds.StringR.btnSave);
            dialog.show();
        } else {
            IAInterface.this.finish();
        }
    }

    /**
     * Creates the loading dialog once and reuses it. A BadTokenException, as when the window is no
     * longer valid, or a null error is ignored, and the work continues without the dialog.
     */
    public void showDialogProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(this);
            }
            progressDialog.setText(AppResourceIds.StringR.msgProcessing);
            progressDialog.show();
        } catch (NullPointerException e) {

        } catch (WindowManager.BadTokenException e) {

        }
    }

    /**
     * Shows progress and refreshes the frame, then flattens the canvas 300 ms later on the main
     * thread. If the file is written, it marks the work saved, opens a share dialog for the new
     * file and writes the history entry. It may then show one ad.
     */
    public void save(final String fileNameF, final boolean enableAd) {
        showDialogProgress();

        PhotoUtils photoUtils = new PhotoUtils() ;
        photoUtils.refreshFrame(container, baseImageView, photoViews);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = combinProgress();
                if (bitmap != null) {

                    PhotoUtils photoUtils = new PhotoUtils() ;
                    Uri fileUri = photoUtils.saveToSdCard(IAInterface.this, saveFolder, appName, fileNameF, bitmap, titleText);

                    // A null Uri means the write failed, so the unsaved flag and the hint stay on.
                    boolean isSave = fileUri != null;
                    setIsSave(isSave);
                    if (isSave) {
                        // A new share dialog each save, so it names the file just written.
                        resultDialog = new ImageShareDialog(
                                IAInterface.this, bitmap, saveFolder
                                + fileNameF, fileUri);
                        resultDialog.show();
                        new PhotoUtils().writeHistory(IAInterface.this,
                                history, historyDir, "history.atsoft",
                                AppResourceIds.StringR.historyTitle);
                    }
                    // show one of the two ad types at random
                    if (enableAd) {
                        // nextInt(2) gives 0 or 1, so each ad type is picked about half the time.
                        switch (new Random().nextInt(2)) {
                            case 0:
                                interstitialAd.show();
                                break;
                            case 1:
                                MobileCoreHelper.showMCPopup(IAInterface.this, 0);
                                break;
                            default:
                                break;
                        }
                    }

                } else {
                    FestiveToast.showRandom(IAInterface.this, AppResourceIds.StringR.msgSaveFailed);
                }
                try {
                    // The dialog is dismissed on success and on failure. The catches cover the
                    // case where it was never created or its window is gone.
                    progressDialog.dismiss();
                } catch (NullPointerException e) {

                } catch (WindowManager.BadTokenException e) {

                }
            }
        }, 300);

    }

    /**
     * Flattens the canvas the same way save does and hands the bitmap to the share flow. No file
     * is written, and isSaved does not change.
     */
    public void onShareClick(View view) {
        showDialogProgress();
        PhotoUtils photoUtils = new PhotoUtils() ;
        photoUtils.refreshFrame(container, baseImageView, photoViews);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = combinProgress();
                if (bitmap != null) {
                    new AppCenterManager().sharePhoto(IAInterface.this, bitmap, null);

                } else {
                    FestiveToast.showRandom(IAInterface.this,
                            getString(AppResourceIds.StringR.msgError) + " "
                                    + getString(AppResourceIds.StringR.actionShare).toLowerCase());
                }
                try {
                    progressDialog.dismiss();
                } catch (NullPointerException e) {

                } catch (WindowManager.BadTokenException e) {

                }
            }
        }, 300);
    }

    /**
     * Snapshots the container into one bitmap. It first copies the drawing cache, then falls back
     * to drawing the container into a new bitmap, and finally shrinks anything wider than 1080 px.
     * Returns null when both attempts fail.
     */
    public Bitmap combinProgress() {

        Bitmap progressBitmap = null;
        try {
            if (container == null) {
                container = (FrameLayout) findViewById(AppResourceIds.IdR.frameContainer);
            }
            // get drawingCache first
            container.setDrawingCacheEnabled(true);
            // The cache is copied before caching is turned off, because disabling the drawing
            // cache throws away the cached bitmap.
            progressBitmap = Bitmap.createBitmap(container.getDrawingCache());
            container.setDrawingCacheEnabled(false);
        } catch (NullPointerException e) {

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {

        }
        // if still null
        // get viewImage
        if (progressBitmap == null) {
            try {
                // The fallback size comes from the base image when there is one, and from the
                // container's measured size otherwise. A zero size makes createBitmap throw, which
                // is caught and leaves the result null.
                int width = 0;
                int height = 0;
                if (baseImageView != null) {
                    width = baseImageView.getWidth();
                    height = baseImageView.getHeight();
                } else {
                    width = container.getMeasuredWidth();
                    height = container.getMeasuredHeight();
                }
                progressBitmap = Bitmap.createBitmap(
                        width,
                        height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(progressBitmap);
                // Lays the container out at the origin with the chosen size, so that draw paints
                // it into the bitmap's bounds.
                container.layout(0, 0, width, height);
                    /* Draw background to canvas */
                container.draw(canvas);
            } catch (OutOfMemoryError e) {

            } catch (Exception e) {

            }

        }

        if (progressBitmap != null) // Max Resolution = 1080
            if (progressBitmap.getWidth() > 1080) {
                // Keeps the aspect ratio. For example, a 2160×1440 snapshot gives a factor of 0.5
                // and becomes 1080×720.
                float scaleFactor = 1080f / progressBitmap.getWidth();
                int mHeight = (int) (progressBitmap.getHeight() * scaleFactor);
                progressBitmap = Bitmap.createScaledBitmap(progressBitmap, 1080,
                        mHeight, true);
            }
        return progressBitmap;
    }

    /**
     * Gives the drag-sort list one row for each entry in photoViews. Each row holds the layer's
     * thumbnail, a menu button and a selection frame.
     */
    public final class PhotoListAdapter extends BaseAdapter {

        public LayoutInflater inflater = null;
        public ThumbHolder currentHolder;

        public PhotoListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return photoViews.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are built straight from photoViews by position, so no item object is returned
            // here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("deprecation")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Uses the view-holder pattern. currentHolder is one shared field reassigned on every
            // call, so the listeners below capture position and photoView instead of reading the
            // holder later.
            if (convertView == null) {
                convertView = inflater.inflate(AppResourceIds.LayoutR.itemLayer, null);
                currentHolder = new ThumbHolder();

                currentHolder.thumbView = (ImageView) convertView.findViewById(AppResourceIds.IdR.imgThumb);
                currentHolder.menuButton = (ImageView) convertView
                        .findViewById(AppResourceIds.IdR.btnMenu);
                currentHolder.frameView = (ImageView) convertView
                        .findViewById(AppResourceIds.IdR.imgFrame);

                convertView.setTag(currentHolder);
            } else {
                currentHolder = (ThumbHolder) convertView.getTag();
            }
            final View photoView = photoViews.get(position);
            // Text layers have no bitmap thumbnail, so the slot is hidden. Image layers are
            // assumed to hold a BitmapDrawable.
            if (photoView instanceof TextView) {
                currentHolder.thumbView.setVisibility(View.INVISIBLE);
            } else if (photoView instanceof ImageView) {
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) photoView).getDrawable()).getBitmap();
                currentHolder.thumbView.setImageBitmap(bitmap);
                currentHolder.thumbView.setVisibility(View.VISIBLE);
            }


            //set selection frame
            if (selectedIndex == position) {
                currentHolder.frameView.setBackgroundResource(AppResourceIds.DrawableR.bgFrameSelected);
            } else if (photoView == selectedView) {
                currentHolder.frameView.setBackgroundResource(AppResourceIds.DrawableR.bgFrameSelected);
            } else {
                currentHolder.frameView.setBackgroundResource(AppResourceIds.DrawableR.bgFrameNormal);
            }

            currentHolder.thumbView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping a thumbnail removes touch handling from every layer. A MyImageView
                    // layer then becomes selected and the only touchable one. Any other layer
                    // fails the cast and is tracked by its position instead.
                    for (View view : photoViews) {
                        view.setClickable(false);
                        view.setOnTouchListener(null);
                    }

                    try {
                        selectedView = (MyImageView) photoViews
                                .get(position);
                        photoViews.get(position).setClickable(true);
                        photoViews.get(position).setOnTouchListener(IAInterface.this);
                        selectedIndex = -1;
                    } catch (ClassCastException e) {
                        selectedView = null;
                        selectedIndex = position;
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            // Returning false leaves the long press unconsumed, so releasing the finger can also
            // trigger the click above and select the layer.
            currentHolder.thumbView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    setQaMenu(v, photoView);
                    return false;
                }
            });

            currentHolder.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setQaMenu(view, photoView);
                }
            });
            return convertView;
        }

        /**
         * Builds the popup menu for one layer. The items shown are rotate, flip horizontal, flip
         * vertical and remove, which the listener identifies by ids 5, 4, 3 and 2.
         */
        public void setQaMenu(View view, final View photoView) {
            ActionPopup mQuickAction = new ActionPopup(
                    IAInterface.this, LinearLayout.VERTICAL);
            ActionItem flipHAction = new ActionItem(4, AppResourceIds.StringR.actionFlipHorizontal,
                    AppResourceIds.DrawableR.icFlipHorizontal);
            ActionItem flipVAction = new ActionItem(3, AppResourceIds.StringR.actionFlipVertical,
                    AppResourceIds.DrawableR.icFlipVertical);
            ActionItem previewAction = new ActionItem(1, AppResourceIds.StringR.actionPreview,
                    AppResourceIds.DrawableR.icPreview);
            ActionItem removeAction = new ActionItem(2, AppResourceIds.StringR.actionRemove,
                    AppResourceIds.DrawableR.icRemove);
            ActionItem rotateAction = new ActionItem(5,
                    AppResourceIds.StringR.actionRotate, AppResourceIds.DrawableR.icRotate);

            mQuickAction.addActionItem(rotateAction);
            mQuickAction.addActionItem(flipHAction);
            mQuickAction.addActionItem(flipVAction);
            mQuickAction.addActionItem(removeAction);
            rotateAction.setSticky(true);
            flipHAction.setSticky(true);
            flipVAction.setSticky(true);

            // set listnener for action item clicked
            mQuickAction
                    .setOnActionItemClickListener(new ActionPopup.ActionItemClickListener() {

                        // Holds the bitmap that the last action on this popup read.
                        Bitmap temBitmap;

                        @Override
                        public void onItemClick(ActionPopup source, int pos,
                                                int actionId) {
                            // Id 1 only reads the layer's bitmap into temBitmap.
                            if (actionId == 1) {
                                // preview
                                if (photoView instanceof ScaleImageView) {
                                    temBitmap = ((BitmapDrawable) ((ScaleImageView) photoView).getDrawable()).getBitmap();
                                } else {
                                    temBitmap = ((BitmapDrawable) ((ImageView) photoView).getDrawable()).getBitmap();
                                }
                            } else if (actionId == 2) {
                                // remove
                                if (photoView instanceof ScaleImageView) {
                                    ScaleImageView removedBgView = (ScaleImageView) photoView;
                                    if (removedBgView.equals(baseImageView)) {
                                        baseImageView = null;
                                    }
                                }
                                photoViews.remove(photoView);
                                container.removeView(photoView);
                                adapter.notifyDataSetChanged();
                                setIsSave(false);
                            } else if (actionId == 3
                                    || actionId == 4) {
                                // flip: 4 turns the layer upside down, 3 mirrors it
                                int flipType;
                                if (actionId == 4) {
                                    // PhotoUtils.flip takes 1 for upside down and 2 for mirrored.
                                    flipType = 1;
                                } else {
                                    flipType = 2;
                                }
                                try {
                                    if (photoView instanceof ScaleImageView) {
                                        temBitmap = ((BitmapDrawable) ((ScaleImageView) photoView).getDrawable()).getBitmap();
                                    } else {
                                        temBitmap = ((BitmapDrawable) ((ImageView) photoView).getDrawable()).getBitmap();
                                    }

                                    // The flipped copy replaces the layer's bitmap only when a
                                    // source bitmap was read. Any exception leaves the layer as it
                                    // was.
                                    Bitmap modifyBMP = PhotoUtils
                                            .flip(temBitmap, flipType);// get
                                    // flipped
                                    // Bitmap

                                    if (temBitmap != null) {
                                        if (photoView instanceof ScaleImageView) {
                                            ((ScaleImageView) photoView).setImageBitmap(modifyBMP);
                                        } else if (photoView instanceof ImageView) {
                                            ((ImageView) photoView).setImageBitmap(modifyBMP);
                                        }
                                    }
                                } catch (Exception e) {

                                }

                                // The work is marked unsaved and the list redrawn even if the flip
                                // failed. After a flip, the thumbnail shows the new bitmap.
                                setIsSave(false);
                                adapter.notifyDataSetChanged();

                            } else if (actionId == 5 && photoView instanceof ImageView) {
                                // rotate (a text layer has no bitmap to turn)
                                if (photoView instanceof ScaleImageView) {
                                    temBitmap = ((BitmapDrawable) ((ScaleImageView) photoView).getDrawable()).getBitmap();
                                } else {
                                    temBitmap = ((BitmapDrawable) ((ImageView) photoView).getDrawable()).getBitmap();
                                }

                                // The rotated bitmap replaces the layer's image when the source
                                // was read.
                                Bitmap modifyBMP = PhotoUtils.rotate(temBitmap);// get
                                // rotated
                                // Bitmap

                                if (temBitmap != null) {
                                    if (photoView instanceof ScaleImageView) {
                                        ((ScaleImageView) photoView).setImageBitmap(modifyBMP);
                                    } else if (photoView instanceof ImageView) {
                                        ((ImageView) photoView).setImageBitmap(modifyBMP);
                                    }
                                }
                                // The frame is refreshed one second later on the main thread,
                                // using the base view and layers as they are then.
                                new Handler()
                                        .postDelayed(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        PhotoUtils photoUtils = new PhotoUtils();
                                                        photoUtils.refreshFrame(
                                                                container,
                                                                baseImageView,
                                                                photoViews);
                                                    }
                                                }, 1000);
                                setIsSave(false);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
            mQuickAction.show(view);
        }

        /**
         * Caches one row's three views so that a recycled row skips the lookups.
         */
        final class ThumbHolder {
            ImageView thumbView;
            ImageView menuButton;
            ImageView frameView;
        }

    }

    /**
     * Decodes photoUri off the main thread and adds the result as a new layer on the main thread,
     * with the loading dialog shown for the whole run.
     */
    final class LoadPhotoTask extends AsyncTask<Integer, Integer, Bitmap> {

        @Override
        protected void onPreExecute() {
            showDialogProgress();
        }

        @Override
        protected Bitmap doInBackground(Integer... args) {
            PhotoUtils photoUtils = new PhotoUtils();
            // The decode runs on a worker thread, so nothing that touches views may be moved into
            // this method.
            return photoUtils.getPhotoFromURI(IAInterface.this,
                    photoUri, true);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A null result still reaches addImageBitmap, which shows the error toast. The temp
            // file below is deleted in either case.
            addImageBitmap(bitmap);
            File temp = new File(
                    Environment.getExternalStorageDirectory(),
                    "Android/temp/temp.jpg");
            if (temp.exists()) {
                temp.delete();
            }
            // progressDialog was created by showDialogProgress in onPreExecute.
            progressDialog.dismiss();

            // The flag is one-shot: the hook runs once and the flag is cleared. One second later
            // toggleButton is clicked, but only when it is non-null.
            if (pendingPhotoChoice) {
                initLoadingPhotoChoiceDone();
                pendingPhotoChoice = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (toggleButton != null) {
                                toggleButton.performClick();
                            }
                        } catch (Exception e) {
                        }
                    }
                }, 1000);
            }

        }

    }

    /**
     * When true, the next finished load runs initLoadingPhotoChoiceDone and then clicks
     * toggleButton.
     */
    public boolean pendingPhotoChoice = false;
}
