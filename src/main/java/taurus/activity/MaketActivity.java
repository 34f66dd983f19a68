/*
 * Shows a grid of advertised apps from the app-center manager; tapping one either downloads an APK
 * or hands it to AppLauncher. onCreate shows a progress bar and starts a background thread that
 * calls getMenuAppCenter once. It then switches to the UI thread, calls getMenuAppCenter again,
 * keeps that result, fills apps, and wires AppAdapter and the click listener before hiding the
 * progress bar. The adapter reads the activity's apps list and imageOptions directly, so both are
 * set before setAdapter. onResume redraws the rows so the installed check in getView runs again.
 */
package taurus.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import taurus.appcenter.AppCenterManager;
import taurus.appcenter.AppLauncher;
import taurus.download.apk.DownloadLauncher;
import taurus.model.AdItem;
import taurus.model.AppManager;
import taurus.resources.AppResources.ColorIds;
import taurus.resources.AppResources.DrawableIds;
import taurus.resources.AppResources.LayoutIds;
import taurus.resources.AppResources.ViewIds;

public class MaketActivity extends Activity {
	private GridView gridView;
	private ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions imageOptions;
	private ProgressBar progressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_maket);
		progressBar = (ProgressBar) findViewById(ViewIds.progress_bar);
		progressBar.setVisibility(View.VISIBLE);
		// The result of the background getMenuAppCenter call is dropped; only the value returned
		// by the repeated call on the UI thread is stored in appCenter.
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The lock is the anonymous Runnable, a new object for each onCreate, so separate
				// threads do not wait on each other here.
				synchronized (this) {
					new AppCenterManager().getMenuAppCenter(MaketActivity.this);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							appCenter = new AppCenterManager().getMenuAppCenter(MaketActivity.this);
							imageOptions = new DisplayImageOptions.Builder().showImageOnLoading(DrawableIds.image_loading)
									.showImageForEmptyUri(DrawableIds.image_empty).showImageOnFail(DrawableIds.image_failed)
									.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
									.bitmapConfig(Bitmap.Config.RGB_565).build();
							if (appCenter != null) {
								apps = appCenter.getListAdsAppFull(MaketActivity.this);
							}

							gridView = (GridView) findViewById(ViewIds.grid_view);
							// A null or empty list leaves the grid with no adapter and no click
							// listener, but the progress bar is still hidden below.
							if (apps == null || apps.size() == 0) {
							} else {
								adapter = new AppAdapter(MaketActivity.this);
								gridView.setAdapter(adapter);
								gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
										AdItem app = apps.get(position);
										// A package id containing ".apk" is treated as a direct
										// download saved under the external storage's
										// Android/files/ folder, with this activity's class name
										// handed to DownloadLauncher; any other id opens through
										// goTOAppGP.
										if (app.getPackageId().contains(".apk")) {
											String path = Environment.getExternalStorageDirectory() + "/Android/files/";
											new DownloadLauncher().startDownload(MaketActivity.this,
													app.getPackageId(), path, MaketActivity.class.getCanonicalName());
										} else {
											new AppLauncher(MaketActivity.this).goTOAppGP(app.getPackageName(),
													app.getPackageId());
										}
									}
								});
							}
							progressBar.setVisibility(View.GONE);
						}
					});
				}
			}
		});
		thread.start();
	}

	private AppAdapter adapter;
	/**
	 * Package-private and shared by the adapter and the click listener; grid positions index
	 * straight into it.
	 */
	List<AdItem> apps;
	private AppManager appCenter;

	@Override
	protected void onResume() {
		// adapter is still null until the UI-thread runnable has run, and stays null when the list
		// was empty.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	public void onBackClick(View view) {
		finish();
	}

	/**
	 * Rows come from the outer activity's apps list, imageOptions and imageLoader, not from data
	 * handed to the adapter.
	 */
	public final class AppAdapter extends BaseAdapter {
		private LayoutInflater inflater = null;
		/**
		 * One holder field is reused by every getView call, so it only describes the row currently
		 * being built.
		 */
		private ViewHolder holder;


		public AppAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Gives apps.size() when the list has items, else 0; a null list therefore yields an
			// empty grid.
			return (apps != null && apps.size() != 0) ? apps.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			// getItem is never used for data; the click listener and getView read
			// apps.get(position) themselves.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				// Inflating with a null parent means the root layout params in the item layout are
				// not applied from a parent.
				convertView = inflater.inflate(LayoutIds.item_app, null);
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(ViewIds.icon);
				holder.frame = (ImageView) convertView.findViewById(ViewIds.frame);
				holder.nameView = (TextView) convertView.findViewById(ViewIds.name);
				holder.badge = convertView.findViewById(ViewIds.badge);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final AdItem app = apps.get(position);

			imageLoader.displayImage(app.getIconUrl(), holder.icon, imageOptions, null);
			holder.nameView.setText(app.getName1());
			boolean installed = AppLauncher.isInstalled(MaketActivity.this, app.getPackageName());
			// Rows are highlighted only for priority of at least 2 on an app that is not
			// installed, e.g. priority 3 not installed gives a visible badge, a fixed text color
			// and frame_highlight, while priority 3 installed gets the normal look. Both branches
			// set badge, text color and frame because recycled rows keep their last state.
			if (app.getPriority() >= 2 && !installed) {
				holder.badge.setVisibility(View.VISIBLE);
				holder.nameView.setTextColor(Color.parseColor("#3060b3"));
				holder.frame.setBackgroundResource(DrawableIds.frame_highlight);
			} else {
				holder.badge.setVisibility(View.INVISIBLE);
				holder.nameView.setTextColor(getResources().getColor(ColorIds.text_normal));
				holder.frame.setBackgroundResource(DrawableIds.frame_normal);
			}
			return convertView;
		}

		final class ViewHolder {
			ImageView icon, frame;
			TextView nameView;
			View badge;
		}
	}
}
