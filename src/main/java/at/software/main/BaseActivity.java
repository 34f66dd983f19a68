/*
 * Base activity that hosts a sliding side menu listing menuItems and dispatches taps on its rows.
 * onCreate applies the shared settings, puts the menu layout behind the content and binds a list
 * adapter built from menuItems. onResume applies the settings again and refreshes the adapter. A
 * tapped row's id picks the action: ids above 100 launch a matching entry from appItems, and
 * smaller ids open settings, dialogs, the tutorial, the app detail or fan page, or call the
 * gallery and wallpaper hooks.
 */
package at.software.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;

import at.software.dialog.TutorialDialog;
import at.software.resources.ids.AppResourceIds;
import at.software.settings.SettingsManager;

import java.util.ArrayList;
import java.util.List;

import taurus.adapter.AppMenuAdapter;
import taurus.appcenter.AppCenterManager;
import taurus.appcenter.AppLauncher;
import taurus.dialog.AboutDialog;
import taurus.dialog.NetworkCheckDialog;
import taurus.dialog.UpdateInfoDialog;
import taurus.facebook.FacebookExtras;
import taurus.menuapp.SlidingFragmentActivity;
import taurus.menufuntion.SlidingMenu;
import taurus.model.AdItem;
import taurus.model.ResourceEntry;
import taurus.preference.Preferences;

public class BaseActivity extends SlidingFragmentActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Shared by every instance of this class in the process; initSettingManager creates it once
	 * and reuses it after that.
	 */
	public static SettingsManager settingsManager;
	public List<ResourceEntry> menuItems = new ArrayList<ResourceEntry>();
	public List<AdItem> appItems = new ArrayList<AdItem>();
	public AppMenuAdapter adapter;

	/**
	 * Called when the activity is first created.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**
		 * Init Setting Manager
		 */
		initSettingManager(this);
		
		/**
		 * Create sliding
		 */
		setBehindContentView(AppResourceIds.LayoutR.sliding_menu);
		final SlidingMenu slidingMenu = getSlidingMenu();
		slidingMenu.setShadowWidthRes(AppResourceIds.DimenR.shadow_width);
		slidingMenu.setShadowDrawable(AppResourceIds.DrawableR.shadow);
		slidingMenu.setBehindOffsetRes(AppResourceIds.DimenR.behind_offset);
		slidingMenu.setFadeDegree(0.8f);
		slidingMenu.setTouchModeAbove(1);
		adapter = new AppMenuAdapter(this, menuItems);
		ListView menuList = (ListView) findViewById(AppResourceIds.IdR.list_menu);
		menuList.setAdapter(adapter);
		menuList.setOnItemClickListener(this);

	}

	/**
	 * Setting status bar
	 */
	@Override
	protected void onResume() {
		// Runs on every resume, so the fullscreen setting is applied again each time the activity
		// returns to the foreground.
		initSettingManager(this);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		super.onResume();
	}
	
	

	/**
	 * Init Setting Manager
	 */
	public static void initSettingManager(Activity activity) {
		if (settingsManager == null) {
			settingsManager = new SettingsManager(activity);
		}
		// onLoad runs on every call, not only the first, so the window of the activity passed in
		// always gets the current setting.
		settingsManager.onLoad(activity);
	}

	/**
	 * OnItemClick
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes menuItems directly, so that list must hold the same rows, in the same
		// order, that the adapter shows.
		int menuItem = menuItems.get(position).getId();
		/**
		 * Open Application
		 */
		if (menuItem > 100) {
			for (AdItem adItem : appItems) {
				if (adItem.getId() == menuItem) {
					new AppLauncher(this).goTOApp(adItem.getPackageName(),
							adItem.getPackageId());
					break;
				}
			}
		}
		switch (menuItem) {
			case 6:
				startActivity(new Intent(this, SettingActivity.class));
				break;
	
			case 7:
				new AboutDialog(this).show();
				break;
	
			case 9:
				AboutDialog.feedback(this);
				break;
	
			/**
			 * Check update
			 */
			case 8:
				if (new NetworkCheckDialog(this).show()) {
					new UpdateInfoDialog(this).show();
				}
				break;
	
			/**
			 * Show tutorial
			 */
			case 5:
				Preferences preferences = new Preferences(this);
				// Marks the tutorial as seen before showing it.
				if (!preferences.getBoolean("KEY_TUT", false)) {
					preferences.set("KEY_TUT", true);
				}
				new TutorialDialog(this).show();
				break;
			/**
			 *  Open detail Application
			 */
			case 10:
				AppCenterManager.gotoDetailApp(this);
				break;
			/**
			 * Open fan page
			 */
			case 11:
				FacebookExtras.openFanFageIntent(this);
				break;
	
			/**
			 * Show gallery photo
			 */
			case 4:
				// The gallery and wallpaper hooks are empty here and get a null view, so
				// overriding methods must not rely on it.
				onGalleryClick(null);
				break;
	
			/**
			 * Show wallpaper
			 */
			case 3:
				onWallpaperClick(null);
			default:
				break;
		}
	}

	

	public void onWallpaperClick(View v) {

	}

	public void onGalleryClick(View v) {

	}

	/**
	 * Plays the click animation on the tapped view, then starts a share with empty text.
	 */
	public void onFaceBookClick(View view) {
		view.startAnimation(AnimationUtils.loadAnimation(getBaseContext(),
				AppResourceIds.AnimR.button_click));
		FacebookExtras.FacebookShareCall(this, "");
	}

}
