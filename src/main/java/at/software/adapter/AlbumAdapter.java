/*
 * Feeds a list or grid of album entries, showing one image per row with a progress bar while it
 * loads. setList copies the album's photos, background items or strings into the adapter's own
 * lists, chosen by album type, and getView loads each row's image through the shared ImageLoader
 * with callbacks that drive the bar. Photo rows try the primary thumbnail address first and, on
 * failure, retry the photo's fallback address. failCount and useThumbUrl are shared by all rows
 * and decide when the primary address is skipped. loadedUrls records which URIs have already faded
 * in.
 */
package at.software.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import at.software.resources.ids.AppResourceIds;
import at.software.items.Album;
import at.software.items.BackgroundItem;
import at.software.items.Photo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import taurus.customview.NumberProgressBar;

public class AlbumAdapter extends BaseAdapter {
	private Activity activity;
	private Album album;
	private List<Photo> photos = new ArrayList<Photo>();
	private List<String> strings = new ArrayList<String>();
	private List<BackgroundItem> smsList = new ArrayList<BackgroundItem>();
	private DisplayImageOptions displayOptions;
	/**
	 * URIs that have already been shown with the fade-in. Because the list is synchronized, each
	 * add and contains call is locked on its own. contains scans the whole list, and nothing in
	 * the adapter ever removes entries.
	 */
	private final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());

	int layoutId = AppResourceIds.LayoutR.albumLayout;
	/**
	 * Counts primary thumbnail failures minus successes across all rows. Together with useThumbUrl
	 * it picks which address getView tries first. setList resets neither value.
	 */
	int failCount = 0;
	/**
	 * Turns false for good on the first failure seen once failCount is above 10. After that,
	 * failCount stops changing.
	 */
	boolean useThumbUrl = true; 

	public AlbumAdapter(Activity activity) {
		this.activity = activity;
		// Built once and reused for every load. It sets placeholder drawables for loading, empty
		// URI and failure, caches in memory and on disk, honours EXIF orientation, downsamples by
		// powers of two, and decodes at RGB_565, which is 2 bytes per pixel.
		this.displayOptions = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
		.showImageOnLoading(AppResourceIds.DrawableR.loadingImage).showImageForEmptyUri(AppResourceIds.DrawableR.emptyImage)
		.showImageOnFail(AppResourceIds.DrawableR.emptyImage).cacheInMemory(true).cacheOnDisk(true)
		.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
		.build();
	}

	public Album getAlbum() {
		return album;
	}
	
	public List<BackgroundItem> getListSms() {
		return smsList;
	}
	
	public int getType() {
		// Returns 0 when no album is set, which is the same value a type-0 album gives.
		return album != null ? album.getType() : 0;
	}

	@Override
	public int getCount() {
		// Row count comes from the album's own lists rather than the copies, chosen by type. Types
		// 0, 8 and 10 count photos, 2 and 7 count background items, and 1 counts strings. Any
		// other type, or no album, gives 0. Example: a type-7 album with 5 items gives 5.
		return album != null && (album.getType() == 0 || album.getType() == 8 || album.getType() == 10) ? album.getListPhoto().size()
				: album != null && (album.getType() == 2 || album.getType() == 7) ? album.getListSms().size()
						: album != null && album.getType() == 1 ? album.getListStr().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row from the copy that setList made for the album's type. It returns null
		// when there is no album or the type is not one of these, and a position past the copy's
		// end throws.
		return album != null && (album.getType() == 0 || album.getType() == 8) ? photos.get(position) 
				: album != null && album.getType() == 10 ? photos.get(position)
					: album != null && (album.getType() == 2 || album.getType() == 7) ? smsList.get(position) : album != null && album
							.getType() == 1 ? strings.get(position) : null;
	}

	public Photo getItemPhoto(int position) {
		// Returns null when no album is set or the photo copy is empty, whatever the album type.
		// Otherwise it indexes the copy directly, without a bounds check.
		return album != null && photos != null && photos.size() > 0 ? photos.get(position) : null;
	}

	public String getItemStr(int position) {
		return album != null && strings != null && strings.size() > 0 ? strings.get(position) : null;
	}

	public BackgroundItem getItemSms(int position) {
		return album != null && smsList != null && smsList.size() > 0 ? smsList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setList(Album album) {

		// Clears all three copies before filling one, so switching album type leaves no rows from
		// the old album. A null album leaves all three empty and getCount returns 0. Only types 0,
		// 1, 2, 7, 8 and 10 fill a list.
		photos.clear();
		smsList.clear();
		strings.clear();
		this.album = album;

		if (this.album != null && this.album.getType() == 0)
			photos.addAll(this.album.getListPhoto());
		if (this.album != null && this.album.getType() == 10)
			photos.addAll(this.album.getListPhoto());
		if (this.album != null && this.album.getType() == 8)
			photos.addAll(this.album.getListPhoto());
		if (this.album != null && this.album.getType() == 2)
			smsList.addAll(this.album.getListSms());
		if (this.album != null && this.album.getType() == 7)
			smsList.addAll(this.album.getListSms());
		if (this.album != null && this.album.getType() == 1)
			strings.addAll(this.album.getListStr());

		// Makes the attached view ask again for the count and rows.
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		final ViewHolder holder;

		// Inflates a row only when no recycled view is passed in. On reuse, the holder stored as
		// the view's tag saves the findViewById lookups.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(layoutId, parent, false);
			holder = new ViewHolder();
			assert view != null;
			holder.image = (ImageView) view.findViewById(AppResourceIds.IdR.albumImage);
			holder.progressBar = (NumberProgressBar) view.findViewById(AppResourceIds.IdR.albumProgress);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Photo types 0, 8 and 10 share this path, and types 2, 7 and 1 each load below. Any other
		// type starts no load and returns the view as inflated or recycled.
		if (album != null && (this.album.getType() == 0 || album.getType() == 8 || this.album.getType() == 10)) {
			
			final Photo photo = photos.get(position);
			// Random start value from 0 to 19 for the bar. It is also the floor that progress
			// updates must reach before they are shown.
			final int progress = (new Random()).nextInt(20);
			String url = photo.getUrlThuml();
			
			// after too many failures the fallback server is used directly
			if (failCount > 10 && useThumbUrl == false) 
				url = photo.getUrlThumlAT();
			
			// The first listener handles the primary load. Its failure handler starts a second
			// load from the fallback address into the same ImageView.
			ImageLoader.getInstance().displayImage(url, holder.image, displayOptions, new SimpleImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					holder.progressBar.setProgress(progress);
					holder.progressBar.setVisibility(View.VISIBLE);
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					holder.progressBar.setVisibility(View.GONE);

					// Trace: failures 1 to 11 each add one, bringing failCount to 11. Failure 12
					// sees 11 > 10, sets useThumbUrl to false and is not counted, so later photo
					// rows go straight to the fallback address.
					if (failCount > 10 ) 
						useThumbUrl = false;

					if (useThumbUrl == true) 
						failCount += 1;

					// getUrlThumlAT also switches the photo itself to the fallback server. From
					// then on, that photo's getUrlThuml also returns the fallback address.
					ImageLoader.getInstance().displayImage(photo.getUrlThumlAT(), holder.image, displayOptions,
							new SimpleImageLoadingListener() {

								@Override
								public void onLoadingStarted(String imageUri, View view) {
									holder.progressBar.setProgress(progress);
									holder.progressBar.setVisibility(View.VISIBLE);
								}

								@Override
								public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
									holder.progressBar.setVisibility(View.GONE);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
									holder.progressBar.setVisibility(View.GONE);
									if (bitmap != null) {
										// Fades in only the first successful display of each URI
										// in this adapter. A URI already seen simply appears, with
										// no fade.
										boolean firstDisplay = !loadedUrls.contains(imageUri);
										if (firstDisplay) {
											FadeInBitmapDisplayer.animate(holder.image, 300);
											loadedUrls.add(imageUri);
										}
									} 
								}
								
							}, 
							new ImageLoadingProgressListener() {

								@Override
								public void onProgressUpdate(String imageUri, View view, int current, int total) {

									// A zero total gives a non-finite float,
									// and round maps that to 0 or the int limit.
									int progressP = Math.round(100.0f * current / total);
									if (progressP >= progress )
										holder.progressBar.setProgress(progressP);
								}

							});

				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					holder.progressBar.setVisibility(View.GONE);
					
					// A primary success undoes one counted failure while counting is still on, so
					// scattered failures need a net of more than 10 before the switch. failCount
					// never goes below 0.
					if (useThumbUrl && failCount > 0) 
						failCount -= 1;
					
					if (bitmap != null) {
						boolean firstDisplay = !loadedUrls.contains(imageUri);
						if (firstDisplay) {
							FadeInBitmapDisplayer.animate(holder.image, 300);
							loadedUrls.add(imageUri);
						}
					} 
				}
			},
			new ImageLoadingProgressListener() {

				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {

					// Drops updates below the random start so the bar never moves back from it.
					// With a start of 12, 5 of 100 is ignored and 50 of 100 sets the bar to 50.
					int progressP = Math.round(100.0f * current / total);
					if (progressP >= progress )
					holder.progressBar.setProgress(progressP);
				}

			});
		}

		if (album != null && album.getType() == 2) {
			
			final BackgroundItem sms = smsList.get(position);

			final int progress = (new Random()).nextInt(20);
			ImageLoader.getInstance().displayImage("drawable://" + sms.getPreview(), holder.image, displayOptions,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							holder.progressBar.setProgress(progress);
							holder.progressBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							holder.progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
							holder.progressBar.setVisibility(View.GONE);
							if (bitmap != null) {
								boolean firstDisplay = !loadedUrls.contains(imageUri);
								if (firstDisplay) {
									FadeInBitmapDisplayer.animate(holder.image, 300);
									loadedUrls.add(imageUri);
								}
							} 
						}
					}, 
					new ImageLoadingProgressListener() {

						@Override
						public void onProgressUpdate(String imageUri, View view, int current, int total) {

							int progressP = Math.round(100.0f * current / total);
							if (progressP >= progress )
							holder.progressBar.setProgress(progressP);
						}

				});
		}
		
		// Type 7 loads exactly as type 2 does.
		if (album != null && album.getType() == 7) {
			
			final BackgroundItem sms = smsList.get(position);

			final int progress = (new Random()).nextInt(20);
			ImageLoader.getInstance().displayImage("drawable://" + sms.getPreview(), holder.image, displayOptions,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							holder.progressBar.setProgress(progress);
							holder.progressBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							holder.progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
							holder.progressBar.setVisibility(View.GONE);
							if (bitmap != null) {
								boolean firstDisplay = !loadedUrls.contains(imageUri);
								if (firstDisplay) {
									FadeInBitmapDisplayer.animate(holder.image, 300);
									loadedUrls.add(imageUri);
								}
							} 
						}
					}, 
					new ImageLoadingProgressListener() {

						@Override
						public void onProgressUpdate(String imageUri, View view, int current, int total) {

							int progressP = Math.round(100.0f * current / total);
							if (progressP >= progress )
							holder.progressBar.setProgress(progressP);
						}

				});
		}

		if (album != null && album.getType() == 1) {

			// For type 1, each string is passed to the loader as the image URI unchanged.
			String url = strings.get(position);

			final int progress = (new Random()).nextInt(20);
			ImageLoader.getInstance().displayImage(url, holder.image, displayOptions,
					new SimpleImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {
							holder.progressBar.setProgress(progress);
							holder.progressBar.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							holder.progressBar.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
							holder.progressBar.setVisibility(View.GONE);
							if (bitmap != null) {
								boolean firstDisplay = !loadedUrls.contains(imageUri);
								if (firstDisplay) {
									FadeInBitmapDisplayer.animate(holder.image, 300);
									loadedUrls.add(imageUri);
								}
							} 
						}
					}, 
					new ImageLoadingProgressListener() {

						@Override
						public void onProgressUpdate(String imageUri, View view, int current, int total) {

							int progressP = Math.round(100.0f * current / total);
							if (progressP >= progress )
							holder.progressBar.setProgress(progressP);
						}

				});
		}

		return view;
	}

	/**
	 * A non-static inner class, so each holder keeps a reference to its adapter.
	 */
	final class ViewHolder {
		ImageView image;
		NumberProgressBar progressBar;
	}
}
