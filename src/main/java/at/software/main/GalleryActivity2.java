/*
 * Shows local image files full screen, one per pager page, from a folder path and an ordered list
 * of file names passed in the launching intent, starting at a given index. Each page loads its
 * image asynchronously through the shared ImageLoader, with a progress bar and a fade-in the first
 * time a URI completes. The share, edit, set-as and file-info actions all rebuild the file path
 * from the folder path plus the name at the pager's current item. Delete asks for confirmation,
 * removes and rescans the file on a worker thread, then on the UI thread drops the name and
 * rebuilds the pages, closing the screen when no picture is left.
 */
package at.software.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import at.software.dialog.FileInfoDialog;
import at.software.resources.app.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import taurus.advertiser.MobileCoreHelper;
import taurus.customview.NumberProgressBar;
import taurus.customview.imagezoom.ImageZoom;
import taurus.dialog.ConfirmDialog;
import taurus.file.FileUtils;
import taurus.popup.ActionItem;
import taurus.popup.ActionPopup;
import taurus.util.PhotoEditorLauncher;

public class GalleryActivity2 extends Activity implements ViewPager.OnPageChangeListener {
    private PictureAdapter adapter;
    private ViewPager      viewPager;
    /**
     * File names inside picturePath, in page order. The adapter count and every action read this
     * list, and the delete flow shrinks it on the UI thread.
     */
    ArrayList<String>      pictureNames = new ArrayList<String>();
    /**
     * Folder prefix that is joined directly to each name to form the path used for loading,
     * sharing, editing, deleting and file info.
     */
    private String         picturePath;

    /**
     * Page shown first, taken from the "index" extra. It is not updated on swipes, because
     * onPageSelected is empty.
     */
    private int            currentIndex = 0;
    private DisplayImageOptions imageOptions;
    /**
     * Built on the first menu click and reused for every later click.
     */
    ActionPopup popupMenu = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        intent.getAction();

        // The launching intent must carry these three extras. getExtras returns null for an intent
        // without extras, and a missing name list leaves getCount with nothing to size.
        pictureNames = extras.getStringArrayList("listItem");
        picturePath = extras.getString("KEY_PATCH_PICTURE");
        currentIndex = extras.getInt("index");
        // Decodes with power-of-two subsampling and RGB_565, which uses 2 bytes per pixel. It
        // caches in memory and on disk, applies EXIF orientation, and shows the loading drawable
        // until the error drawable replaces it on an empty URI or a failure.
        imageOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .showImageOnLoading(R.drawable.image_loading).showImageForEmptyUri(R.drawable.image_error)
                .showImageOnFail(R.drawable.image_error).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setOnPageChangeListener(this);
        if (adapter == null) {
            adapter = new PictureAdapter();
            viewPager.setAdapter(adapter);
        } else {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        // The adapter is attached first so the pager has pages to jump to. The pager clamps an
        // index past the end to the last page.
        viewPager.setCurrentItem(currentIndex);

    }

    @Override
    protected void onResume() {
        MobileCoreHelper.showTickee(this, false);
        super.onResume();
    }

    /**
     * All three page-change callbacks are empty, so actions always ask viewPager.getCurrentItem()
     * for the page in view.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sends the picture on the current page to an app the user picks, as a file URI typed
     * image/jpeg regardless of the file's real format, with an empty body text.
     */
    public void onShareClick(View view) {
        Intent share = new Intent(Intent.ACTION_SEND);

        share.putExtra(Intent.EXTRA_SUBJECT, "Share from \"" + getString(R.string.app_name) + "\"");
        share.putExtra(Intent.EXTRA_TEXT, "");
        share.setType("image/jpeg");
        // The shared URI is built by plain concatenation, so picturePath must already end with a
        // separator, as the delete below also requires.
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + picturePath + pictureNames.get(viewPager.getCurrentItem())));
        startActivity(Intent.createChooser(share, getString(R.string.share_chooser_title)));
    }

    public void onEditorClick(View view) {
        // Passes the full path of the current picture to PhotoEditorLauncher, together with the
        // clicked view, and null as the last argument.
        PhotoEditorLauncher.submitEditor(this, view, picturePath + pictureNames.get(viewPager.getCurrentItem()), null);
    }

    /**
     * Only onOkDone acts. Every other callback of the dialog is empty, so closing or declining it
     * leaves the file in place.
     */
    public void onDeleteClick(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(GalleryActivity2.this, new ConfirmDialog.DialogCallback() {

            @Override
            public void onRememberChecked(boolean rememberChecked) {

            }

            @Override
            public void onOkProgress() {

            }

            @Override
            public void onOkDone() {
                // Read on the UI thread when the delete is confirmed; the same name leaves the
                // list below even if the user swipes meanwhile.
                final String currentFile = pictureNames.get(viewPager.getCurrentItem());
                // Deleting and rescanning run off the UI thread. The list, adapter and pager are
                // touched only inside runOnUiThread, because views must be changed on the main
                // thread.
                new Thread(new Runnable() {
                    public void run() {
                        synchronized (this) {
                            // delete file
                            FileUtils.deleteFile(picturePath + currentFile);
                            // scan after deleted
                            FileUtils.scanFile(GalleryActivity2.this, picturePath + currentFile);
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // The index is read again here, after the deletion, not at
                                    // confirmation time.
                                    int current = viewPager.getCurrentItem();
                                    // Removing the confirmed name shifts later names down by one, so
                                    // re-selecting the same index shows the next picture, or the
                                    // previous last one if the removed item was last. With no
                                    // picture left the viewer closes.
                                    pictureNames.remove(currentFile);
                                    // finish() does not return early, so the adapter is still
                                    // notified and setCurrentItem still runs on the now empty
                                    // pager before the activity closes.
                                    if (pictureNames.isEmpty()) {
                                        finish();
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Example: with names a, b, c and c deleted from index 2, the
                                    // list becomes a, b and the pager clamps 2 to 1, showing b.
                                    viewPager.setCurrentItem(current);
                                }
                            });
                        }
                    }
                }).start();

            }

            @Override
            public void onNo() {

            }

            @Override
            public void onRating() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onCancel() {

            }
        });
        confirmDialog.setShowClose(false);
        confirmDialog.setTitle(R.string.delete_title);
        confirmDialog.setContent(R.string.delete_confirm_message);
        confirmDialog.show();
    }
    
    /**
     * Action ids 1 and 2 given here are the cases of the switch below.
     */
    public void onMenuClick(View view) {
        if (popupMenu == null) {
            popupMenu = new ActionPopup(GalleryActivity2.this, LinearLayout.VERTICAL);
            ActionItem set = new ActionItem(1, R.string.set_as, R.drawable.ic_set_as);
            ActionItem info = new ActionItem(2, R.string.file_info, R.drawable.ic_info);
            popupMenu.addActionItem(set);
            popupMenu.addActionItem(info);
            popupMenu.setOnActionItemClickListener(new ActionPopup.ActionItemClickListener() {

                @Override
                public void onItemClick(ActionPopup source, int pos, int actionId) {
                    // Any other action id does nothing.
                    switch (actionId) {
                        case 1:
                            try {
                                Intent attachIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                                attachIntent.addCategory(Intent.CATEGORY_DEFAULT);
                                // Asks other apps to use the current picture through
                                // ACTION_ATTACH_DATA with a file URI. The catch turns a missing
                                // handler into a long toast instead of a crash.
                                attachIntent.setDataAndType(Uri.parse("file://" + picturePath + pictureNames.get(viewPager.getCurrentItem())), "image/jpeg");
                                attachIntent.putExtra("mimeType", "image/jpeg");
                                startActivity(Intent.createChooser(attachIntent, "Set as:"));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(GalleryActivity2.this, "Activity Not Found Exception", Toast.LENGTH_LONG).show();
                            }
                            break;
                        case 2:
                            // Opens FileInfoDialog for the File at the current picture's full
                            // path.
                            new FileInfoDialog(GalleryActivity2.this, new File(picturePath + pictureNames.get(viewPager.getCurrentItem()))).show();
                            break;
                    }
                }
            });
        }

        popupMenu.show(view);
    }

    /**
     * Builds one page per entry of pictureNames through the View-based PagerAdapter callbacks.
     * Because getItemPosition always returns POSITION_NONE, every notifyDataSetChanged recreates
     * all live pages.
     */
    private final class PictureAdapter extends PagerAdapter {

        /**
         * URIs whose image has already faded in once, kept so the fade plays only on first
         * display. contains on a linked list is a linear scan, so its cost grows with the number
         * of distinct pictures viewed.
         */
        final List<String>   loadedUris = Collections.synchronizedList(new LinkedList<String>());
        private LayoutInflater inflater = getLayoutInflater();

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return pictureNames.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // The page is inflated without a parent and then attached to the pager. The returned
            // layout is the key object that isViewFromObject later compares against.
            View imageLayout = inflater.inflate(R.layout.item_gallery_page, null);
            final ImageZoom imageView = (ImageZoom) imageLayout.findViewById(R.id.image);
            final NumberProgressBar progressBar = (NumberProgressBar) imageLayout.findViewById(R.id.progress_bar);
            String imageUrl = picturePath + pictureNames.get(position);
            ((ViewPager) container).addView(imageLayout, 0);
            ImageLoader.getInstance().displayImage("file://" + imageUrl, imageView, imageOptions, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    progressBar.setProgress(0);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    progressBar.setVisibility(View.GONE);
                    // A page rebuilt after a delete, or revisited, reloads the same URI, and it
                    // then appears without a second fade.
                    boolean firstDisplay = !loadedUris.contains(imageUri);
                    if (loadedImage != null && firstDisplay) {
                        // Fades the freshly set bitmap in over 300 ms.
                        FadeInBitmapDisplayer.animate(imageView, 300);
                        loadedUris.add(imageUri);
                    }
                }
            }, new ImageLoadingProgressListener() {
                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    // Example: 512 of 2048 bytes gives 100 * 512 / 2048 = 25 percent. The float
                    // arithmetic keeps the fraction before rounding.
                    int percent = Math.round(100.0f * current / total);
                    progressBar.setProgress(percent);
                }
            });

            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is represented by its own root view, so identity of view and key decides
            // ownership.
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the pager to rebuild its pages after the list changes
            return POSITION_NONE;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Returning null saves no adapter state, which matches restoreState ignoring what it
         * receives.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }
}
