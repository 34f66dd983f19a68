/*
 * Lets the user pick one or several images from the device's MediaStore and returns their file
 * paths to the calling activity. onCreate queries every external image once. It groups the images
 * into albums by bucket id and fills the shared photos and albums lists, which the adapters, the
 * album filter and the slideshow all read. A toggle, saved in Preferences, switches between a grid
 * of all photos and an album grid; tapping an album shows only that bucket's photos. The intent
 * action picks the mode: single-pick returns one "single_path" at once, while multi-pick keeps
 * selectedPhotos, preview thumbnails and the Next label in step until Next returns "all_path".
 */
package taurus.multichoicephoto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.ironsource.mobilcore.MobileCore;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import taurus.advertiser.MobileCoreHelper;
import taurus.model.FolderItem;
import taurus.model.ResourceItem;
import taurus.preference.Preferences;
import taurus.resources.AppResources.DrawableIds;
import taurus.resources.AppResources.LayoutIds;
import taurus.resources.AppResources.StringIds;
import taurus.resources.AppResources.ViewIds;
import taurus.util.DisplayHelper;
import taurus.util.FlipperAnimator;

@SuppressWarnings("deprecation")
public class MultiChoiceActivity extends Activity{
	
	protected DisplayImageOptions imageOptions;
	Handler handler;
	/**
	 * Used when extras exist but carry no KEY_NUMBER_PHOTO value.
	 */
	public static int defaultLimit = 3;
	/**
	 * Upper bound on selectedPhotos in multi-pick; when it equals unlimitedCount, the header and
	 * Next label show no limit, but multiPickListener still caps the selection at that count.
	 */
	int maxSelect = 3;
	// selection count that means no limit is shown
	final int unlimitedCount = 20;
	/**
	 * When present, replaces the formatted limit message in the header.
	 */
	public String limitText;
	
	/*** Gallery ***/
	ArrayList<ResourceItem> albums = new ArrayList<ResourceItem>();
	/**
	 * Every queried image in descending _ID order once reversed.
	 */
	ArrayList<FolderItem> photos = new ArrayList<FolderItem>();
	/**
	 * Kept in tap order, which becomes the order of the returned paths.
	 */
	ArrayList<FolderItem> selectedPhotos = new ArrayList<FolderItem>();
	
	PhotoAdapter photoAdapter;
	AlbumAdapter albumAdapter;
	
	FlipperAnimator mainFlipper;
	FolderItem currentPhoto = null;
	GridView photoGrid;
	TextView photoNameText;
	Button nextButton, backButton;
	LinearLayout previewContainer;
	ViewFlipper viewFlipper;
	TextView emptyText, titleText, headerText;
	SlideshowTask slideshowTask;
	ToggleButton modeToggle;
	
	/**
	 * Preference key under which the toggle state is saved.
	 */
	String action, modeKey = "KEY_MODE_PHOTOCHOICE";
	/**
	 * True shows the all-photos grid; false shows the album grid.
	 */
	boolean photoChoiceMode = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(LayoutIds.multiChoiceActivity);
		DisplayHelper.fullScreen(this);
		
		//photo
		Bundle bundle = getIntent().getExtras();
		
		// Example: extras with KEY_NUMBER_PHOTO=5 give 5, extras without it give defaultLimit 3,
		// and no extras at all give unlimitedCount 20.
		if(bundle!=null){
			maxSelect = bundle.getInt("KEY_NUMBER_PHOTO", defaultLimit);
			limitText=  bundle.getString("KEY_NUMBER_STR_PHOTO");
		}else{
			maxSelect = unlimitedCount;
		}
		
		action = getIntent().getAction();
		
		// A pick action is required; without one the activity closes before any view is bound or
		// queried.
		if(action == null) {
			finish();
			return;
		}
		
		modeToggle = (ToggleButton) findViewById(ViewIds.modeToggle);
		Preferences pre = new Preferences(getBaseContext());
		// Restores the last mode chosen with the toggle, defaulting to all photos.
		photoChoiceMode = pre.getBoolean(modeKey, true);
		modeToggle.setChecked(photoChoiceMode);
		
		try {
			photos.clear();
			albums.clear();
			String[] projection = {
					MediaStore.Images.Media._ID,
					MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
					MediaStore.Images.Media.BUCKET_ID
			};		
			
			// Rows come sorted by ascending _ID; the list is reversed after the loop.
			Cursor c = getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, 
					null, null, MediaStore.Images.Media._ID);
			
			if (c != null && c.getCount() > 0) {
				while(c.moveToNext()) {
					int tempIdfirst = c.getColumnIndex(MediaStore.Images.Media._ID);		
					int tempPathfirst = c.getColumnIndex(MediaStore.Images.Media.DATA);		
					int tempNameFirst = c.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);		
					int tempIDLb = c.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);		
					String idFirst = c.getString(tempIdfirst);	
					String pathFirst = c.getString(tempPathfirst);	
					String dislayName = c.getString(tempNameFirst);
					String idLb = c.getString(tempIDLb);
					
					// Linear search for an existing album with this bucket id, so building albums
					// costs albums times images.
					ResourceItem resource = null;
					
					for (ResourceItem resourceItem : albums) {
						if (resourceItem.getId().equals(idLb)) {
							resource = resourceItem;
							break;
						}
					}
					
					// The first image of a bucket creates its album with count 1; later images
					// overwrite the cover path and add one, so the cover ends as the bucket's
					// highest-_ID image. Example: ids 4, 9, 12 give count 3 with the cover of 12.
					if (resource == null) {
						ResourceItem item = new ResourceItem(idLb, dislayName,
								pathFirst, 1);
						albums.add(item);
					} else {
						resource.setPhoto(pathFirst);
						resource.setCount(resource.getCount() + 1);
					}

					// The same path is passed twice to the FolderItem constructor.
					photos.add(new FolderItem(idFirst, pathFirst, idLb, pathFirst));					
				}
			}
			c.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Puts the highest _ID first in every grid and album filter.
		Collections.reverse(photos);
		
		// Power-of-two sampling and RGB_565 cut bitmap memory; resetting the view before loading
		// clears recycled grid cells.
		imageOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
	            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
	            .showImageOnLoading(DrawableIds.imageLoading)
	            .showImageForEmptyUri(DrawableIds.imageError)
	            .showImageOnFail(DrawableIds.imageError)
	            .bitmapConfig(Bitmap.Config.RGB_565)
	            .build();
		
		mainFlipper = new FlipperAnimator(this, ViewIds.mainFlipper, 0);
		viewFlipper = (ViewFlipper) findViewById(ViewIds.viewFlipper);
		backButton = (Button) findViewById(ViewIds.backButton);
		photoGrid = (GridView) findViewById(ViewIds.photoGrid);
		titleText = (TextView) findViewById(ViewIds.titleText);
		previewContainer = (LinearLayout) findViewById(ViewIds.previewContainer);
		headerText = (TextView) findViewById(ViewIds.headerText);
		// Header priority: caller text, then the formatted limit, and nothing is set when the
		// limit is unlimited.
		if(limitText!=null){
			headerText.setText(limitText);
		}else if(maxSelect != unlimitedCount){
			String msg = String.format(getResources().getString(StringIds.selectLimitFormat), maxSelect + "");
			headerText.setText(msg);
		}
		
		// Created on the main thread, so runnables posted to it run there.
		handler = new Handler();
			
		// Must exist before showAllPhotos or showAlbums below, which fill it through addAll.
		if(photoAdapter == null) {
			photoAdapter = new PhotoAdapter(getApplicationContext());
			photoGrid.setAdapter(photoAdapter);
		}
		
		if(photoChoiceMode) {
			showAllPhotos();
		} else {
			if(slideshowTask != null) {
				slideshowTask.cancel(true);
			}
			
			showAlbums();
		}
		
		// Each flip switches the view and saves the new mode for the next launch.
		modeToggle.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked) {
					showAllPhotos();
				} else {
					if(slideshowTask != null) {
						slideshowTask.cancel(true);
					}
					showAlbums();
				}
				
				photoChoiceMode = isChecked;
				Preferences pre = new Preferences(getBaseContext());
				pre.set(modeKey, isChecked);
			}
		});
		
		//picking photo
		photoGrid.setOnItemClickListener(singlePickListener);
		
		// The action is compared case-insensitively; any other non-null action keeps the
		// single-pick listener and leaves the adapter and flipper view as they are.
		if(action.equalsIgnoreCase("taurus.ACTION_MULTIPLE_PICK")) {
			mainFlipper.getVfMainView().setVisibility(View.VISIBLE);
			photoGrid.setOnItemClickListener(multiPickListener);
			photoAdapter.setMultiplePick(true);
		} else if(action.equalsIgnoreCase("taurus.ACTION_PICK")) {
			mainFlipper.getVfMainView().setVisibility(View.GONE);
			photoGrid.setOnItemClickListener(singlePickListener);
			photoAdapter.setMultiplePick(false);
		}
		
		emptyText = (TextView) findViewById(ViewIds.emptyText);
		
		nextButton = (Button) findViewById(ViewIds.nextButton);
		nextButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Paths follow selectedPhotos order, i.e. the order in which they were tapped.
				String[] all_path = new String[selectedPhotos.size()];
				
		        for (int i = 0; i < all_path.length; i++) {
		        	all_path[i] = selectedPhotos.get(i).getSdcardPath();
				}
		        
		        Intent data = new Intent().putExtra("all_path", all_path);
		        setResult(RESULT_OK, data);
		        finish();
			}
		});
		
		// The album grid is bound here and again by showAlbums with the same click behaviour.
		final GridView gridView = (GridView) findViewById(ViewIds.albumGrid);

		if (albumAdapter == null) {
			albumAdapter = new AlbumAdapter(this);
		}

		gridView.setAdapter(albumAdapter);
		
		gridView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				backButton.setVisibility(View.VISIBLE);
				// Position indexes albums directly, because AlbumAdapter.getItem returns null.
				final ResourceItem resource = albums.get(position);
				titleText.setText(resource.getName());
				
				final ArrayList<FolderItem> folderItems = new ArrayList<FolderItem>();
				
				// Filtering keeps the order of photos, so an album also lists its highest _ID
				// first.
				for (FolderItem folderItem : photos) {
					if (folderItem.getIdFolder().equals(resource.getId())) {
						folderItems.add(folderItem);
					}
				}
				
				// The thread only posts to handler, so addAll and every view change run on the
				// main thread.
				Thread thread = new Thread() {
					public void run() {
						Looper.prepare();
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								photoAdapter.addAll(folderItems);
								
								if(photoAdapter.isEmpty()) {
									emptyText.setVisibility(View.VISIBLE);
								} else {
									emptyText.setVisibility(View.GONE);								
								}
								
								// Child 1 is the photo grid page and child 0 the album grid, as in
								// showAllPhotos and showAlbums.
								viewFlipper.setDisplayedChild(1);
							}
						});
						Looper.myLooper().quit();
					};
				};
				
				thread.start();
			}
		});
		
		backButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				handleBack();
			}
		});
		
		// Shows the empty message when the media query found no album.
		if(albumAdapter.isEmpty()) {
			emptyText.setVisibility(View.VISIBLE);
		} else {
			emptyText.setVisibility(View.GONE);
		}
		
		MobileCoreHelper.showTickee(this, false);
	}
	
	@Override
	protected void onDestroy() {
		// Stops the slideshow before its views are torn down.
		if(slideshowTask != null) {
			slideshowTask.cancel(true);
		}

		ImageLoader.getInstance().clearMemoryCache();
		releaseViews(findViewById(ViewIds.rootLayout));

		System.gc();

		MobileCore.hideStickee();

		super.onDestroy();
	}
	
	/**
	 * Walks the tree depth-first, detaching background drawable callbacks and emptying each
	 * ViewGroup; AdapterViews are not emptied because they do not support removeAllViews.
	 */
	private void releaseViews(View v){
		
        if(v.getBackground() != null){
            v.getBackground().setCallback(null);
        }
        if(v instanceof ViewGroup && !(v instanceof AdapterView)){
            // Children are released before removeAllViews so the loop still reaches them.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++){
                releaseViews(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }
    }
	
	/**
	 * Inflates a thumbnail with a close button into the preview strip and stores it on the item,
	 * so a later deselect in the grid can remove that exact view; itemView may be null.
	 */
	public void addPreview(final View itemView, final FolderItem item, final int position){
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View previewView = inflater.inflate(LayoutIds.previewItem, null);
		final ImageView thumbImage = (ImageView) previewView.findViewById(ViewIds.thumbImage);
		Button closeButton = (Button) previewView.findViewById(ViewIds.closeButton);
		
		//display thumbnail
		ImageLoader.getInstance().displayImage(
				"file://" + item.getSdcardPath(),
				thumbImage, imageOptions, new SimpleImageLoadingListener() {

					public void onLoadingStarted(String imageUri, View view) {
						// Shows a preview placeholder until the bitmap arrives, which then fades
						// in over 300 ms.
						thumbImage.setImageResource(DrawableIds.previewLoading);
						super.onLoadingStarted(imageUri, view);
					}

					public void onLoadingComplete(String imageUri,
							View view, Bitmap loadedImage) {
						FadeInBitmapDisplayer.animate(thumbImage, 300);
					}
				});
		
		closeButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing undoes the whole selection: strip view, list entry, item flag and stored
				// preview.
				previewContainer.removeView(previewView);
				selectedPhotos.remove(item);

				item.setSeleted(false);
				item.setvPreview(null);

				// The grid cell is updated only while the photo grid page is showing.
				if (viewFlipper.getDisplayedChild() != 0) {
					photoAdapter.changeSelection(itemView, position, false);
				}

				// without an item view, refresh the whole grid
				if (itemView == null) {
					photoAdapter.notifyDataSetChanged();
				}

				updateCountPreview();

				// Removing the last selection returns mainFlipper to child 0, as multiPickListener
				// does.
				if (selectedPhotos.size() == 0) {
					if (mainFlipper.getDisplayChild() != 0) {
						mainFlipper.nextView(0);
					}
				}
			}
		});
		
		item.setvPreview(previewView);
		previewContainer.addView(previewView);
		
		// Delayed by 100 ms so the scroll happens after the new preview has been laid out, keeping
		// the newest thumbnail in view.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				HorizontalScrollView scroll = (HorizontalScrollView) findViewById(ViewIds.previewScroll);
				scroll.fullScroll(View.FOCUS_RIGHT);
			}
		}, 100);
	}
	
	/**
	 * Example: 2 selected with maxSelect 5 gives "NEXT\n[2/5]"; the unlimited count shows plain
	 * "NEXT".
	 */
	public void updateCountPreview(){
		if(maxSelect != unlimitedCount){
			nextButton.setText("NEXT\n["+selectedPhotos.size()+"/"+maxSelect+"]");
		}else{
			nextButton.setText("NEXT");
		}
	}

	OnItemClickListener multiPickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A null result means the tap changed no item, and nothing else is updated.
			FolderItem item = photoAdapter.changeSelection(view, position);

			if (null != item) {
				if (item.isSeleted()) {
					// Example: with maxSelect 3 and three selected, a fourth tap is reverted by
					// changeSelection with false, and no preview is added.
					if (selectedPhotos.size() < maxSelect) {
						selectedPhotos.add(item);
						MultiChoiceActivity.this.addPreview(view, item, position);

						// The first selection flips mainFlipper to child 1.
						if(mainFlipper.getDisplayChild() == 0) {
							mainFlipper.previousView(1);
						}
					} else {
						photoAdapter.changeSelection(view, position, false);
					}
				} else {
					// Deselecting from the grid removes the preview that addPreview stored on the
					// item.
					previewContainer.removeView(item.getvPreview());
					
					selectedPhotos.remove(item);
					item.setSeleted(false);
					item.setvPreview(null);

					if(selectedPhotos.size() == 0) {
						if(mainFlipper.getDisplayChild() != 0) {
							mainFlipper.nextView(0);
						}
					}
				}
				
				updateCountPreview();
			}
		}
	};
	
	/**
	 * Single-pick returns the tapped path at once without using selectedPhotos.
	 */
	OnItemClickListener singlePickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			FolderItem item = photoAdapter.getItem(position);
			String path = item.getSdcardPath();
			Intent data = new Intent().putExtra("single_path", path);
			setResult(RESULT_OK, data);
			finish();
		}
	};
	
	/**
	 * Publishes a tick every 6 seconds, up to 100 times; each tick loads a random photo into
	 * imageA or imageB and advances flipperHelper once loaded; flipper, flipperHelper, both images
	 * and activity must be set before execute.
	 */
	final class SlideshowTask extends AsyncTask<Integer, Integer, Integer> {
		
		ViewFlipper flipper;
		FlipperAnimator flipperHelper;
		ImageView imageA, imageB;
		MultiChoiceActivity activity;
		
		@Override
		protected void onPreExecute() {
			if(flipper.getVisibility() != View.VISIBLE) {
				flipper.setVisibility(View.VISIBLE);
			}
		}
		
		@Override
		protected Integer doInBackground(Integer... params) {
			for (int i = 1; i <= 100; i++) {
				try {
					publishProgress(i);
					// cancel(true) interrupts the sleep, and the catch ends the loop.
					Thread.sleep(6000);
				} catch (InterruptedException e) {
					break;
				}
			}
			
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			if(flipper.getVisibility() != View.VISIBLE) {
				flipper.setVisibility(View.VISIBLE);
			}
			
			int index = 0;
			  
			try {
				// nextInt throws on an empty list; the catch leaves index 0, and the size check
				// below then skips loading.
				index = new Random().nextInt(activity.photos.size());				  
			} catch (Exception e) {}

			if(activity.photos != null && activity.photos.size() > 0) {
				// Even ticks load into imageA and odd ticks into imageB. Example: tick 4 fills
				// imageA and tick 5 fills imageB, so the two views alternate.
				if(values[0] % 2 == 0) {
					activity.currentPhoto = activity.photos.get(index);
					ImageLoader.getInstance().displayImage(
							"file://" + activity.currentPhoto.getSdcardPath(),
							imageA, activity.imageOptions, new SimpleImageLoadingListener() {

								public void onLoadingStarted(
										String imageUri, View view) {
									super.onLoadingStarted(imageUri, view);
								}

								public void onLoadingComplete(
										String imageUri, View view,
										Bitmap loadedImage) {
									flipperHelper.nextView(-1);
								}
							});
				} else {
					activity.currentPhoto = activity.photos.get(index);
					ImageLoader.getInstance().displayImage(
							"file://" + activity.currentPhoto.getSdcardPath(),
							imageB, activity.imageOptions, new SimpleImageLoadingListener() {

								public void onLoadingStarted(
										String imageUri, View view) {
									super.onLoadingStarted(imageUri, view);
								}

								public void onLoadingComplete(
										String imageUri, View view,
										Bitmap loadedImage) {
									flipperHelper.nextView(-1);
								}
							});
				}
			}
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			
		}
	}
	
	/**
	 * Shows one cell per album with cover, bucket name and image count, reading albums directly.
	 */
	public final class AlbumAdapter extends BaseAdapter {
	
		private LayoutInflater inflater = null;
		/**
		 * One holder field is reassigned on every getView call rather than kept per cell.
		 */
		private ViewHolder holder;
		
		final class ViewHolder {
			ImageView thumb;
			TextView nameText;
			TextView countText;
		}
		
		
		public AlbumAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return albums.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView == null) {
				convertView = inflater.inflate(LayoutIds.albumItem, null);
				holder = new ViewHolder();
				holder.thumb = (ImageView) convertView.findViewById(ViewIds.thumbImage);
				holder.nameText = (TextView) convertView.findViewById(ViewIds.nameText);
				holder.countText = (TextView) convertView.findViewById(ViewIds.countText);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			ResourceItem model = albums.get(position);
			holder.nameText.setText(model.getName());
			// Example: an album of 7 images shows "[7]".
			holder.countText.setText("[" + model.getCount() + "]");
		
			ImageLoader.getInstance().displayImage(
					"file://" + model.getPhoto(),
					holder.thumb, imageOptions, new SimpleImageLoadingListener() {

						public void onLoadingStarted(String imageUri, View view) {
							view.setBackgroundResource(DrawableIds.thumbLoadingBackground);
							super.onLoadingStarted(imageUri, view);
						}

						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// A URL's first successful load fades in over 700 ms and later loads
							// over 200 ms, tracked in loadedUrls.
							view.setBackgroundResource(DrawableIds.imageLoading);							
							if (loadedImage != null) {
								boolean firstDisplay = !loadedUrls
										.contains(imageUri);
								if (firstDisplay) {
									FadeInBitmapDisplayer.animate(view,
											700);
									loadedUrls.add(imageUri);
								}else{
									FadeInBitmapDisplayer.animate(view,
											200);
								}
							}
							super.onLoadingComplete(imageUri, view, loadedImage);
						}
					});
			
			return convertView;
		}
	}
	
	/**
	 * Synchronized list of cover URIs already shown once; contains scans it linearly.
	 */
	final List<String> loadedUrls = Collections
			.synchronizedList(new LinkedList<String>());
	
	/**
	 * Fills the photo grid with every image and shows the grid page.
	 */
	final void showAllPhotos() {
		titleText.setText("");
		viewFlipper.setDisplayedChild(1);
		photoAdapter.addAll(photos);
	}
	
	/**
	 * Shows the album grid and rebinds its adapter and click handler, which filter photos by
	 * bucket id as in onCreate.
	 */
	final void showAlbums() {
		titleText.setText("");
		viewFlipper.setDisplayedChild(0);

		final GridView gridView = (GridView) findViewById(ViewIds.albumGrid);

		if (albumAdapter == null) {
			albumAdapter = new AlbumAdapter(this);
		}

		gridView.setAdapter(albumAdapter);
		
		gridView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				backButton.setVisibility(View.VISIBLE);
				final ResourceItem resource = albums.get(position);
				titleText.setText(resource.getName());
				
				final ArrayList<FolderItem> folderItems = new ArrayList<FolderItem>();
				
				for (FolderItem folderItem : photos) {
					if (folderItem.getIdFolder().equals(resource.getId())) {
						folderItems.add(folderItem);
					}
				}
				
				Thread thread = new Thread() {
					public void run() {
						Looper.prepare();
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								photoAdapter.addAll(folderItems);
								if(photoAdapter.isEmpty()) {
									emptyText.setVisibility(View.VISIBLE);
								} else {
									emptyText.setVisibility(View.GONE);								
								}
								
								viewFlipper.setDisplayedChild(1);
							}
						});
						Looper.myLooper().quit();
					};
				};
				
				thread.start();
			}
		});
	}
	
	/**
	 * In album mode with an album open, returns to the album grid; in any other state, finishes
	 * with no result set.
	 */
	final void handleBack() {
		titleText.setText("");
		backButton.setVisibility(View.GONE);
		if(!photoChoiceMode && viewFlipper.getDisplayedChild() != 0) {
			viewFlipper.setDisplayedChild(0);
		} else {
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through handleBack and the menu key is swallowed, both reporting the key as
		// handled.
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			handleBack();
		} else if(keyCode == KeyEvent.KEYCODE_MENU) {
			// menu key is consumed
		} else {
			return super.onKeyDown(keyCode, event);
		}
		
		return true;
	}
}
