/*
 * Shows the pictures of one folder in a grid, lets the user select and delete some of them, and
 * moves all of them into another folder. The folder path is shared by every part. It comes from
 * the stored preference, or else the intent extra, or else a default, and picture file names are
 * appended to it directly. Each resume rescans the folder on a background thread and refills the
 * shared name list on the main thread, where it is sorted newest first and the adapter is created
 * or notified. A long press toggles selection mode, which shows the check boxes and the delete
 * button. Picking a destination runs MoveFilesTask, which switches the gallery to that folder
 * unless every file failed.
 */
package at.software.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import at.software.settings.SettingsManager;
import at.software.resources.ids.AppResourceIds.DrawableR;
import at.software.resources.ids.AppResourceIds.IdR;
import at.software.resources.ids.AppResourceIds.LayoutR;
import at.software.resources.ids.AppResourceIds.StringR;
import taurus.advertiser.IconBanner;
import taurus.advertiser.MobileCoreHelper;
import taurus.dialog.LoadingDialog;
import taurus.dialog.MessageDialog;
import taurus.file.FileUtils;
import taurus.file.chooser.FileDialog;
import taurus.preference.Preferences;
import taurus.util.DisplayHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class GalleryActivity extends Activity implements View.OnClickListener {
	/**
	 * Holds bare file names, not full paths. The adapter, the comparator and the detail screen all
	 * read this one list object, so it is only cleared and refilled, never replaced.
	 */
	private ArrayList<String> picturePaths = new ArrayList<String>();
	private PictureAdapter pictureAdapter;
	private GridView gridView;
	private ImageView emptyView;
	
	private DisplayImageOptions imageOptions;
	
	private Button deleteButton;
	/**
	 * Used as a prefix with no separator added, so it must end with "/" for loading, deleting and
	 * moving to find the files.
	 */
	private String picturePath;
	/**
	 * Decides whether grid cells show check boxes. It is toggled by a long press, reset by the
	 * back key, and reset when a delete finishes.
	 */
	private boolean selectionMode = false;
	/**
	 * Names ticked for deletion. Every add is guarded by a contains check, so a name appears at
	 * most once.
	 */
	private List<String> selectedPictures = new ArrayList<String>();
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new SettingsManager(this).onLoad(this);
		setContentView(LayoutR.activity_gallery);
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			picturePath = bundle.getString("KEY_PATCH_PICTURE");
		} else {
			picturePath = Environment.getExternalStorageDirectory().toString() + "/Picture/Photo Frame/";
		}
		Preferences preferences = new Preferences(getBaseContext());
		// A stored value wins over both the intent extra and the default; those two only act as
		// the fallback when nothing is stored yet.
		picturePath = preferences.getString("KEY_PATH_GALLAEY", picturePath);
		((Button)findViewById(IdR.path_button)).setText(picturePath);
		
		// Subsampling by powers of two and RGB_565 keep grid bitmaps small. Loading and error
		// drawables fill cells until a decode succeeds.
		imageOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(DrawableR.image_loading)
				.showImageForEmptyUri(DrawableR.image_error)
				.showImageOnFail(DrawableR.image_error)
				.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		
		deleteButton = (Button) findViewById(IdR.delete_button);
		deleteButton.setOnClickListener(this);
		
		gridView = (GridView) findViewById(IdR.grid_view);
		
		emptyView = (ImageView) findViewById(IdR.image_view);
	}
	@Override
	protected void onResume() {
		IconBanner.show(this, IdR.ad_layout, IconBanner.MODE_TWO, true, GalleryActivity.class.getCanonicalName());
		MobileCoreHelper.showTickee(this, false);
		
		// The folder is rescanned on every resume, so changes made while another screen was on top
		// show up here.
		loadPictures();
		super.onResume();
	};
	
	@Override
	protected void onDestroy() {
		// The image memory cache and the root layout's drawables are released before the activity
		// goes away.
		ImageLoader.getInstance().clearMemoryCache();
		DisplayHelper.unbindDrawables(findViewById(IdR.root_layout));
		System.gc();
		super.onDestroy();
	}
	
	public void onChangePathClick(View v) {
		// Opens the folder chooser at external storage with directories only. Request code 1 is
		// matched in onActivityResult.
		Intent intent = new Intent(this, FileDialog.class);
		intent.putExtra("START_PATH", Environment.getExternalStorageDirectory().toString());
		
		//can user select directories or not
		intent.putExtra("CAN_SELECT_DIR", true);
		intent.putExtra("CAN_SELECT_FILE", false);
		intent.putExtra("SELECTION_MODE", 0);
		intent.putExtra("TITLE STR", "");
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK
				&& requestCode == 1) {
			// The trailing "/" lets moved names be appended directly, as picturePath requires.
			String destPath = data.getStringExtra("RESULT_PATH") + "/";
			// The argument is not read by doInBackground.
			new MoveFilesTask(destPath).execute(0);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void loadPictures() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (this) {
					// The scan fills its own list; the adapter's list is refilled on the main thread.
					final ArrayList<String> names = new ArrayList<String>();
					try {
						File path = new File(picturePath);
						// Creates only the last folder level if it is missing. If creation fails,
						// listFiles returns null and the catch below applies.
						path.mkdir();
						File[] pictureFileList = path.listFiles();
						int i = 0;
						for (i = 0; i < pictureFileList.length; i++) {
							String fname = pictureFileList[i].getName();
							// Matches an extension anywhere in the name and case-sensitively:
							// "a.jpg.txt" is listed, "A.JPG" is not.
							if (fname.contains(".jpg") || fname.contains(".jpeg")
									|| fname.contains(".png") || fname.contains(".bmp")) {
								names.add(fname);
							}
						}
					} catch (NullPointerException ex) {
						// listFiles returns null when the folder is missing or unreadable. The
						// empty list then tells the UI step to show the empty view.
					}
					
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// The list is refilled here rather than on the scan thread, because
							// the adapter reads it on the main thread.
							picturePaths.clear();
							picturePaths.addAll(names);
							
							if(gridView == null){
								gridView = (GridView) findViewById(IdR.grid_view);
							}
							
							if (picturePaths == null || picturePaths.size() <= 0) {
								if(emptyView != null && emptyView.getVisibility() != View.VISIBLE) {
									emptyView.setVisibility(View.VISIBLE);
								}
								// INVISIBLE hides the grid but keeps its layout space.
								gridView.setVisibility(View.INVISIBLE);
							} else {
								Collections.sort(picturePaths, new ModifiedDateComparator());
								gridView.setVisibility(View.VISIBLE);
								// The adapter is created only on the first non-empty result. Later
								// scans just notify it, since it reads picturePaths directly.
								if(gridView.getAdapter() == null) {
									pictureAdapter = new PictureAdapter(GalleryActivity.this);
									gridView.setAdapter(pictureAdapter);
								}
								else {
									pictureAdapter.notifyDataSetChanged();
								}
								
								if(emptyView != null && emptyView.getVisibility() != View.GONE) {
									emptyView.setVisibility(View.GONE);
								}
							}
							
						}
					});
					
				}
				
			}
		});
		thread.start();
	}
	
	@Override
	public void onClick(View view) {
		if (view.equals(deleteButton)) {
			if (selectedPictures != null && selectedPictures.size() > 0) {
				// The thread works on a copy, as check boxes still change the selection meanwhile.
				final List<String> deletedPictures = new ArrayList<String>(selectedPictures);
				Thread thread = new Thread(new Runnable() {
					@Override
					public void run() {
						synchronized (this) {
							// Each file is deleted, then rescanned so the media index forgets it;
							// the names leave the adapter's list on the main thread.
							for (String pictureName : deletedPictures) {
								// Each file is deleted and then rescanned so the media index drops
								// it.
								FileUtils.deleteFile(picturePath + pictureName);
								FileUtils.scanFile(GalleryActivity.this, picturePath + pictureName);
							}
							runOnUiThread(new Runnable() {
								public void run() {
									picturePaths.removeAll(deletedPictures);
									if (selectionMode) {
										// Leaving selection mode hides the delete button and
										// redraws the grid without check boxes.
										deleteButton.setVisibility(View.GONE);
										selectionMode = false;
										if (pictureAdapter != null) {
											pictureAdapter.notifyDataSetChanged();
										}
									}
								}
							});
						}
					}
				});
				thread.start();
			}
		}
		
	}

	public void onBackClick(View view) {
		finish();
	}
	 
	/** Sorts picture names by file modification date, newest first. */
	public final class ModifiedDateComparator implements Comparator<String>{
		/**
		 * Orders names by the lastModified time of the file in the current folder. For a.jpg at
		 * time 100 and b.jpg at time 200, date2.compareTo(date1) is positive, so b.jpg comes
		 * first. Missing files report 0 and sort last, and an exception counts the pair as equal.
		 */
		public int compare(String file1, String file2) {
			int res = 0;
			file1 = picturePath + "/" + file1;
			file2 = picturePath + "/" + file2;
			if (file1 != null && file2 != null && !file1.equals("") && !file2.equals(""))
			try {
				Date date1 = new Date(new File(file1).lastModified());

				Date date2 = new Date(new File(file2).lastModified());
				res = date2.compareTo(date1);
			} catch (Exception e) {
			}
			return res;
		}
	}

	/**
	 * Reads picturePaths by position. getItem returns null, so callers use positions or the list
	 * itself.
	 */
	public final class PictureAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		
		
		public PictureAdapter(Context context) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		
		@Override
		public int getCount() {
			return picturePaths.size();
		}
		
		@Override
		public Object getItem(int position) {
			return null;
		}
		
		@Override
		public long getItemId(int position) {
			return position;
		}
		
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			final ViewHolder holder;
			// Rows are inflated only when there is no recycled view. The holder then saves the
			// repeated findViewById lookups on later binds.
			if (convertView == null) {
				
				view = inflater.inflate(LayoutR.gallery_item, null);
				holder = new ViewHolder();
				holder.imageView = (ImageView) view.findViewById(IdR.image_view);
				holder.progressBar = (ProgressBar) view.findViewById(IdR.progress_bar);
				holder.checkBox = (CheckBox) view.findViewById(IdR.check_box);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			final String pictureName = picturePaths.get(position);
			final String picturePathname = picturePath + pictureName;
			
			ImageLoader.getInstance().displayImage("file://"+picturePathname, holder.imageView, imageOptions, imageLoadListener);
			
			// The listener is replaced on every bind, so a recycled check box reports the name of
			// its current row. It must be set before setChecked below, or the old row's name would
			// be toggled.
			holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						if (!selectedPictures.contains(pictureName)) {
							selectedPictures.add(pictureName);
						}
					} else {
						if (selectedPictures.contains(pictureName)) {
							selectedPictures.remove(pictureName);
						}
					}
				}
			});
			
			holder.imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The detail screen gets the whole name list, the folder and the tapped
					// position.
					Intent intent = new Intent(GalleryActivity.this, GalleryActivity2.class);
					intent.putStringArrayListExtra("listItem", picturePaths);
					intent.putExtra("KEY_PATCH_PICTURE", picturePath);
					intent.putExtra("index", position);
					startActivity(intent);
				}
			});
			
			holder.imageView.setOnLongClickListener(new ImageView.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// Each long press flips the mode. The pressed picture is added to the
					// selection in both directions, so it is already ticked when the check boxes
					// appear.
					if (selectionMode == false) {
						deleteButton.setVisibility(View.VISIBLE);
						selectionMode = true;
					} else {
						deleteButton.setVisibility(View.GONE);
						selectionMode = false;
					};
					if (!selectedPictures.contains(pictureName))
						selectedPictures.add(pictureName);
					if (pictureAdapter != null) {
						pictureAdapter.notifyDataSetChanged();
					}
					// The long press is consumed, so the lift does not also click the cell.
					return true;
				}
			});
			
			if (selectionMode) {
				holder.checkBox.setVisibility(View.VISIBLE);
				// The box shows the saved selection. Because contains decides it, the listener
				// fires with no net change.
				holder.checkBox.setChecked(selectedPictures.contains(pictureName));
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
			
			// Each bind hides the progress bar.
			if(holder.progressBar.getVisibility() != View.GONE) {
				holder.progressBar.setVisibility(View.GONE);
			}
			
			return view;
		}

		
		final class ViewHolder {
			ImageView imageView;
			ProgressBar progressBar;
			CheckBox checkBox;
		}
		/**
		 * URIs already animated once. Later loads of the same image, such as from the memory cache
		 * while scrolling, appear without a fade.
		 */
		final List<String> loadedUrls = Collections.synchronizedList(new LinkedList<String>());
		SimpleImageLoadingListener imageLoadListener = new SimpleImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				super.onLoadingStarted(imageUri, view);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage != null) {
					boolean firstDisplay = !loadedUrls.contains(imageUri);
					if (firstDisplay) {
						// Fades the bitmap in over 300 milliseconds.
						FadeInBitmapDisplayer.animate(view, 300);
						loadedUrls.add(imageUri);
					}
				}
			}
		};
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first leaves selection mode and only a second press finishes. Returning true
			// stops the default back handling.
			if (selectionMode) {
				deleteButton.setVisibility(View.GONE);
				selectionMode = false;
				if (pictureAdapter != null) {
					pictureAdapter.notifyDataSetChanged();
				}
			} else {
				finish();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	/** Moves all pictures of the gallery folder into a new folder. */
	final class MoveFilesTask extends AsyncTask<Integer, Integer, Integer>  {
		LoadingDialog progressDialog;
		/**
		 * Ends with "/" as appended in onActivityResult, so names can be joined to it.
		 */
		String destinationPath;
		/** The pictures listed when the task is made; a rescan on resume refills picturePaths meanwhile. */
		final List<String> pictureNames = new ArrayList<String>(picturePaths);
		
		public MoveFilesTask(String destinationPath) {
			this.destinationPath = destinationPath;
			progressDialog = new LoadingDialog(GalleryActivity.this);
			progressDialog.setCancelable(false);
			progressDialog.setCanceledOnTouchOutside(false); 
			progressDialog.setText("0%");
		}
		
		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}
		/**
		 * Names whose move returned false, listed in the result message.
		 */
		List<FailedFile> failedFiles = new ArrayList<FailedFile>();
		@Override
		protected Integer doInBackground(Integer... params) {
			int index = 0;
			for (index = 0; index < pictureNames.size(); index++) {
				String pictureName = pictureNames.get(index);
				// The third argument passes the destination folder along with the full target
				// path.
				boolean isMoved = FileUtils.moveFile( picturePath + pictureName, destinationPath + pictureName, destinationPath);
				if(isMoved) {
					// Both paths are rescanned so the media index drops the old entry and adds the
					// new one.
					FileUtils.scanFile(GalleryActivity.this, picturePath + pictureName);
					FileUtils.scanFile(GalleryActivity.this, destinationPath + pictureName);
				} else {
					failedFiles.add(new FailedFile(pictureName, false));
				}
				
				// Progress uses the index before it is incremented. With 4 files it reports 0, 25,
				// 50 and 75, and onPostExecute shows 100%. An empty list skips the loop, so there
				// is no division by zero.
				publishProgress(Math.round(100.0F * index / pictureNames.size()));
			}
			// The result is not used by onPostExecute.
			return null;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
			progressDialog.setText("moving " + values[0] + "%");
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.setText("100%");
			progressDialog.dismiss();
			// If every file failed, the folder is left unchanged. An empty folder switches.
			if(!failedFiles.isEmpty() && pictureNames.size() == failedFiles.size()) {
				MessageDialog alertDialog = new MessageDialog(GalleryActivity.this, null);
				alertDialog.setIcon(DrawableR.icon_error);
				alertDialog.setTitle(StringR.move_fail_title);
				alertDialog.setContent(StringR.move_fail_content);
				alertDialog.show();
			} else {
				// Otherwise the gallery switches to the destination.
				picturePath = destinationPath;
				Preferences preferences = new Preferences(getBaseContext());
				preferences.set("KEY_PATH_GALLAEY", destinationPath);
				loadPictures();
				
				MessageDialog messageDialog = new MessageDialog(GalleryActivity.this, null);
				messageDialog.setIcon(DrawableR.icon_success);
				messageDialog.setTitle(StringR.move_done_title);
				((Button)findViewById(IdR.path_button)).setText(picturePath);
				String content_str = "";
				if(failedFiles.size() > 0) {
					// Partial failures list each failed name, left-aligned, in place of the
					// success text.
					content_str = failedFiles.size() + " file moving fail:\n\n";
					for (FailedFile failedFile : failedFiles) {
						content_str += "- " + failedFile.getName() +"\n";
					}
					messageDialog.setContentLeft(true);
				} else {
					content_str = getString(StringR.move_done_content);
				}
				messageDialog.setContentSTR(content_str);
				messageDialog.show();
			}
		}
		
		/**
		 * Only getName is read when the failure list is built; every instance is made with moved
		 * false.
		 */
		final class FailedFile {
			private String fileName;
			private boolean moved;
			public String getName() {
				return fileName;
			}
			public FailedFile(String fileName, boolean moved) {
				super();
				this.fileName = fileName;
				this.moved = moved;
			}
		}
	}
}
