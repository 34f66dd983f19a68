/*
 * Opens a photo editor app or sends the user to install it. The app comes from the app center's
 * focus entry when one is loaded and from fixed constants otherwise. submitEditor hands a picture
 * path to the editor through gotoEditor, while freeEditor starts an image picker instead. Both
 * read the shared static AppCenterManager.menuAppCenter. When it is null they act at once on the
 * constants and run getMenuAppCenter on a thread nobody waits for. When it is set they disable the
 * view, run getMenuAppCenter on a worker thread and decide on the UI thread.
 */
package taurus.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import taurus.appcenter.AppCenterManager;
import taurus.appcenter.AppConstants;
import taurus.appcenter.AppLauncher;
import taurus.resources.AppResources;
import taurus.customview.FestiveToastAlt;

public final class PhotoEditorLauncher {
	/**
	 * The editor is started by a fixed action string, not by the app argument; app only decides
	 * whether it counts as installed and which app goTOApp is given. The picture path travels in
	 * the extra named patch.
	 */
	public static void gotoEditor(Activity activity, String app, String name, String path) {
		AppLauncher appLauncher = new AppLauncher(activity);
		if (appLauncher.isInstalled(app)) {
			try {
				Intent intent = new Intent("ACTION.atsoftware.vn.HDPhotoEditor");
				intent.putExtra("patch", path);
				activity.startActivity(intent);
			}

			catch (ActivityNotFoundException e) {
				// Reached when the app is installed but no activity answers the action; the user
				// only sees the install prompt, with any -focus suffix stripped from the name.
				FestiveToastAlt.showRandom(activity, String.format(activity.getResources().getString(AppResources.StringIds.installAppPrompt), name.replace("-focus", "")));
			}
		}
		else {
			FestiveToastAlt.showRandom(activity, String.format(activity.getResources().getString(AppResources.StringIds.installAppPrompt), name.replace("-focus", "")));
			new AppLauncher(activity).goTOApp(app, "");
		}
	}

	public static void submitEditor(final Activity activity, final View view, final String path, final String text) {
		// Inside the editor package itself, the editor is opened at once with no app center
		// lookup, and the view a caller disabled for the tap is enabled again.
		if (activity.getPackageName().equals(AppConstants.getHDPhotoEditorPackage())) {
			gotoEditor(activity, AppConstants.getHDPhotoEditorPackage(), AppConstants.getHDPhotoEditorName(), path);
			view.setEnabled(true);
		}
		else {
			// A non-null text means a button's label is swapped to the loading string here and set
			// back to text once the branch below is done.
			if (text != null) {
				if (view instanceof Button)
					((Button) view).setText(AppResources.StringIds.loading);
			}

			// With no menu loaded, the editor is not opened on this call: the user is prompted,
			// goTOApp gets the constant package, and getMenuAppCenter starts in the background.
			if (AppCenterManager.menuAppCenter == null) {
				String app = AppConstants.getHDPhotoEditorPackage();
				String name = AppConstants.getHDPhotoEditorName();
				FestiveToastAlt.showRandom(activity, String.format(activity.getResources().getString(AppResources.StringIds.installAppPrompt), name.replace("-focus", "")));
				new AppLauncher(activity).goTOApp(app, "");
				new Thread(new Runnable() {
					@Override
					public void run() {
						synchronized (this) {
							AppCenterManager manager = new AppCenterManager();
							manager.getMenuAppCenter(activity);
						}
					}
				}).start();
				// The view and label are restored at once, without waiting for the background
				// call.
				view.setEnabled(true);
				if (text != null) {
					if (view instanceof Button)
						((Button) view).setText(text);
				}
			}
			else {
				// The view stays disabled while getMenuAppCenter runs and is enabled again only in
				// the UI-thread callback below.
				view.setEnabled(false);
				new Thread(new Runnable() {
					@Override
					public void run() {
						synchronized (this) {
							AppCenterManager manager = new AppCenterManager();
							manager.getMenuAppCenter(activity);
							// View changes and the launch happen back on the main thread after the
							// worker's call returns.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									view.setEnabled(true);
									if (text != null) {
										if (view instanceof Button)
											((Button) view).setText(text);
									}

									// When the menu has a focus entry, its package with -focus
									// removed and its name replace the constants; otherwise the
									// constant editor is used.
									if (AppCenterManager.menuAppCenter != null && AppCenterManager.menuAppCenter.getFocusApp(activity) != null) {
										String app = AppCenterManager.menuAppCenter.getFocusApp(activity).getPackageName().replace("-focus", "");
										String name = AppCenterManager.menuAppCenter.getFocusApp(activity).getName();
										gotoEditor(activity, app, name, path);
									}
									else {
										gotoEditor(activity, AppConstants.getHDPhotoEditorPackage(), AppConstants.getHDPhotoEditorName(), path);
									}
								}
							});
						}
					}
				}).start();

			}
		}
	}

	/**
	 * Follows submitEditor's app center flow but ends in an image picker instead of the editor,
	 * and has no same-package shortcut.
	 */
	public static void freeEditor(final Activity activity, final View view, final String text) {
		if (text != null) {
			if (view instanceof Button)
				((Button) view).setText(AppResources.StringIds.loading);
		}

		if (AppCenterManager.menuAppCenter == null) {

			String app = AppConstants.getHDPhotoEditorPackage();
			String name = AppConstants.getHDPhotoEditorName();

			// Here the picker opens only when the constant editor package is installed; otherwise
			// the user is prompted and sent to it.
			if (new AppLauncher(activity).isInstalled(app)) {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				// The activity gets the picked image in onActivityResult under request code 305.
				activity.startActivityForResult(Intent.createChooser(intent, "Pick photo using"), 305);
			}
			else {
				FestiveToastAlt.showRandom(activity, String.format(activity.getResources().getString(AppResources.StringIds.installAppPrompt), name.replace("-focus", "")));
				new AppLauncher(activity).goTOApp(app, "");
			}

			new Thread(new Runnable() {
				@Override
				public void run() {
					synchronized (this) {
						AppCenterManager manager = new AppCenterManager();
						manager.getMenuAppCenter(activity);
					}
				}
			}).start();
			view.setEnabled(true);
			if (text != null) {
				if (view instanceof Button)
					((Button) view).setText(text);
			}

		}
		else {
			view.setEnabled(false);
			new Thread(new Runnable() {
				@Override
				public void run() {
					synchronized (this) {
						AppCenterManager manager = new AppCenterManager();
						manager.getMenuAppCenter(activity);
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								view.setEnabled(true);
								String app = AppConstants.getHDPhotoEditorPackage();
								String name = AppConstants.getHDPhotoEditorName();

								if (text != null) {
									if (view instanceof Button)
										((Button) view).setText(text);
								}

								// The focus entry overrides app and name only when present, and
								// the install check below then applies to whichever app was
								// chosen.
								if (AppCenterManager.menuAppCenter != null && AppCenterManager.menuAppCenter.getFocusApp(activity) != null) {
									app = AppCenterManager.menuAppCenter.getFocusApp(activity).getPackageName().replace("-focus", "");
									name = AppCenterManager.menuAppCenter.getFocusApp(activity).getName();
								}

								if (new AppLauncher(activity).isInstalled(app)) {
									Intent intent = new Intent();
									intent.setType("image/*");
									intent.setAction(Intent.ACTION_GET_CONTENT);
									activity.startActivityForResult(Intent.createChooser(intent, "Pick photo using"), 305);
								}
								else {
									FestiveToastAlt.showRandom(activity, String.format(activity.getResources().getString(AppResources.StringIds.installAppPrompt), name.replace("-focus", "")));
									new AppLauncher(activity).goTOApp(app, "");
								}
							}
						});
					}
				}
			}).start();

		}
	}
}
