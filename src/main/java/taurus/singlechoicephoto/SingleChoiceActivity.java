/*
 * Lets the user pick one image and hands it back to the calling activity, either from a grid of
 * all device images, from a folder-by-folder view, from a random slideshow, from the camera or
 * from a gallery chooser. onCreate reads every image row from MediaStore once into photos and a
 * per-bucket folders list, and the adapters, slideshow and click handlers all read those shared
 * lists afterwards. A toggle chooses between photo mode (slideshow plus full photo grid) and
 * folder mode, and the choice is stored in Preferences under modeKey. Grid and slideshow picks
 * return the file path in the "single_path" extra, while camera and gallery picks return a data
 * URI with an empty "single_path".
 */
package taurus.singlechoicephoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import taurus.advertiser.MobileCoreHelper;
import taurus.model.FolderItem;
import taurus.model.ResourceItem;
import taurus.preference.Preferences;
import taurus.resources.AppResources;
import taurus.util.DisplayHelper;
import taurus.util.FlipperAnimator;
import taurus.multichoicephoto.PhotoAdapter;

public class SingleChoiceActivity extends Activity implements
        Animation.AnimationListener {

    /**
     * One entry per MediaStore bucket, in the order each bucket first appears in the _ID-sorted
     * query; the folder grid indexes it by position.
     */
    ArrayList<ResourceItem> folders = new ArrayList<ResourceItem>();
    /**
     * Every queried image, highest _ID first after the reversal in onCreate; read by the photo
     * grid, the folder filter and the slideshow.
     */
    ArrayList<FolderItem> photos = new ArrayList<FolderItem>();
    ArrayList<FolderItem> pendingPhotos = new ArrayList<FolderItem>();
    Button galleryButton, backButton, cameraButton;
    ViewFlipper flipper;
    String action;
    GridView photoGrid;
    TextView emptyView;
    TextView titleText;
    FolderAdapter folderAdapter;
    ToggleButton modeToggle;
    /**
     * Target file URI set by pickFromCamera, replaced in onActivityResult when the result intent
     * carries its own data URI.
     */
    private Uri photoUri;
    SlideshowTask slideshowTask;
    Handler handler;
    PhotoAdapter photoAdapter;
    String modeKey = "KEY_MODE_PHOTOCHOICE";
    protected DisplayImageOptions displayOptions;
    Animation cameraShowAnim, cameraHideAnim, galleryShowAnim, galleryHideAnim;
    /**
     * True between onAnimationStart and onAnimationEnd of the button animations; the scroll
     * handlers start no new animation while it is set.
     */
    boolean animating = false;
    boolean photoChoiceMode = true;
    /**
     * Stays false for the first 7000 ms after onCreate, so photo grid scroll events cannot hide
     * the buttons during that time.
     */
    boolean gridReady = false;
    /**
     * Whether the camera and gallery buttons count as shown; flipped when a hide or show sequence
     * is started, not when it ends.
     */
    boolean buttonsVisible = true;
    /**
     * First visible positions seen at the last scroll state change, compared with the current one
     * to tell the scroll direction.
     */
    int gridScrollPosition = 0, folderScrollPosition = 0;
    /**
     * Path of the image the slideshow most recently chose; empty until the first slideshow step,
     * and returned when the slideshow is tapped.
     */
    String selectedPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppResources.LayoutIds.singleChoiceActivity);

        DisplayHelper.fullScreen(this);

        // The caller's intent action is required; with none the activity is finished, though
        // finish() only schedules the close, so the setup below still runs.
        action = getIntent().getAction();
        if (action == null) {
            finish();
        }

        modeToggle = (ToggleButton) findViewById(AppResources.ViewIds.modeToggle);
        // true is passed as the fallback, so photo mode applies when nothing has been stored yet.
        photoChoiceMode = new Preferences(getBaseContext()).getBoolean(modeKey, true);
            modeToggle.setChecked(photoChoiceMode);

        // This is the columns we needed
        final String[] IMAGE_COLS = {MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID};
        // Sorts the data by id
        final String IMAGE_SORT = MediaStore.Images.Media._ID;

        try {
            photos.clear();
            folders.clear();

            // Queries all external images sorted by ascending _ID, so within each bucket later
            // rows have higher _IDs.
            Cursor c = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_COLS,
                    null, null, IMAGE_SORT);
            if (c != null && c.getCount() > 0) {
                while (c.moveToNext()) {
                    final int int_ID = c
                            .getColumnIndex(MediaStore.Images.Media._ID);
                    final int int_DATA = c
                            .getColumnIndex(MediaStore.Images.Media.DATA);
                    final int int_BUCKET_DISPLAY_NAME = c
                            .getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                    final int int_BUCKET_ID = c
                            .getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

                    String int_IDValue = c.getString(int_ID);
                    String int_DATAValue = c.getString(int_DATA);
                    String int_BUCKET_DISPLAY_NAME_Value = c
                            .getString(int_BUCKET_DISPLAY_NAME);
                    String int_BUCKET_ID_VALUE = c.getString(int_BUCKET_ID);

                    ResourceItem folder = null;
                    // Linear search over folders for an entry with this row's bucket id.
                    for (ResourceItem item : folders) {
                        if (item.getId().equals(int_BUCKET_ID_VALUE)) {
                            folder = item;
                            break;
                        }
                    }
                    // The first row of a bucket creates its folder with count 1; later rows bump
                    // the count and overwrite the cover photo, so the cover ends as the
                    // highest-_ID image. Example: rows with _ID 5, 9 and 12 in one bucket give
                    // count 3 and the path of row 12.
                    if (folder == null) {
                        folder = new ResourceItem(int_BUCKET_ID_VALUE,
                                int_BUCKET_DISPLAY_NAME_Value, int_DATAValue, 1);
                        folders.add(folder);
                    } else {
                        folder.setPhoto(int_DATAValue);
                        folder.setCount(folder.getCount() + 1);
                    }

                    photos.add(new FolderItem(int_IDValue, int_DATAValue,
                            int_BUCKET_ID_VALUE, int_DATAValue));
                }
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reversal puts the highest _ID first, so the photo grid, the folder filter and the
        // slideshow all see that order.
        Collections.reverse(photos);

        // Shared by folder thumbnails and the slideshow: power-of-two subsampling and RGB_565 keep
        // decoded bitmaps small, and the error and placeholder drawables cover empty, failed or
        // pending loads.
        displayOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(AppResources.DrawableIds.placeholder).showImageForEmptyUri(AppResources.DrawableIds.imageError)
                .showImageOnFail(AppResources.DrawableIds.imageError).bitmapConfig(Bitmap.Config.RGB_565).build();

        flipper = (ViewFlipper) findViewById(AppResources.ViewIds.mainFlipper);
        backButton = (Button) findViewById(AppResources.ViewIds.backButton);
        cameraButton = (Button) findViewById(AppResources.ViewIds.cameraButton);
        galleryButton = (Button) findViewById(AppResources.ViewIds.galleryButton);
        photoGrid = (GridView) findViewById(AppResources.ViewIds.photoGrid);
        titleText = (TextView) findViewById(AppResources.ViewIds.titleText);

        // Created on the main thread, so runnables posted to it, including those from the folder
        // worker thread, run on the UI thread.
        handler = new Handler();

        // Separate animation objects per button let onAnimationStart and onAnimationEnd tell by
        // identity which button to show or hide; this activity listens to all four.
        cameraShowAnim = AnimationUtils.loadAnimation(getBaseContext(), AppResources.AnimIds.showButton);
        cameraHideAnim = AnimationUtils.loadAnimation(getBaseContext(), AppResources.AnimIds.hideButton);
        galleryShowAnim = AnimationUtils.loadAnimation(getBaseContext(), AppResources.AnimIds.showButton);
        galleryHideAnim = AnimationUtils.loadAnimation(getBaseContext(), AppResources.AnimIds.hideButton);

        cameraShowAnim.setAnimationListener(this);
        cameraHideAnim.setAnimationListener(this);
        galleryShowAnim.setAnimationListener(this);
        galleryHideAnim.setAnimationListener(this);

        if(photoAdapter == null)
        {
            photoAdapter = new PhotoAdapter(this);
            photoGrid.setAdapter(photoAdapter);
        }

        // Builds the first screen from the stored mode; folder mode cancels any slideshow task.
        if(photoChoiceMode) {
            showSlideshow();
            showPhotos();
        } else {
            if(slideshowTask != null) {
                slideshowTask.cancel(true);
            }
            showFolders();
        }

        modeToggle
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // Switching on starts a new slideshow and loads the full photo grid;
                        // switching off cancels the slideshow, whose interrupted sleep ends its
                        // loop, and shows the folder grid. The new mode is then stored so the next
                        // launch opens in it.
                        if(isChecked) {
                            showSlideshow();
                            showPhotos();
                        } else {
                            if(slideshowTask != null) {
                                slideshowTask.cancel(true);
                            }
                            showFolders();
                        }
                        photoChoiceMode = isChecked;
                        new Preferences(getBaseContext()).set(modeKey, isChecked);
                    }
                });

        photoGrid.setOnItemClickListener(photoClickListener);

        emptyView = (TextView) findViewById(AppResources.ViewIds.emptyText);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromCamera();
            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 marks a gallery pick for onActivityResult.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(intent, "Pick photo using"), 2);
            }
        });

        // Arms the photo grid scroll handler after 7000 ms; see gridReady.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                gridReady = true;
            }
        }, 7000);

        photoGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Compares the first visible position with the one seen at the previous state
                // change: a larger value means a scroll down, which hides the buttons with the
                // second starting 400 ms later; a smaller one means a scroll up and shows them
                // again with a 200 ms stagger. Example: going from 0 to 6 hides, then going from 6
                // to 2 shows.
                if (!gridReady) return;
                if (absListView.getId() == AppResources.ViewIds.photoGrid) {
                    int position = photoGrid.getFirstVisiblePosition();
                    if (position > gridScrollPosition) {
                        if (buttonsVisible && !animating) {
                            cameraButton.startAnimation(cameraHideAnim);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    galleryButton.startAnimation(galleryHideAnim);
                                }
                            }, 400);
                            buttonsVisible = false;
                        }
                    } else if (position < gridScrollPosition) {
                        if (!buttonsVisible && !animating) {
                            galleryButton.startAnimation(cameraShowAnim);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cameraButton.startAnimation(galleryShowAnim);
                                }
                            }, 200);
                            buttonsVisible = true;
                        }
                    }
                    // Recorded even when no animation started, so the next comparison is always
                    // against the latest position.
                    gridScrollPosition = position;
                }
            }
        });

        // folderAdapter exists here only if showFolders already ran, so in photo mode the empty
        // text is hidden; in folder mode it shows when no bucket was found.
        if (folderAdapter != null && folderAdapter.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        MobileCoreHelper.showTickee(this, false);
    }

    /** When image grid clicked */
    AdapterView.OnItemClickListener photoClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Returns the tapped photo's file path in the "single_path" extra and closes; no data
            // URI is set for this kind of result.
            FolderItem folderItem = photoAdapter
                    .getItem(position);
            String path = folderItem.getSdcardPath();
            Intent mIntent = new Intent().putExtra("single_path", path);
            setResult(RESULT_OK, mIntent);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the slideshow so it publishes no more steps into views being torn down, then
        // releases cached bitmaps and view callbacks.
        if(slideshowTask != null) {
            slideshowTask.cancel(true);
        }
        ImageLoader.getInstance().clearMemoryCache();
        recycleViews(findViewById(AppResources.ViewIds.root));
        System.gc();
        super.onDestroy();
    }

    /**
     * Walks the view tree depth-first, detaching each background drawable's callback and emptying
     * each ViewGroup after its children are handled. AdapterView subclasses are neither descended
     * into nor emptied, since AdapterView rejects removeAllViews with an
     * UnsupportedOperationException.
     */
    private void recycleViews(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if (v instanceof ViewGroup && !(v instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                recycleViews(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }
    }

    /**
     * Shows the photo page (flipper child 1) filled with every queried photo.
     */
    final void showPhotos() {
        titleText.setText("");
        flipper.setDisplayedChild(1);
        photoAdapter.addAll(photos);
    }

    /**
     * Shows the folder page (child 0), creating the folder adapter once and reattaching it and its
     * listeners on each call. Scroll handling mirrors the photo grid's, using folderScrollPosition
     * and without the startup delay; a folder tap filters photos by bucket id and shows them on
     * the photo page, from which goBack returns to the folders.
     */
    final void showFolders() {
        titleText.setText("");
        flipper.setDisplayedChild(0);
        final GridView folderGridView = (GridView) findViewById(AppResources.ViewIds.folderGrid);
        if(folderAdapter == null) {
            folderAdapter = new FolderAdapter(this);
        }
        folderGridView.setAdapter(folderAdapter);
        folderGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (absListView.getId() == AppResources.ViewIds.folderGrid) {
                    int position = folderGridView.getFirstVisiblePosition();
                    if (position > folderScrollPosition) {
                        if (buttonsVisible && !animating) {
                            cameraButton.startAnimation(cameraHideAnim);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    galleryButton.startAnimation(galleryHideAnim);
                                }
                            }, 400);
                            buttonsVisible = false;
                        }
                    } else if (position < folderScrollPosition) {
                        if (!buttonsVisible && !animating) {
                            galleryButton.startAnimation(cameraShowAnim);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    cameraButton.startAnimation(galleryShowAnim);
                                }
                            }, 200);
                            buttonsVisible = true;
                        }
                    }
                    folderScrollPosition = position;
                }
            }
        });
        folderGridView
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        backButton.setVisibility(View.VISIBLE);
                        // FolderAdapter.getItem returns null, so the folder is read from folders
                        // at the same position the adapter bound.
                        ResourceItem folder = folders.get(position);
                        titleText.setText(folder.getName());
                        // Keeps the highest-_ID-first order of photos.
                        final ArrayList<FolderItem> photosInFolder = new ArrayList<FolderItem>();
                        for (FolderItem photo : photos) {
                            if (photo.getIdFolder().equals(folder.getId())) {
                                photosInFolder.add(photo);
                            }
                        }

                        // The folder's photos are filtered on the UI thread; this worker thread
                        // only posts the adapter update back through handler, which belongs to the
                        // main thread, and then quits its own looper so the thread ends.
                        Thread myThread = new Thread() {
                            @Override
                            public void run() {
                                Looper.prepare();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        photoAdapter.addAll(photosInFolder);
                                        if (photoAdapter != null
                                                && photoAdapter.isEmpty()) {
                                            emptyView.setVisibility(View.VISIBLE);
                                        } else {
                                            emptyView.setVisibility(View.GONE);
                                        }
                                        flipper.setDisplayedChild(1);
                                    }
                                });
                                Looper.myLooper().quit();
                            }
                        };
                        myThread.start();

                    }
                });
    }

    /**
     * Inflates a fresh slideshow view into the container, replacing what it held, and starts a new
     * SlideshowTask on it. Tapping either image plays the select animation, and when it ends,
     * returns selectedPath; a tap before any step has set a path does nothing.
     */
    final void showSlideshow() {
        View content = View.inflate(this, AppResources.LayoutIds.slideshowView, null);
        ViewGroup slideshowContainer = (ViewGroup) findViewById(AppResources.ViewIds.slideshowContainer);
        slideshowContainer.removeAllViews();
        slideshowContainer.addView(content);
        ImageView image1 = (ImageView) content.findViewById(AppResources.ViewIds.slideshowImage1);
        ImageView image2 = (ImageView) content.findViewById(AppResources.ViewIds.slideshowImage2);
        final ViewFlipper flipperView = (ViewFlipper) content.findViewById(AppResources.ViewIds.slideshowFlipper);
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation zoomAnim = AnimationUtils.loadAnimation(getBaseContext(), AppResources.AnimIds.slideshowSelect);
                zoomAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (selectedPath == null || selectedPath.equals("")) return;
                        Intent mIntent = new Intent().putExtra("single_path", selectedPath);
                        setResult(RESULT_OK, mIntent);
                        finish();
                    }
                });
                flipperView.startAnimation(zoomAnim);
            }
        };

        image1.setOnClickListener(mOnClickListener);
        image2.setOnClickListener(mOnClickListener);

        // slideshowTask is overwritten here, so only the latest task is the one later cancelled.
        slideshowTask = new SlideshowTask(flipperView, image1, image2);
        slideshowTask.execute(0);
    }

    /**
     * Binds one grid cell per entry of folders, showing the name, the photo count in brackets and
     * the cover thumbnail loaded from its file path.
     */
    public final class FolderAdapter extends BaseAdapter {
        /**
         * Remembers which cover URIs have finished loading at least once, to pick the fade length.
         */
        final List<String> loadedUris = Collections
                .synchronizedList(new LinkedList<String>());

        public FolderAdapter(Context context) {

        }

        /**
         * Reads folders directly, so the grid size follows that list.
         */
        public int getCount() {
            return folders.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            FolderViewHolder holder;
            // Inflates and looks up the child views only for new cells; recycled cells reuse the
            // holder kept in their tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(
                        AppResources.LayoutIds.folderGridItem, parent, false);
                holder = new FolderViewHolder();
                assert convertView != null;
                holder.thumbnail = (ImageView) convertView
                        .findViewById(AppResources.ViewIds.folderThumbnail);
                holder.nameText = (TextView) convertView
                        .findViewById(AppResources.ViewIds.folderName);
                holder.countText = (TextView) convertView
                        .findViewById(AppResources.ViewIds.folderCount);
                convertView.setTag(holder);
            } else {
                holder = (FolderViewHolder) convertView.getTag();
            }

            ResourceItem folder = folders.get(position);
            holder.nameText.setText(folder.getName());
            // Example: a bucket with 12 images shows "[12]".
            holder.countText.setText("[" + folder.getCount() + "]");
            ImageLoader
                    .getInstance()
                    .displayImage(
                            "file://" + folder.getPhoto(),
                            holder.thumbnail,
                            displayOptions,
                            new SimpleImageLoadingListener() {

                                @Override
                                public void onLoadingStarted(String imageUri,
                                                             View view) {
                                    // Loading background while the decode runs, swapped for the
                                    // placeholder background when it completes.
                                    view.setBackgroundResource(AppResources.DrawableIds.loadingBackground);
                                    super.onLoadingStarted(imageUri, view);
                                }

                                @Override
                                public void onLoadingComplete(String imageUri,
                                                              View view, Bitmap loadedBitmap) {
                                    view.setBackgroundResource(AppResources.DrawableIds.placeholder);
                                    if (loadedBitmap != null) {
                                        // The first completion of a URI fades in over 700 ms and
                                        // is remembered; later completions of the same URI, as
                                        // when a recycled cell is bound again, fade in over 200
                                        // ms.
                                        boolean firstDisplay = !loadedUris
                                                .contains(imageUri);
                                        if (firstDisplay) {
                                            FadeInBitmapDisplayer.animate(view, 700);
                                            loadedUris.add(imageUri);
                                        } else {
                                            FadeInBitmapDisplayer.animate(view, 200);
                                        }
                                    }

                                    super.onLoadingComplete(imageUri, view,
                                            loadedBitmap);
                                }

                            });
            return convertView;
        }

        final class FolderViewHolder {
            ImageView thumbnail;
            TextView nameText;
            TextView countText;
        }
    }

    /**
     * Used by the back button and the hardware back key. In folder mode with the photo page
     * showing, it returns to the folder grid; in photo mode, or when the folder grid is already
     * shown, it closes the activity. The title is cleared and the back button hidden in both
     * cases.
     */
    final void goBack() {
        titleText.setText("");
        backButton.setVisibility(View.GONE);
        if (photoChoiceMode == false && flipper.getDisplayedChild() != 0) {
            flipper.setDisplayedChild(0);
        } else {
            finish();
        }
    }

    /**
     * Creates Android/temp under external storage and asks a camera app to write the capture to
     * temp.jpg there, keeping that file URI in photoUri for onActivityResult. Request code 1 marks
     * a camera result; if no app handles the intent, the exception is printed and nothing else
     * happens.
     */
    final void pickFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        new File(Environment.getExternalStorageDirectory().toString()
                + "/Android/").mkdirs();
        new File(Environment.getExternalStorageDirectory().toString()
                + "/Android/temp/").mkdirs();
        photoUri = Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "Android/temp/temp.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        try {
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Only RESULT_OK with request code 1 or 2 produces a result; cancelled or other results
        // leave the activity open.
        switch (resultCode) {
            case RESULT_CANCELED:
                break;
            case RESULT_OK:
                switch (requestCode) {
                    // Case 1 has no break and falls into case 2, so camera and gallery results
                    // share the code below. Example: a camera app that returns no data leaves
                    // photoUri at the temp.jpg file URI.
                    case 1:
                        if (intent != null && intent.getData() != null) {
                            photoUri = intent.getData();
                        }
                    case 2:
                        if (intent != null && intent.getData() != null) {
                            photoUri = intent.getData();
                        }
                        // These results carry the URI as intent data and an empty "single_path",
                        // unlike grid and slideshow picks.
                        Intent mIntent = new Intent().setData(photoUri).putExtra("single_path", "");
                        setResult(RESULT_OK, mIntent);
                        finish();
                        break;
                    default:
                        break;
                }
        }
    }

    /**
     * Drives the slideshow: the background thread only publishes a step number and sleeps, while
     * each step on the UI thread picks a random photo and loads it into one of two alternating
     * images.
     */
    class SlideshowTask extends AsyncTask<Integer, Integer, Integer> {
        ViewFlipper flipperView;
        ImageView imageA, imageB;
        FlipperAnimator flipHelper;

        public SlideshowTask(ViewFlipper flipper, ImageView imageA, ImageView imageB) {
            flipperView = flipper;
            this.imageA = imageA;
            this.imageB = imageB;
            flipHelper = new FlipperAnimator(SingleChoiceActivity.this, flipperView, 3);
        }

        @Override
        protected void onPreExecute() {
            // Makes sure the slideshow flipper is visible before the first step; each step repeats
            // the check.
            if (flipperView.getVisibility() != View.VISIBLE) {
                flipperView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            try {
                // Publishes steps 1 to 100, 6000 ms apart, so a slideshow runs for up to about ten
                // minutes; cancel(true) interrupts the sleep, which ends the loop.
                for (int i = 1; i <= 100; i++) {
                    publishProgress(i);
                    Thread.sleep(6000);
                }
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            if (flipperView.getVisibility() != View.VISIBLE) {
                flipperView.setVisibility(View.VISIBLE);
            }
            // With an empty list nextInt(0) throws IllegalArgumentException, which is swallowed;
            // the size check after it then returns without loading anything.
            int position = 0;
            try {
                position = new Random().nextInt(photos.size());
            } catch (Exception e) {

            }
            if (photos == null || photos.size() <= 0) return;
            // Even steps load into imageA and pass 0 to flipHelper.nextView once loaded; odd steps
            // use imageB and pass 1. Example: step 4 loads imageA, step 5 loads imageB.
            if (values[0] % 2 == 0) {
                // selectedPath changes as soon as the load starts, so a tap returns the newly
                // chosen photo even while the earlier one is still on screen.
                selectedPath = photos.get(position).getSdcardPath();
                ImageLoader.getInstance().displayImage("file://" + selectedPath, imageA,
                        displayOptions, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view,
                                                          Bitmap loadedBitmap) {
                                flipHelper.nextView(0);
                            }
                        });
            } else {
                selectedPath = photos.get(position).getSdcardPath();
                ImageLoader.getInstance().displayImage("file://" + selectedPath, imageB,
                        displayOptions, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view,
                                                          Bitmap loadedBitmap) {
                                flipHelper.nextView(1);
                            }
                        });
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
        }
    }

    /**
     * Back goes through goBack so folder mode can step back to the folder grid; Menu is consumed
     * with no action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                break;
            case KeyEvent.KEYCODE_MENU:
                break;

            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }

        return result;
    }

    /**
     * Show animations make their button visible as they start so the motion is seen; every start
     * sets animating.
     */
    @Override
    public void onAnimationStart(Animation animation) {
        if (animation.equals(cameraShowAnim)) {
            cameraButton.setVisibility(View.VISIBLE);
        }
        if (animation.equals(galleryShowAnim)) {
            galleryButton.setVisibility(View.VISIBLE);
        }
        animating = true;
    }

    /**
     * Hide animations remove their button from layout when they end; every end clears animating,
     * which is a single flag shared by all four animations.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation.equals(cameraHideAnim)) {
            cameraButton.setVisibility(View.GONE);
        }
        if (animation.equals(galleryHideAnim)) {
            galleryButton.setVisibility(View.GONE);
        }
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
