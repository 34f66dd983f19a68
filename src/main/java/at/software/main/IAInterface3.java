/*
 * An Android activity that builds one picture from stacked image layers on a FrameLayout canvas,
 * next to a thumbnail list the user can drag to reorder. Photos come from the camera or a content
 * picker through onActivityResult. A LoadPhotoTask decodes them off the main thread and puts each
 * one in the single base image (mode 0) or in a new MyImageView layer (mode 1). The list
 * imageViews is the shared state: the adapter draws rows from it, the drop listener reorders it
 * and rebuilds the canvas from it, and the popup menu removes from it. Touches drive three gesture
 * detectors that edit the stored scale, rotation and focus of selectedImage, and onTouch then
 * rebuilds that layer's matrix. Save and share render the canvas to a bitmap no wider than 1080
 * px, and every edit clears isSaved through setIsSave.
 */
package at.software.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import at.software.catalog.StoragePaths;
import at.software.customeview.dragsort.DragSortListView;
import at.software.customeview.gesture.MoveDetector;
import at.software.customeview.gesture.RotateDetector;
import at.software.customeview.view.MyImageView;
import at.software.dialog.ImageShareDialog;
import at.software.dialog.TutorialDialog;
import at.software.items.Photo;
import at.software.photo.PhotoUtils;
import at.software.res.app.R;
import at.software.settings.SettingsManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import taurus.advertiser.MobileCoreHelper;
import taurus.advertiser.NewAdmobAds;
import taurus.appcenter.AppCenterManager;
import taurus.customview.FestiveToast;
import taurus.customview.NumberProgressBar;
import taurus.customview.ScaleImageView;
import taurus.dialog.ConfirmDialog;
import taurus.dialog.LoadingDialog;
import taurus.file.FileUtils;
import taurus.preference.Preferences;
import taurus.popup.ActionItem;
import taurus.popup.ActionPopup;
import taurus.util.DisplayHelper;

/**
 * The activity is the click listener for the save button and the touch listener that each
 * selectable layer registers. Because of that, every gesture on a layer passes through onTouch
 * below.
 */
public class IAInterface3 extends Activity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Moves the selected layer by adding each event's focus shift to its stored focus. The matrix
     * itself is rebuilt later in onTouch.
     */
    public final class MoveListener extends MoveDetector.MoveGestureListener {
        @Override
        public final boolean onMove(MoveDetector detector)
        {
            // The delta is the shift since the previous event. For example, a stored focus of (50,
            // 80) and a delta of (3, -2) give (53, 78).
            PointF focusDelta = detector.getFocusDelta();
            float focusX = selectedImage.getmFocusX() + focusDelta.x;
            float focusY = selectedImage.getmFocusY() + focusDelta.y;
            selectedImage.setmFocusX(focusX);
            selectedImage.setmFocusY(focusY);
            return true;
        }

    }


    /**
     * Turns the selected layer by changing its stored rotation. onTouch applies the new angle
     * around the layer's scaled centre.
     */
    public final class RotateListener extends RotateDetector.RotateGestureListener {
        @Override
        public final boolean onRotate(RotateDetector detector)
        {
            // The detector's delta is subtracted, not added. A stored angle of 30 with a delta of
            // 5 becomes 25.
            float degrees = selectedImage.getmRotationDegrees() - detector.getRotationDegreesDelta();
            selectedImage.setmRotationDegrees(degrees);
            return true;
        }
    }

    /**
     * Scales the selected layer by multiplying its stored factor by the pinch factor of each
     * event.
     */
    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public final boolean onScale(ScaleGestureDetector detector)
        {
            // The running factor is clamped to the range 0.1 to 10. For example, 8 × 1.5 = 12 is
            // stored as 10, and 0.2 × 0.4 = 0.08 is stored as 0.1.
            float scaleFactor = Math.max(0.1F, Math.min(selectedImage.getmScaleFactor() * detector.getScaleFactor(), 10F));
            selectedImage.setmScaleFactor(scaleFactor);
            return true;
        }
    }

    /**
     * Shows one row per entry of imageViews, in the same order. getCount reads the list directly,
     * so every change to imageViews must be followed by notifyDataSetChanged or the list and the
     * rows fall out of step.
     */
    public final class ThumbnailAdapter extends BaseAdapter {

        // Variables
        public LayoutInflater inflater = null;
        /**
         * Reassigned on every getView call, so it only holds the views of the row built last. The
         * listeners below capture position and item, not this field.
         */
        public ThumbnailHolder holder;

        // Cons
        public ThumbnailAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        // Returns count of item
        @Override
        public final int getCount() {
            return imageViews.size();
        }

        // Returns an item
        @Override
        public final Object getItem(int position) {
            // Returns null; rows read their entry straight from imageViews by position.
            return null;
        }

        // Returns an item ID
        @Override
        public final long getItemId(int position) {
            return position;
        }

        /*
         * (non-Javadoc)
         * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
         */
        @Override
        public final View getView(final int position, View convertView, final ViewGroup parent) {
            // Child views are looked up once per inflated row and cached in the tag, so a recycled
            // row reuses them.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_h, null);
                holder = new ThumbnailHolder();
                holder.thumbView = (ImageView) convertView.findViewById(R.id.ItemThumb);
                holder.menuView = (ImageView) convertView.findViewById(R.id.ItemMenu);
                holder.selectionView = (ImageView) convertView
                        .findViewById(R.id.ItemSelected);
                convertView.setTag(holder);
            } else {
                holder = (ThumbnailHolder) convertView.getTag();
            }

            // An ImageView entry must hold a BitmapDrawable for this cast to succeed. TextView
            // entries only hide the thumbnail.
            final View item = imageViews.get(position);
            if (item instanceof TextView) {
                holder.thumbView.setVisibility(View.INVISIBLE);
            } else if (item instanceof ImageView) {
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) item).getDrawable())
                        .getBitmap();
                holder.thumbView.setImageBitmap(bitmap);
                holder.thumbView.setVisibility(View.VISIBLE);
            }

            // A row is highlighted when selectedIndex points at it, which is used for entries that
            // are not MyImageView, or when its view is the selected layer. selectedIndex is -1
            // whenever selection follows selectedImage.
            if (selectedIndex == position) {
                // You can set color for highlight here
                holder.selectionView
                        .setBackgroundResource(R.drawable.selectedbg);
            } else if (item == selectedImage) {
                // You can set color for highlight here
                holder.selectionView
                        .setBackgroundResource(R.drawable.selectedbg);
            } else {
                // Default view
                holder.selectionView.setBackgroundResource(R.drawable.nselectedbg);
            }

            // thumb on click
            holder.thumbView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reset
                    for (View view : imageViews) {
                        view.setClickable(false);
                        view.setOnTouchListener(null);
                    }

                    // Setting
                    try {
                        // For a MyImageView entry the cast succeeds, that layer alone becomes
                        // touchable, and selection follows the view. Any other entry fails the
                        // cast, so its position is stored in selectedIndex and no layer stays
                        // touchable.
                        selectedImage = (MyImageView) imageViews.get(position);
                        imageViews.get(position).setClickable(true);
                        imageViews.get(position).setOnTouchListener(IAInterface3.this);
                        selectedIndex = -1;

                    } catch (ClassCastException e) {
                        selectedImage = null;
                        selectedIndex = position;

                    }
                    // Redraws the rows so the highlight moves to the new selection.
                    thumbAdapter.notifyDataSetChanged();
                }
            });
            // Long click
            holder.thumbView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed, so the row's click handler
                    // also runs when the finger lifts and selects the row.
                    setQaMenu(v, item);
                    return false;
                }
            });

            // qa menu
            holder.menuView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    setQaMenu(v, item);
                }
            });
            return convertView;
        }

        /**
         * Create new Menu
         */
        public final void setQaMenu(View targetView, final View item) {
            final ActionPopup qAction = new ActionPopup(IAInterface3.this, LinearLayout.VERTICAL);

            ActionItem aiFlipV = new ActionItem(3, R.string.flip_v, R.drawable.ic_plan);
            ActionItem aiFlipH = new ActionItem(4, R.string.flip_h, R.drawable.flipver);
            ActionItem aiRotate = new ActionItem(5, R.string.rotate, R.drawable.recircle);
            ActionItem aiDelete = new ActionItem(2, R.string.delete, R.drawable.regarde);
            new ActionItem(1, R.string.zoom, R.drawable.lupe);

            // Add actions
            qAction.addActionItem(aiRotate);
            qAction.addActionItem(aiFlipH);
            qAction.addActionItem(aiFlipV);
            qAction.addActionItem(aiDelete);
            aiRotate.setSticky(true);
            aiFlipV.setSticky(true);
            aiFlipH.setSticky(true);

            // Set listener
            qAction.setOnActionItemClickListener(new ActionPopup.ActionItemClickListener() {

                @Override
                public void onItemClick(ActionPopup source, int pos,
                                        int actionId) {
                    // Both flip actions share this branch. Action 3 passes mode 2 to
                    // PhotoUtils.flip and action 4 passes mode 1.
                    if (actionId == 3 || actionId == 4) {

                        Bitmap bitmap = null;
                        int mode = 2;
                        if (actionId == 4) {
                            mode = 1;
                        }

                        // Any exception here is swallowed, including a failed cast on a non-bitmap
                        // drawable, and the layer keeps its picture. The composition is still
                        // marked unsaved afterwards.
                        try {
                            if (item instanceof ScaleImageView) {
                                bitmap = ((BitmapDrawable) ((ScaleImageView) item).getDrawable()).getBitmap();

                            } else {
                                bitmap = ((BitmapDrawable) ((ImageView) item).getDrawable()).getBitmap();
                            }

                            Bitmap flipped = PhotoUtils.flip(bitmap, mode);
                            // The original bitmap is tested here, not the flipped result.
                            if (bitmap != null) {
                                if (item instanceof ScaleImageView) {
                                    ((ScaleImageView) item).setImageBitmap(flipped);

                                } else if (item instanceof ImageView) {
                                    ((ImageView) item).setImageBitmap(flipped);
                                }
                            }

                        } catch (Exception e) {
                            // Ignore
                        }
                        setIsSave(false);
                        thumbAdapter.notifyDataSetChanged();

                    } else if (actionId == 2) {
                        // Drops the frame reference when the frame itself is deleted, so later
                        // layer sizing and rendering fall back to the canvas size.
                        if (item instanceof ScaleImageView) {
                            if (((ScaleImageView) item).equals(frameImage)) {
                                frameImage = null;
                            }
                        }

                        // The base image is only hidden and stays on the canvas, so addThisIMG can
                        // show it again and add it back to the list. Every other view is taken off
                        // the canvas.
                        if (((MyImageView) item).equals(baseImage)) {
                            baseImage.setVisibility(View.GONE);

                        } else {
                            canvasLayout.removeView(item);
                        }

                        // Update list
                        imageViews.remove(item);
                        thumbAdapter.notifyDataSetChanged();
                        setIsSave(false);

                    } else if (actionId == 5 && item instanceof ImageView) {
                        Bitmap bitmap = null;

                        if (item instanceof ScaleImageView) {
                            bitmap = ((BitmapDrawable) ((ScaleImageView) item).getDrawable()).getBitmap();

                        } else {
                            bitmap = ((BitmapDrawable) ((ImageView) item).getDrawable()).getBitmap();
                        }

                        Bitmap rotated = PhotoUtils.rotate(bitmap);
                        if (bitmap != null) {
                            if (item instanceof ScaleImageView) {
                                ((ScaleImageView) item).setImageBitmap(rotated);

                            } else if (item instanceof ImageView) {
                                ((ImageView) item).setImageBitmap(rotated);
                            }
                        }

                        // One second after the rotation, PhotoUtils.refreshFrame runs with the
                        // canvas, the frame and the layer list.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                new PhotoUtils().refreshFrame(canvasLayout,frameImage, imageViews);
                            }
                        }, 1000);

                        setIsSave(false);
                        thumbAdapter.notifyDataSetChanged();

                    } else if (actionId == 1) {
                        Bitmap bitmap = null;

                        if (item instanceof ScaleImageView) {
                            bitmap = ((BitmapDrawable) ((ScaleImageView) item).getDrawable()).getBitmap();

                        } else {
                            bitmap = ((BitmapDrawable) ((ImageView) item).getDrawable()).getBitmap();
                        }
                    }
                }
            });

            // Show menu
            qAction.show(targetView);
        }

        // ImageView holder
        final class ThumbnailHolder {

            ImageView thumbView;
            ImageView menuView;
            ImageView selectionView;

        }

    }


    // Views
    public MyImageView selectedImage;
    /**
     * Built once in init when null. Later photos loaded with mode 0 replace its bitmap but keep
     * its scale, rotation and focus.
     */
    public MyImageView baseImage;
    /**
     * When non-null, its size sets the layout size of new layers and of the base image, and the
     * size of the fallback render in combinProgress.
     */
    public ScaleImageView frameImage;
    public FrameLayout canvasLayout;
    public DragSortListView dragList;
    public Button saveButton;
    public ToggleButton toggleButton;
    public TextView infoText;
    public TextView unsavedText;
    public NumberProgressBar progressBar;
    public LoadingDialog progressDialog;
    public Photo history;
    // Variables
    int selectedIndex = -1;
    public ThumbnailAdapter thumbAdapter;
    /**
     * Source read by LoadPhotoTask. pickFromCamera sets it to the capture file before launching,
     * and gallery results replace it with the returned URI.
     */
    public Uri tempImageUri;
    public ScaleGestureDetector scaleDetector;
    public RotateDetector rotateDetector;
    public MoveDetector moveDetector;
    /**
     * Holds the thumbnail order. After a drop it is also the canvas stacking order, because the
     * FrameLayout draws later children on top.
     */
    public List<View> imageViews = new ArrayList<View>();
    /**
     * Set to false by any edit or touch on a layer. onClick ignores the save button while this is
     * true.
     */
    public boolean isSaved = true;
    public String savePath;
    public String folderName;
    public String historyName;
    public DisplayImageOptions imageOptions;
    public DisplayImageOptions placeholderOptions;
    /**
     * Generated once in init and reused for every save. It changes only when the user declines to
     * overwrite an existing file.
     */
    public String fileName = "";
    /**
     * Stores the KEY_TUT flag that the tutorial button sets.
     */
    public Preferences prefs = new Preferences(this);
    ImageShareDialog resultDialog;
    /**
     * While false, initAds shows the banner and save may show the popup after writing a file.
     */
    private boolean adsLoaded = false;

    /**
     * When set, the next finished LoadPhotoTask calls initLoadingPhotoChoiceDone, clears the flag,
     * and clicks toggleButton one second later.
     */
    public boolean pendingPhotoChoice = false;

    /**
     * Adds a bitmap as a new top layer and makes it the selected one. A null bitmap only shows a
     * toast. Out of memory also ends in a toast, and other exceptions are dropped.
     */
    public void addImageBitmap(Bitmap bmp) {
        if (bmp == null) {
            FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");

        } else {
            try {
                MyImageView v = new MyImageView(getBaseContext());
                v.setImageBitmap(bmp);

                // ImageView applies setImageMatrix only with the MATRIX scale type, and onTouch
                // depends on that for every later transform.
                v.setScaleType(ImageView.ScaleType.MATRIX);
                v.setOnTouchListener(IAInterface3.this);
                // The starting matrix holds only the stored scale and focus, with no rotation. The
                // first touch rebuilds it from all three stored values.
                v.getmMatrix().postScale(v.getmScaleFactor(), v.getmScaleFactor());
                v.getmMatrix().postTranslate(v.getmFocusX(), v.getmFocusY());
                v.setImageMatrix(v.getmMatrix());

                // A layer takes the frame's size when there is a frame, and otherwise fills the
                // canvas.
                if (frameImage != null) {
                    v.setLayoutParams(new FrameLayout.LayoutParams(
                            frameImage.getWidth(), frameImage.getHeight()));

                } else {
                    v.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                }

                // The new layer becomes selected, and the list is told once it counts the item.
                selectedImage = v;

                imageViews.add(v);
                thumbAdapter.notifyDataSetChanged();
                // addView without an index appends, so the new layer is drawn above every existing
                // one.
                canvasLayout.addView(v);
                setIsSave(false);
            } catch (NullPointerException ex) {
                FestiveToast.showRandom(this, "NullPointerException.");
            } catch (OutOfMemoryError oom) {
                FestiveToast.showRandom(this, "Sorry! Out Of Memory Error.");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads a bitmap into the base image. It shows the base again if a delete hid it, rebuilds the
     * matrix the same way onTouch does, and makes the base the selected layer.
     */
    public void addThisIMG(Bitmap bitmap) {
        if (bitmap == null) {
            FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");

        } else {
            try {
                if (baseImage.getVisibility() != View.VISIBLE)
                    baseImage.setVisibility(View.VISIBLE);
                baseImage.setImageBitmap(bitmap);

                Drawable d = baseImage.getDrawable();
                // The pivot is the centre of the scaled bitmap. A 400 × 300 bitmap at factor 0.5
                // turns about (100, 75).
                float cx = d.getIntrinsicWidth()
                        * baseImage.getmScaleFactor()
                        / 2;
                float cy = d.getIntrinsicHeight()
                        * baseImage.getmScaleFactor()
                        / 2;
                baseImage.getmMatrix().reset();
                baseImage.getmMatrix().postScale(baseImage.getmScaleFactor(),
                        baseImage.getmScaleFactor());
                baseImage.getmMatrix().postRotate(
                        baseImage.getmRotationDegrees(), cx, cy);
                baseImage.getmMatrix().postTranslate(
                        baseImage.getmFocusX(),
                        baseImage.getmFocusY());
                baseImage.setImageMatrix(baseImage.getmMatrix());

                // Set layout params
                if (frameImage != null) {
                    baseImage.setLayoutParams(new FrameLayout.LayoutParams(
                            frameImage.getWidth(), frameImage.getHeight()));

                } else {
                    baseImage.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                }

                selectedImage = baseImage;

                // The base can already be listed, and adding it again would show two rows for the
                // same view.
                if (!imageViews.contains(baseImage)) {
                    imageViews.add(baseImage);
                }
                // a reorder while the base was out of imageViews took it off the canvas
                if (baseImage.getParent() == null) {
                    canvasLayout.addView(baseImage, 0);
                }
                thumbAdapter.notifyDataSetChanged();

                // The frame runs the scale animation each time the base image changes.
                if (frameImage != null) {
                    Animation animScale = AnimationUtils.loadAnimation(this, R.anim.scale);
                    frameImage.startAnimation(animScale);
                }

                setIsSave(false);
            } catch (NullPointerException ex) {
                FestiveToast.showRandom(this, "NullPointerException.");
            } catch (OutOfMemoryError oom) {
                FestiveToast.showRandom(this, "Sorry! Out Of Memory Error.");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows the ad view found in the layout. After each show completes, PhotoUtils.refreshFrame
     * runs 100 ms later on the canvas, frame and layers.
     */
    public void initAds() {
        if (!adsLoaded) {
            NewAdmobAds admobAds = (NewAdmobAds) findViewById(R.id.ads_mediation);
            admobAds.setReadyListener(new NewAdmobAds.OnShowCompleteListener() {
                @Override
                public void onShowComplete() {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            new PhotoUtils().refreshFrame(canvasLayout, frameImage, imageViews);
                        }
                    }, 100);

                }


            });
            admobAds.show();
        }
    }

    // Initial views
    public void init() {
        imageOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.drawable.a8).showImageForEmptyUri(R.drawable.album_cover)
                .showImageOnFail(R.drawable.album_cover).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        placeholderOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.drawable.a9).showImageForEmptyUri(R.drawable.album_cover)
                .showImageOnFail(R.drawable.album_cover).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build();

        this.saveButton = (Button) findViewById(R.id.button_save);
        this.infoText = (TextView) findViewById(R.id.text_info);
        this.unsavedText = (TextView) findViewById(R.id.unsaved_text);
        this.progressBar = (NumberProgressBar) findViewById(R.id.number_progress_bar);
        this.canvasLayout = (FrameLayout) findViewById(R.id.imageLayout);

        // Runs before the base image is built, so an override that assigns baseImage stops the
        // default one from being created.
        initView();

        if (baseImage == null) {
            baseImage = new MyImageView(this);
            baseImage.setScaleType(ImageView.ScaleType.MATRIX);
            baseImage.setOnTouchListener(this);
            baseImage.getmMatrix().postScale(baseImage.getmScaleFactor(),
                    baseImage.getmScaleFactor());
            baseImage.setImageMatrix(baseImage.getmMatrix());
            canvasLayout.addView(baseImage);
        }

        this.saveButton.setOnClickListener(this);
        // Every later save writes to savePath + fileName until the user chooses a new name.
        this.fileName = PhotoUtils.getfileName();

        final Button tutorialBtn = (Button) findViewById(R.id.tutorialBtn);
        tutorialBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tutorialBtn.clearAnimation();

                // Records that the tutorial has been opened. The dialog is shown on every tap
                // either way.
                if (!prefs.getBoolean("KEY_TUT", false)) {
                    prefs.set("KEY_TUT", true);
                }

                new TutorialDialog(IAInterface3.this).show();

            }
        });

        ((ToggleButton) findViewById(R.id.toggleCollapse)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checked hides the thumbnail list and unchecked shows it again.
                if (isChecked) {
                    dragList.setVisibility(View.GONE);
                } else {
                    dragList.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    public void initOnCreate() {

    }

    public void initExtra() {

    }

    public void initView() {

    }

    /**
     * Binds the thumbnail list to imageViews and handles reordering. A drop rotates the list,
     * selects the moved layer, and re-adds every view to the canvas in list order.
     */
    public void initLayoutView() {
        dragList = (DragSortListView) findViewById(R.id.list2);
        thumbAdapter = new ThumbnailAdapter(getBaseContext());
        dragList.setAdapter(thumbAdapter);
        dragList.setDropListener(new DragSortListView.DropListener() {

            @Override
            public void drop(int from, int to) {
                View view = null;

                // Moving up shifts the entries between the two positions down by one. With
                // [a,b,c,d], from = 3 and to = 1, i = 2 sets index 3 to c, i = 1 sets index 2 to
                // b, and d goes to 1, giving [a,d,b,c].
                if (from > to) {
                    view = imageViews.get(from);
                    for (int i = from - 1; i >= to; i--) {
                        imageViews.set((i + 1), imageViews.get(i));
                    }
                    imageViews.set(to, view);

                } else if (from < to) {
                    // Moving down shifts the entries between the two positions up by one. With
                    // [a,b,c,d], from = 0 and to = 2, the list becomes [b,c,a,d].
                    view = imageViews.get(from);
                    for (int i = from; i < to; i++) {
                        imageViews.set(i, imageViews.get(i + 1));
                    }
                    imageViews.set(to, view);
                }

                // A dragged MyImageView becomes the selected layer and the only touchable one.
                // Dragging any other entry leaves the selection as it was.
                if (view instanceof MyImageView) {
                    for (View v : imageViews) {
                        v.setClickable(false);
                        v.setOnTouchListener(null);
                    }

                    try {
                        selectedImage = (MyImageView) view;
                        view.setClickable(true);
                        view.setOnTouchListener(IAInterface3.this);
                        selectedIndex = -1;

                    } catch (ClassCastException e) {
                        selectedImage = null;
                    }
                }

                if (from != to) {
                    thumbAdapter.notifyDataSetChanged();
                }

                // The canvas is rebuilt from the list, so list order becomes stacking order. A
                // view missing from imageViews, such as a deleted base image, drops off the
                // canvas.
                canvasLayout.removeAllViews();
                for (View v : imageViews) {
                    canvasLayout.addView(v);
                }

                // Any index-based selection ends after every drop, whether or not the order
                // changed.
                if (selectedIndex != -1) {
                    selectedIndex = -1;
                }
            }
        });
    }

    /**
     * Makes Android/temp under external storage and has the camera write temp.jpg there. Request
     * 1001 later loads that file into the base image.
     */
    public void pickFromCamera(View v) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/");
        dir.mkdirs();
        dir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/temp/");
        dir.mkdirs();

        tempImageUri = Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "Android/temp/temp.jpg"));

        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri);
        try {
            intent.putExtra("return-data", true);
            // When no camera app exists, the failure is only logged and nothing is loaded.
            startActivityForResult(intent, 1001);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chooser for any image content. Result 2001 loads the picked image into the base
     * image.
     */
    public void pickFromFileClick(View v) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Pick photo using"),
                2001);
    }

    @Override
    protected void onDestroy() {
        if (imageViews != null && imageViews.size() > 0) {
            for (View v : imageViews) {
                if (v instanceof ImageView) {
                    ImageLoader.getInstance().cancelDisplayTask((ImageView) v);
                }
            }
        }
        imageViews.clear();
        history = null;
        selectedImage = null;

        // Clear cache
        ImageLoader.getInstance().clearMemoryCache();
        // Recycle views
        DisplayHelper.unbindDrawables(findViewById(R.id.root));
        System.gc();

        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new SettingsManager(this).onLoad(this);
        setContentView(R.layout.layout_i);
        initOnCreate();

        init();
        initLayoutView();

        scaleDetector = new ScaleGestureDetector(getApplicationContext(),
                new ScaleListener());
        rotateDetector = new RotateDetector(getApplicationContext(),
                new RotateListener());
        moveDetector = new MoveDetector(getApplicationContext(),
                new MoveListener());

        initExtra();
        initAds();
    }


    /**
     * Only switches the unsaved label between GONE and VISIBLE; a label that is INVISIBLE is left
     * as it is.
     */
    public void setIsSave(boolean isSave) {
        this.isSaved = isSave;
        if (!isSave) {
            if (unsavedText.getVisibility() == View.GONE) {
                unsavedText.setVisibility(View.VISIBLE);
            }

        } else {
            if (unsavedText.getVisibility() == View.VISIBLE) {
                unsavedText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1001 and 2001 load into the base image with mode 0. Codes 1000 and 2000 add a new
        // layer with mode 1. A gallery result (2000, 2001) without data loads nothing.
        if (resultCode != RESULT_CANCELED) {
            // Any result other than RESULT_OK loads nothing. The camera cases read the
            // tempImageUri that was set before launch.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 1001:// camera
                        new LoadPhotoTask(0).execute(0);
                        break;

                    case 1000:// camera
                        new LoadPhotoTask(1).execute(0);
                        break;

                    case 2000:// file
                        if (data != null) {
                            tempImageUri = data.getData();

                        } else {
                            FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");
                            // This break leaves the switch, so no task starts for a result without
                            // data.
                            break;
                        }

                        new LoadPhotoTask(1).execute(0);
                        break;

                    case 2001:// file
                        if (data != null) {
                            tempImageUri = data.getData();

                        } else {
                            FestiveToast.showRandom(this, "Cannot use this image, Please try agian.");
                            break;
                        }

                        new LoadPhotoTask(0).execute(0);
                        break;

                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Update onTouch on view
        scaleDetector.onTouchEvent(event);
        rotateDetector.onTouchEvent(event);
        moveDetector.onTouchEvent(event);

        // Update selected image
        if (v instanceof MyImageView) {
            // Touching a layer selects it. Touches on other views keep the previous selection.
            selectedImage = (MyImageView) v;
        }

        // Transform view
        if (selectedImage != null) {
            Drawable d = selectedImage.getDrawable();
            if (d != null) {
                // (cx, cy) is the centre of the scaled image. With a factor of 2 a 100 px wide
                // bitmap turns about x = 100.
                float cx = d.getIntrinsicWidth()
                        * selectedImage.getmScaleFactor()
                        / 2;
                float cy = d.getIntrinsicHeight()
                        * selectedImage.getmScaleFactor()
                        / 2;
                // The matrix is rebuilt from the stored scale, rotation and focus on every event,
                // so the result never depends on earlier matrix state. The order is scale, then
                // rotate about (cx, cy), then translate the top left corner to the focus, where
                // the layer was placed when added.
                selectedImage.getmMatrix().reset();
                selectedImage.getmMatrix().postScale(
                        selectedImage.getmScaleFactor(),
                        selectedImage.getmScaleFactor());
                selectedImage.getmMatrix().postRotate(
                        selectedImage.getmRotationDegrees(), cx, cy);
                selectedImage.getmMatrix().postTranslate(
                        selectedImage.getmFocusX(),
                        selectedImage.getmFocusY());
                selectedImage.setImageMatrix(selectedImage.getmMatrix());

                setIsSave(false);
            }
        }

        // Returning true consumes the down event, so the layer keeps receiving the rest of the
        // gesture.
        return true;
    }

    public void onRateClick(View v) {
        AppCenterManager.gotoDetailApp(this);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(saveButton) && !isSaved) {
            // Check exist
            if (FileUtils.isExistingFile(savePath + fileName)) {
                ConfirmDialog dialog = new ConfirmDialog(IAInterface3.this, new ConfirmDialog.DialogCallback() {

                    @Override
                    public void onRating() {
                    }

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
                    }

                    @Override
                    public void onRememberChecked(boolean isCheck) {
                    }
                });
                dialog.setContentSTR(String.format(getResources().getString(R.string.yes_overwrite), this.fileName));
                dialog.setTitle(R.string.confirm);
                dialog.setNameBtnOk(R.string.yes);
                dialog.setNameBtnNo(R.string.no);
                dialog.show();

            } else {
                save(fileName, true);
            }
        }
    }

    /**
     * With unsaved changes, asks whether to save first. Save runs the same overwrite check as
     * onClick and leaves the activity open, while No closes it without saving. Without changes it
     * closes at once.
     */
    public void onBackClick(View v) {
        if (!isSaved) {
            ConfirmDialog dialog = new ConfirmDialog(IAInterface3.this, new ConfirmDialog.DialogCallback() {

                @Override
                public void onRememberChecked(boolean isCheck) {
                }

                @Override
                public void onRating() {
                }

                @Override
                public void onOkProgress() {
                }

                @Override
                public void onOkDone() {
                    if (FileUtils.isExistingFile(savePath + fileName)) {
                        ConfirmDialog dialog = new ConfirmDialog(IAInterface3.this, new ConfirmDialog.DialogCallback() {

                            @Override
                            public void onOkProgress() {
                            }

                            @Override
                            public void onRating() {
                            }

                            @Override
                            public void onRememberChecked(boolean isCheck) {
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
                            }
                        });
                        dialog.setContentSTR(String.format(getResources().getString(R.string.yes_overwrite), fileName));
                        dialog.setTitle(R.string.confirm);
                        dialog.setNameBtnOk(R.string.yes);
                        dialog.setNameBtnNo(R.string.no);
                        dialog.show();

                    } else {
                        save(fileName, true);
                    }

                }

                @Override
                public void onNo() {
                    finish();
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onCancel() {
                }

            });
            // This dialog sets only the OK label; the No button keeps the dialog's own label.
            dialog.setContentSTR(String.format(getResources().getString(R.string.exit_unsaved), fileName));
            dialog.setTitle(R.string.confirm);
            dialog.setNameBtnOk(R.string.save);
            dialog.show();

        } else {
            finish();
        }
    }

    /**
     * One LoadingDialog is created lazily and shared by loading, saving and sharing. Show failures
     * are ignored, such as a window that has already gone.
     */
    public void showDialogProgress() {
        try {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(IAInterface3.this);
            }

            progressDialog.setText(R.string.processing);
            progressDialog.show();

        } catch (NullPointerException ex) {
            // Ignore

        } catch (WindowManager.BadTokenException ex) {
            // Ignore
        }
    }

    /**
     * Shows progress, refreshes the frame, and after 300 ms on the main thread renders the canvas
     * and writes it. Success is judged by saveToSdCard returning a non-null URI. isShowResult only
     * controls the popup shown while adsLoaded is false.
     */
    public void save(final String name, final boolean isShowResult) {
        showDialogProgress();
        new PhotoUtils().refreshFrame(canvasLayout, frameImage, imageViews);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Bitmap bitmap = combinProgress();
                if (bitmap != null) {
                    Uri fileUri = new PhotoUtils().saveToSdCard(IAInterface3.this, savePath, folderName, name, bitmap, infoText);
                    // This local shadows the field; the field changes only through setIsSave.
                    boolean isSaved = false;
                    if (fileUri != null) {
                        isSaved = true;
                    }

                    setIsSave(isSaved);
                    if (isSaved) {
                        // Create result dialog, a new one each save for the file just written
                        resultDialog = new ImageShareDialog(IAInterface3.this, bitmap, (savePath + name), fileUri);
                        resultDialog.show();

                        // History is written only after a successful save, to history.atsoft.
                        new PhotoUtils().writeHistory(IAInterface3.this, history, historyName, "history.atsoft", R.string.msg_info);
                    }

                    if (!adsLoaded) {
                        if (isShowResult) {
                            MobileCoreHelper.showMCPopup(IAInterface3.this, 0);
                        }
                    }
                } else {
                    FestiveToast.showRandom(IAInterface3.this, R.string.msg_cannot_combin);

                }

                try {
                    // The same guarded dismiss as in showDialogProgress, since the window may be
                    // gone when this runs.
                    progressDialog.dismiss();

                } catch (NullPointerException ex) {
                    // Ignore

                } catch (WindowManager.BadTokenException ex) {
                }
            }
        }, 300);

    }

    /**
     * Uses the same refresh, 300 ms delay and render as save, but hands the bitmap to sharePhoto
     * and leaves isSaved unchanged.
     */
    public void onShareClick(View v) {
        showDialogProgress();
        new PhotoUtils().refreshFrame(canvasLayout, frameImage, imageViews);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                Bitmap bitmap = combinProgress();
                if (bitmap != null) {
                    new AppCenterManager().sharePhoto(IAInterface3.this, bitmap, null);

                } else {
                    FestiveToast.showRandom(IAInterface3.this, getString(R.string.cannot_do_this) +
                            " " + getString(R.string.share).toLowerCase());
                }

                try {
                    progressDialog.dismiss();

                } catch (NullPointerException ex) {
                    // Ignore

                } catch (WindowManager.BadTokenException ex) {
                    // Ignore
                }
            }
        }, 300);
    }

    /**
     * Renders the canvas to one bitmap. It tries the drawing cache first and, if that yields
     * nothing, draws the layout onto a new bitmap. The result is scaled down to 1080 px wide when
     * wider, and it is null when both ways fail.
     */
    public Bitmap combinProgress() {
        Bitmap bitmap = null;
        if (canvasLayout == null)
            canvasLayout = (FrameLayout) findViewById(R.id.imageLayout);

        // ImageLayout byDrawingCache
        try {
            canvasLayout.setDrawingCacheEnabled(true);
            // The cache is copied before caching is turned off, because disabling it destroys the
            // cached bitmap. If getDrawingCache returns null, the copy throws and the fallback
            // runs.
            bitmap = Bitmap.createBitmap(canvasLayout.getDrawingCache());
            canvasLayout.setDrawingCacheEnabled(false);

        } catch (NullPointerException ex) {

        } catch (OutOfMemoryError e) {

        } catch (Exception e) {
        }

        // Fall back to drawing the layout onto a new canvas
        if (bitmap == null) {
            try {
                int w;
                int h;
                // The fallback size is the frame's size, or else the canvas's measured size. A
                // zero width or height makes createBitmap throw, and the result stays null.
                if (frameImage != null) {
                    w = frameImage.getWidth();
                    h = frameImage.getHeight();

                } else {
                    w = canvasLayout.getMeasuredWidth();
                    h = canvasLayout.getMeasuredHeight();
                }

                bitmap = Bitmap.createBitmap(w, h,
                        Bitmap.Config.ARGB_8888);
                android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
                // Lays the canvas out at exactly w × h so the draw fills the new bitmap.
                canvasLayout.layout(0, 0, w, h);
                canvasLayout.draw(canvas);

            } catch (OutOfMemoryError e) {

            } catch (Exception ex) {
            }
        }

        // Resize \w 1080px
        if (bitmap != null && bitmap.getWidth() > 1080) {
            int nW, nH;
            float scale = 1080.0f / bitmap.getWidth();
            nH = (int) (bitmap.getHeight() * scale);
            nW = 1080;
            bitmap = Bitmap.createScaledBitmap(bitmap, nW, nH, true);
        }

        return bitmap;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick(null);
            result = true;

        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Decodes tempImageUri in the background, then hands the bitmap to addThisIMG (mode 0) or
     * addImageBitmap (mode 1) on the main thread. Other modes drop the result.
     */
    final class LoadPhotoTask extends AsyncTask<Integer, Integer, Bitmap> {
        private int mode = 0;

        public LoadPhotoTask(int mode) {
            this.mode = mode;
        }

        @Override
        protected void onPreExecute() {
            showDialogProgress();
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // tempImageUri is read only when the task runs, so setting it again before this point
            // changes which image loads.
            return new PhotoUtils().getPhotoFromURI(IAInterface3.this, tempImageUri, true);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            if (mode == 0) {
                addThisIMG(result);
            } else if (mode == 1) {
                addImageBitmap(result);
            }

            // Delete temp image
            File photo = new File(StoragePaths.TEMP_DIR, "temp.jpg");
            if (photo.exists()) {
                photo.delete();
            }

            progressDialog.dismiss();

            // The flag is cleared right after the hook runs, so the hook and the delayed toggle
            // click happen once per request.
            if (pendingPhotoChoice) {
                initLoadingPhotoChoiceDone();
                pendingPhotoChoice = false;
                new Handler().postDelayed(new Runnable() {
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
     * Runs after a load when pendingPhotoChoice is set, just before the delayed toggle click.
     */
    public void initLoadingPhotoChoiceDone() {

    }

}
