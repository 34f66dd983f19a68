/*
 * Shows a grid of wallpaper thumbnails read from the static wallpapers list, which must be filled
 * before this activity starts; an empty or null list makes it finish at once. Each cell loads its
 * thumbnail through the shared ImageLoader with a progress bar, retries with an alternative
 * thumbnail URL when loading fails, and fades an image in only the first time its URL completes.
 * Tapping a thumbnail opens a single reused ImageDialog with the full-size URL. Non-pro sessions
 * get an icon banner on each resume, and onDestroy deletes a temp file, clears the loader's memory
 * cache and unbinds the layout's drawables.
 */
package at.software.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import at.software.dialog.ImageDialog;
import at.software.settings.SettingsManager;
import at.software.items.Photo;
import at.software.catalog.StoragePaths;
import at.software.resources.ids.AppResourceIds;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import taurus.advertiser.IconBanner;
import taurus.advertiser.MobileCoreHelper;
import taurus.file.FileUtils;
import taurus.util.DisplayHelper;

public class WallpaperActivity extends Activity {


	/** wallpapers. */
	static public List<Photo> wallpapers = new ArrayList<Photo>();;

	/** pro version flag. */
	private boolean isPro = false;
	
	/** image dialog */
	private ImageDialog fullscreenDialog;
	
	/** image adapter */
	private ImageAdapter adapter;
	
	/** display options */
	private DisplayImageOptions displayOptions;
	
	// Failed primary thumbnail loads; after more than 10 the alternative thumbnail URL is used
	int failCount = 0;
	/**
	 * Cleared in onLoadingFailed once failCount exceeds 10; from then on getView asks for the
	 * alternative thumbnail URL first instead of the primary one.
	 */
	boolean primaryThumbs = true;
	
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Defaults to false when the extra is absent, so the banner is shown unless the caller
			// sets it.
			isPro = extras.getBoolean("KEY_PRO", false);
		}
		
		new SettingsManager(this).onLoad(this);

		setContentView(AppResourceIds.LayoutR.activity_wallpaper);

		// ImageLoader
		displayOptions = new DisplayImageOptions.Builder()
			.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
			.showImageOnLoading(AppResourceIds.DrawableR.image_loading)
			.showImageForEmptyUri(AppResourceIds.DrawableR.image_placeholder)
			.showImageOnFail(AppResourceIds.DrawableR.image_placeholder)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.build();
		
		// finish does not return from onCreate, so showTickee still runs below and adapter stays
		// null in this case.
		if (wallpapers == null || wallpapers.size() == 0) {
			finish();
		} else {
			GridView gridView = (GridView) findViewById(AppResourceIds.IdR.grid_wallpapers);
			adapter = new ImageAdapter();
			gridView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		}

		MobileCoreHelper.showTickee(this, false);
		
		
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		// Runs before super.onResume, on every resume, and only for non-pro sessions.
		if (!isPro) {
			IconBanner.show(this, AppResourceIds.IdR.layout_banner, IconBanner.MODE_TWO, true, WallpaperActivity.class.getCanonicalName());
		}
		super.onResume();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
	@Override
	protected void onDestroy() {
		// Clearing the memory cache affects the ImageLoader singleton for the whole process, not
		// just this grid.
		FileUtils.deleteFile(StoragePaths.TEMP_DIR + "temp.jpg");
		ImageLoader.getInstance().clearMemoryCache();
		fullscreenDialog = null;
		DisplayHelper.unbindDrawables(findViewById(AppResourceIds.IdR.layout_root));
		System.gc();
		super.onDestroy();
	}

	public void onBackClick(View v) {
		finish();
	}

	/**
	 * Stored as the cell view's tag so a recycled convertView skips the findViewById lookups.
	 */
	final class ViewHolder {
		ImageView imageView;
		ProgressBar progressBar;
		CheckBox checkBox;
	}

	public final class ImageAdapter extends BaseAdapter {

		/**
		 * Holds URLs that have already completed once, so a recycled cell showing a cached image
		 * is not faded in again.
		 */
		final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

		public final int getCount() {
			return wallpapers.size();
		}

		/**
		 * Returns null for every position; callers must index wallpapers directly.
		 */
		public final Object getItem(int position) {
			return null;
		}

		public final long getItemId(int position) {
			return position;
		}

		public final View getView(int position, View convertView, ViewGroup parent) {

			View view = convertView;
			ViewHolder holder;
			if (view == null) {

				view = getLayoutInflater().inflate(AppResourceIds.LayoutR.item_wallpaper, parent, false);

				holder = new ViewHolder();

				assert view != null;
				holder.imageView = (ImageView) view.findViewById(AppResourceIds.IdR.image_thumb);
				holder.progressBar = (ProgressBar) view .findViewById(AppResourceIds.IdR.progress_loading);
				holder.checkBox = (CheckBox) view .findViewById(AppResourceIds.IdR.check_select);
				view.setTag(holder);

			} else {

				holder = (ViewHolder) view.getTag();

			}
			
			final Photo photo = wallpapers.get(position);
			String url = photo.getUrlThuml();
			// Both conditions are needed: failCount stops rising at 11, and only the flag set on a
			// later failure switches to the alternative URL.
			if (failCount > 10 && !primaryThumbs) {
				url = photo.getUrlThumlAT();
			}
			final ViewHolder cachedHolder = holder;
			ImageLoader.getInstance().displayImage(
					url,
					holder.imageView, displayOptions, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {

						public void onLoadingStarted(String imageUri, View view) {
							cachedHolder.progressBar.setProgress(0);
							cachedHolder.progressBar.setVisibility(View.VISIBLE);
						}

						// Trace: the 11th failure finds failCount 10 and raises it to 11; the 12th
						// finds 11, clears primaryThumbs and no longer counts. Every failure,
						// before and after the switch, retries once with the alternative URL.
						public void onLoadingFailed(String imageUri, View view,com.nostra13.universalimageloader.core.assist.FailReason failReason) {
							if (failCount > 10) {
								primaryThumbs = false;
							}
							if (primaryThumbs) {
								failCount++;
							}
							// retry with the alternative thumbnail URL
							ImageLoader.getInstance().displayImage(
									photo.getUrlThumlAT(),
									cachedHolder.imageView, displayOptions, new com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener() {

										public void onLoadingStarted(String imageUri, View view) {
											cachedHolder.progressBar.setProgress(0);
											cachedHolder.progressBar.setVisibility(View.VISIBLE);
										}

										// No further retry after the alternative URL fails; the
										// placeholder from displayOptions stays and the progress
										// bar is hidden.
										public void onLoadingFailed(String imageUri, View view,com.nostra13.universalimageloader.core.assist.FailReason failReason) {
											cachedHolder.progressBar.setVisibility(View.GONE);
										}

										public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
											cachedHolder.progressBar.setVisibility(View.GONE);
											if (loadedImage != null) {
												boolean firstDisplay = !loadedUrls.contains(imageUri);
												if (firstDisplay) {
													FadeInBitmapDisplayer.animate(cachedHolder.imageView, 300);
													loadedUrls.add(imageUri);
												}
											}
										}

									}
							, new com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener() {

								public void onProgressUpdate(String imageUri, View view, int current, int total) {
									// Converts bytes to a percentage, e.g. 512 of 2048 gives 25.
									cachedHolder.progressBar.setProgress(Math.round(100.0f * current / total));
								}
							});
						}

						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							cachedHolder.progressBar.setVisibility(View.GONE);
							if (loadedImage != null) {
								boolean firstDisplay = !loadedUrls.contains(imageUri);
								if (firstDisplay) {
									FadeInBitmapDisplayer.animate(cachedHolder.imageView, 300);
									loadedUrls.add(imageUri);
								}
							}
						}

					}
			, new com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener() {

				public void onProgressUpdate(String imageUri, View view, int current, int total) {
					// Same percentage mapping as the retry's listener, so the bar restarts at 0
					// when the retry begins.
					cachedHolder.progressBar.setProgress(Math.round(100.0f * current / total));
				}
			});

			holder.imageView.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					// Created once, with the first tapped photo's URL; later taps only swap the
					// URL, and a tap while it is showing does nothing.
					if (fullscreenDialog == null) {
						fullscreenDialog = new ImageDialog(WallpaperActivity.this, StoragePaths.WALLPAPER_DIR, photo.getUrlFull(), true, isPro);
					}
					if (fullscreenDialog != null && !fullscreenDialog.isShowing()) {
						fullscreenDialog.setUrl(photo.getUrlFull());
						fullscreenDialog.show();
					}

				}
			});

			// Selection is not used in this grid, so the checkbox is hidden on every bind,
			// including recycled cells.
			holder.checkBox.setVisibility(View.GONE);

			return view;
		}
	}
	
}
