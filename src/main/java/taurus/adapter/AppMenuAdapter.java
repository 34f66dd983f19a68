/*
 * Builds each row of a menu list from a list of ResourceEntry items, picking the row layout by the
 * entry's id. The three TYPE_ constants select a section header, a horizontal strip of catalog
 * apps, or a promotional banner, and any other id gives an ordinary icon-and-label menu item. The
 * strip and banner rows read the shared catalog through AppCenterManager.getMenuAppCenter, which
 * can download it the first time, and keep the lists they get in adapter fields so later binds
 * reuse them. Images load asynchronously through Universal Image Loader, and taps launch the
 * promoted app through AppLauncher or open MaketActivity.
 */
package taurus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Random;

import taurus.activity.MaketActivity;
import taurus.appcenter.AppCenterManager;
import taurus.appcenter.AppLauncher;
import taurus.customview.ScaleImageView;
import taurus.model.AdItem;
import taurus.model.AppInfo;
import taurus.model.AppManager;
import taurus.model.ResourceEntry;
import taurus.resources.AppResources;

public final class AppMenuAdapter extends BaseAdapter {

    /**
     * Compared against ResourceEntry.getId() in getView to pick a special row; any other id
     * becomes a normal menu item. These fields are public and not final, so reassigning one
     * changes which entries match.
     */
    public static int TYPE_HEADER = -1;
    public static int TYPE_APP_CENTER = -2;
    public static int TYPE_BANNER = -3;
	Activity activity;
	private List<ResourceEntry> items;
	/**
	 * Catalog apps for the strip row, loaded on first bind and fetched again only while this is
	 * null or empty.
	 */
	private List<AppInfo> menuApps;
	/**
	 * Banner ads for the banner row, cached the same way as menuApps.
	 */
	private List<AdItem> banners;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public AppMenuAdapter(Activity activity, List<ResourceEntry> items) {
		this.activity = activity;
		this.items = items;
		imageLoader = ImageLoader.getInstance();
		// Images are cached in memory and on disk, so rebinding a row shows them again without
		// another download.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
	}

	@Override
	public int getCount() {
		return items.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not used, so every call inflates a new layout and rebuilds its children.
		ResourceEntry res = items.get(position);

        View view;
		if (res.getId() == TYPE_HEADER) {
            view = LayoutInflater.from(activity).inflate(
                    AppResources.LayoutIds.viewHeader, null);
			TextView name = (TextView) view.findViewById(AppResources.ViewIds.nameHeader);
			name.setText(res.getNameRes());
		} else if (res.getId() == TYPE_APP_CENTER) {
            view = LayoutInflater.from(activity).inflate(
                    AppResources.LayoutIds.viewAppCenter, null);
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Goes through the static cache in AppCenterManager, so a download happens only while
			// that cache is still empty; a null result leaves the strip with just the more-apps
			// tile.
			AppManager appManager = new AppCenterManager().getMenuAppCenter(activity);
			LinearLayout layAppCenterApp = (LinearLayout) view
					.findViewById(AppResources.ViewIds.layoutAppEditorParent);
			

			if (appManager != null ) {
				// A list that already has entries is kept; an empty one is requested again on the
				// next bind.
				if (menuApps== null || menuApps.size()==0) {						
					menuApps = appManager.getListMenuApp(activity);				
				}
			}

			layAppCenterApp.removeAllViews();
			if (menuApps!= null) {				
				for (final AppInfo appInfo : menuApps) {
					// Entries whose icon is "no", empty, or equal to the value of
					// AppCenterManager.baseUrl get no tile.
					if (appInfo.getIcon().equals("no")	|| appInfo.getIcon().equals("")
							|| appInfo.getIcon().equals("http://appcenter.example/"))
						continue;
                    View viewApp = inflater.inflate(AppResources.LayoutIds.viewCustomAppCenter, null);
					ImageView imageView = (ImageView) viewApp
							.findViewById(AppResources.ViewIds.imageAppCenterParent);
					View viewInstalled = viewApp
							.findViewById(AppResources.ViewIds.imageInstalledApp);
					imageLoader.displayImage(appInfo.getIcon(), imageView,
							displayOptions, null);
					imageView.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							v.startAnimation(AnimationUtils.loadAnimation(activity, AppResources.AnimIds.animSimple));
							// Passes the package name with an empty package id, whereas the banner
							// click passes both.
							new AppLauncher(activity).goTOApp(appInfo.getPackageName(), "");
						}
					});
					
					
					// The installed badge is shown only when appInfo.isInstall() is true and
					// removed from layout otherwise.
					if (appInfo.isInstall()) {
						viewInstalled.setVisibility(View.VISIBLE);
					} else {
						viewInstalled.setVisibility(View.GONE);
					}
					layAppCenterApp.addView(viewApp);
				}
			}
			
			// This tile is appended after the app tiles even when menuApps is null, so the strip
			// always has at least this one entry.
			View viewAdd = inflater.inflate(AppResources.LayoutIds.viewCustomAppCenter, null);
			ImageView imageView =  (ImageView)viewAdd.findViewById(AppResources.ViewIds.imageAppCenterParent);
			imageView.setImageResource(AppResources.DrawableIds.iconMoreApp);
			imageView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					v.startAnimation(AnimationUtils.loadAnimation(activity, AppResources.AnimIds.animSimple));
					activity.startActivity(new Intent(activity, MaketActivity.class));
				}
			});
			layAppCenterApp.addView(viewAdd);
		} else if (res.getId() == TYPE_BANNER) {
            view = LayoutInflater.from(activity).inflate(
                    AppResources.LayoutIds.viewBanner, null);
			ScaleImageView img = (ScaleImageView) view.findViewById(AppResources.ViewIds.imageBanner);
			// Banners are loaded lazily the same way as the strip apps; if the catalog is
			// unavailable the banner image stays empty and has no click handler.
			if (banners == null || banners.size()==0) {
				AppManager bannerManager = new AppCenterManager().getMenuAppCenter(activity);
				if (bannerManager != null) {
					banners = bannerManager.getListBigBanner(activity);
				}
			}
			if (banners!= null && banners.size()!=0) {
				// A random banner is chosen on every bind, so a row that is rebound can show a
				// different ad; with one banner nextInt(1) always returns 0.
				final AdItem banner = banners.get(new Random().nextInt(banners.size()));
				imageLoader.displayImage(banner.getBannerUrlBig(), img, displayOptions, null);
				
				img.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						v.startAnimation(AnimationUtils.loadAnimation(activity, AppResources.AnimIds.animSimple));
						new AppLauncher(activity).goTOApp(banner.getPackageName(), banner.getPackageId());
					}
				});
				
			}
		} else {
            view = LayoutInflater.from(activity).inflate(
                    AppResources.LayoutIds.viewItemMenu, null);
			ImageView img = (ImageView) view.findViewById(AppResources.ViewIds.imageItemMenu);
			TextView name = (TextView) view.findViewById(AppResources.ViewIds.nameItemMenu);

			// A non-empty remote icon URL wins; otherwise the drawable id is applied as the view's
			// background rather than its image source.
			if (res.getIconUrl() != null && !res.getIconUrl().equals("")) {
				imageLoader.displayImage(res.getIconUrl(), img, displayOptions,
						null);
			} else {
				img.setBackgroundResource(res.getIconRes());
			}
            // A non-empty name string takes precedence over the string resource id.
            if (res.getNameString()!= null&& !res.getNameString().equals("")) {
                name.setText(res.getNameString());
            } else
			name.setText(res.getNameRes());
		}

		return view;
	}

}
