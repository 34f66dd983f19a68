/*
 * Fills an ImageView with one randomly chosen icon ad and animates it after a delay. show hides
 * the view on small screens; otherwise it runs getMenuAppCenter on a background thread and does
 * the rest on the UI thread through the static AppCenterManager.menuAppCenter. When no app center
 * or no icons are available, a default drawable is shown whose click opens the app detail screen.
 * Clicking a real icon downloads an APK or opens the app through AppLauncher.goTOApp, and may hide
 * the view.
 */
package taurus.advertiser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import taurus.appcenter.AppCenterManager;
import taurus.appcenter.AppLauncher;
import taurus.download.apk.DownloadLauncher;
import taurus.model.AdItem;
import taurus.resources.AppResources.AnimIds;
import taurus.resources.AppResources.DrawableIds;
import taurus.util.ScreenSizeUtils;

public final class IconBanner {

	/**
	 * Both modes start the same icon_banner animation in the timer task below; any other mode
	 * value starts none.
	 */
	public static int MODE_ONE = 1;
	public static int MODE_TWO = 2;

	public static void show(final Activity activity, int id, final int mode, final boolean hideOnClick, final String className) {
		final ImageView imageView = (ImageView) activity.findViewById(id);
		// Small screens return before any thread starts, so no ad is fetched there.
		if (ScreenSizeUtils.isSmall(activity)) {
			imageView.setVisibility(View.GONE);
			return;
		}

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The lock is the new anonymous Runnable itself, so concurrent show calls are not
				// serialized by it.
				synchronized (this) {
					new AppCenterManager().getMenuAppCenter(activity);
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Without a loaded menuAppCenter the default banner is shown instead
							// of an ad.
							if (imageView == null || activity == null || AppCenterManager.menuAppCenter == null) {
								imageView.setImageResource(DrawableIds.icon_banner_default);
								imageView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										AppCenterManager.gotoDetailApp(activity);
									}
								});
								return;
							}
							List<AdItem> icons = AppCenterManager.menuAppCenter.getListIconInAPp(activity);
							if (icons != null && icons.size() > 0) {
								// nextInt(size) picks an index from 0 to size - 1, e.g. 0 to 3 for
								// four icons.
								int index = new Random().nextInt(icons.size());
								final AdItem app = icons.get(index);
								imageView.setVisibility(View.VISIBLE);
								ImageLoader imageLoader = ImageLoader.getInstance();
								DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(DrawableIds.image_loading).showImageForEmptyUri(DrawableIds.image_empty)
										.showImageOnFail(DrawableIds.image_failed).cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
										.bitmapConfig(Bitmap.Config.RGB_565).build();
								imageLoader.displayImage(app.getIconUrl(), imageView, options, null);
								imageView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (app.getPackageId().contains(".apk")) {
											String path = Environment.getExternalStorageDirectory() + "/Android/files/";
											// className comes from the caller and is passed to
											// DownloadLauncher unchanged.
											new DownloadLauncher().startDownload(activity, app.getPackageId(), path, className);
										} else {
											new AppLauncher(activity).goTOApp(app.getPackageName(), app.getPackageId());
										}
										if (imageView != null) {
											if (hideOnClick) {
												// Any running banner animation is stopped before the
												// view is set to GONE.
												imageView.clearAnimation();
												imageView.setVisibility(View.GONE);
											}
										}
									}
								});

								// Timer(false) runs on a non-daemon thread; cancelling it inside
								// the task lets that thread finish after the single run.
								final Timer timer = new Timer(false);
								TimerTask task = new TimerTask() {
									@Override
									public void run() {
										timer.cancel(); // one run, then the timer's thread ends
										// The task runs on the timer's thread, so the animation is
										// started back on the UI thread.
										activity.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												if (imageView != null && mode == MODE_TWO) {
													imageView.startAnimation(AnimationUtils.loadAnimation(activity, AnimIds.icon_banner));
												} else if (imageView != null && mode == MODE_ONE) {
													imageView.startAnimation(AnimationUtils.loadAnimation(activity, AnimIds.icon_banner));
												}
											}
										});
									}
								};
								// The animation begins 2500 ms after the icon is set up.
								timer.schedule(task, 2500);
							} else {
								imageView.setImageResource(DrawableIds.icon_banner_default);
								imageView.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										AppCenterManager.gotoDetailApp(activity);
									}
								});
							}
						}
					});
				}
			}
		});
		thread.start();
	}
}
