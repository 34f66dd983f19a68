/*
 * Wraps the MobileCore SDK: its init, the Stickee unit and the offerwall. Stickee display is
 * coordinated across activities through Preferences under AppConstants.CLASS_KEY, which holds the
 * Class.toString() name of the activity that last claimed the sticker. Delayed runnables on a
 * Handler check that key before showing. showTickee and showTickeeNow call init first, and SDK
 * NullPointerExceptions are caught and logged under numbered tags so callers keep running.
 */
package taurus.advertiser;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

import taurus.constants.AppConstants;
import taurus.preference.Preferences;

public final class MobileCoreHelper {
	/**
	 * Inits the mobile core.
	 */
	public static void init(Activity context) {
		try {
			MobileCore.init(context.getBaseContext(), "MOBILECORE_DEVELOPER_HASH", MobileCore.LOG_TYPE.PRODUCTION,
					MobileCore.AD_UNITS.OFFERWALL, MobileCore.AD_UNITS.STICKEEZ);
		} catch (NullPointerException e) {
			Log.e("MobileCore ERROR", "1 MobileCore ERROR");
		}
	}

	/**
	 * Shows Tickee now.
	 */
	public static void showTickeeNow(final Activity activity) {
		init(activity);

		try {
			if (MobileCore.isStickeeShowing())
				MobileCore.hideStickee();
		} catch (NullPointerException e) {
			Log.e("MobileCore ERROR", "6 MobileCore ERROR");
		}
		// new Handler() binds to the calling thread's looper, so these methods are meant to be
		// called on a thread that has one, such as the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					MobileCore.setStickeezReadyListener(new OnReadyListener() {
						public void onReady(MobileCore.AD_UNITS adUnit) {
							try {
								if (!activity.isFinishing()) {
									MobileCore.showStickee(activity);
								}
								Preferences preferences = new Preferences(activity);
								// Records this activity as the sticker owner, so a later
								// showTickee from the same activity sees no change of class.
								preferences.set(AppConstants.CLASS_KEY, activity.getClass().toString());
							} catch (NullPointerException e) {
								Log.e("MobileCore ERROR", "8 MobileCore ERROR");
							}
						}
					});
				} catch (NullPointerException e) {
					Log.e("MobileCore ERROR", "8 MobileCore ERROR");
				}

			}
		}, 2000);
	}

	/**
	 * Shows tickee.(within 2s)
	 */
	public static void showTickee(final Activity activity, boolean showMobileCorePopup) {
		init(activity);
		// The delay stays 2000 ms only when another activity owned the sticker and one was showing
		// and gets hidden; it drops to 0 when none is showing or the activity is unchanged.
		int timedelay = 2000;
		Preferences preferences = new Preferences(activity);
		// Defaulting to this activity's own name makes the first call behave as an unchanged
		// activity.
		final String oldClass = preferences.getString(AppConstants.CLASS_KEY, activity.getClass().toString());
		final String className = activity.getClass().toString();
		if (!className.equals(oldClass)) {
			try {
				if (MobileCore.isStickeeShowing()) {
					MobileCore.hideStickee();
					preferences.set(AppConstants.CLASS_KEY, className);
				} else {
					preferences.set(AppConstants.CLASS_KEY, className);
					timedelay = 0;
				}
			} catch (NullPointerException e) {
				Log.e("MobileCore ERROR", "6 MobileCore ERROR");
			}
		} else {
			preferences.set(AppConstants.CLASS_KEY, className);
			timedelay = 0;
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					Preferences preferences = new Preferences(activity);
					String oldClass = preferences.getString(AppConstants.CLASS_KEY, activity.getClass().toString());
					// The sticker listener is set only if the key still names this activity, so a
					// later claim by another activity wins.
					if (oldClass.equals(activity.getClass().toString())) {
						MobileCore.setStickeezReadyListener(new OnReadyListener() {
							public void onReady(MobileCore.AD_UNITS adUnit) {
								try {
									if (!activity.isFinishing()) {
										MobileCore.showStickee(activity);
									}
								} catch (NullPointerException e) {
									Log.e("MobileCore ERROR", "8 MobileCore ERROR");
								}
							}
						});
					}
					// Writes back the value just read, leaving the stored owner as it was.
					preferences.set(AppConstants.CLASS_KEY, oldClass);
				} catch (NullPointerException e) {
					Log.e("MobileCore ERROR", "8 MobileCore ERROR");
				}
			}
		}, timedelay);
		// The popup check runs at timedelay + 5000 ms, e.g. 7000 ms after switching from an
		// activity whose sticker was showing, and opens the offerwall only if the activity changed
		// and no sticker is showing or ready.
		if (showMobileCorePopup) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						if (!activity.getClass().toString().equals(oldClass)) {
							if ((!MobileCore.isStickeeShowing() && !MobileCore.isStickeeReady())) {
								showMCPopup(activity, 0);
							}
						}
					} catch (NullPointerException e) {
						Log.e("MobileCore ERROR", "8 MobileCore ERROR");
					}
				}
			}, timedelay + 5000);

		}
	}

	/**
	 * Any confirmation from the offerwall finishes the activity; if setting the listener throws a
	 * NullPointerException, a static AdMob interstitial that finishes on close is used instead.
	 */
	public static void showMCPopupExit(final Activity activity) {
		try {
			MobileCore.setOfferwallReadyListener(new OnReadyListener() {
				@Override
				public void onReady(MobileCore.AD_UNITS adUnit) {
					if (adUnit.equals(MobileCore.AD_UNITS.OFFERWALL)) {
						MobileCore.showOfferWall(activity, new CallbackResponse() {
							@Override
							public void onConfirmation(CallbackResponse.TYPE type) {
								activity.finish();
							}
						}, true);
					}
				}
			});
		} catch (NullPointerException e) {
			InterstitialAdManager.show(activity, true);
		}
	}

	/**
	 * Shows the offerwall when the SDK reports it ready, with no confirmation callback.
	 */
	public static void showMCPopup(final Activity activity, final int delay) {
		MobileCore.setOfferwallReadyListener(new OnReadyListener() {
			@Override
			public void onReady(MobileCore.AD_UNITS adUnit) {
				if (adUnit.equals(MobileCore.AD_UNITS.OFFERWALL)) {
					MobileCore.showOfferWall(activity, null, true);
				}
			}
		});
	}
}
