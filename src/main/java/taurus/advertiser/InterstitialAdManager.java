/*
 * Alternates between a MobileCore offerwall popup and an AdMob interstitial. canShowPopup stays
 * true until the interstitial has loaded; while it is true, show asks MobileCoreHelper for a
 * popup, and once onAdLoaded sets it false, show displays the interstitial instead. load must run
 * first for the interstitial to exist; show then resets the flag and loads again. The static show
 * builds a one-off interstitial that is shown once loaded and falls back to the popup if loading
 * fails.
 */
package taurus.advertiser;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import taurus.resources.AppResources.StringIds;

public final class InterstitialAdManager {

	Activity activity;
	InterstitialAd interstitial;
	/**
	 * true means no interstitial is known to be ready.
	 */
	boolean canShowPopup = true;
	boolean finishOnClose = false;

	public InterstitialAdManager(Activity activity, boolean finishActivity) {
		this.activity = activity;
		this.finishOnClose = finishActivity;
	}

	public void load() {
		// A missing or empty ad unit id skips creation, leaving interstitial null and canShowPopup
		// unchanged.
		if(activity.getString(StringIds.admob_interstitial_id) != null && !activity.getString(StringIds.admob_interstitial_id).equals(""))
		{
			// Create the interstitial.
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(activity.getString(StringIds.admob_interstitial_id));
			// Create ad request.
			AdRequest adRequest = new AdRequest.Builder().build();
			// Begin loading your interstitial.
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					canShowPopup = true;
					// With finishOnClose set, closing the interstitial also finishes the activity.
					if (finishOnClose) {
						activity.finish();
					}
					super.onAdClosed();
				}

				@Override
				public void onAdLoaded() {
					canShowPopup = false;
				};

				@Override
				public void onAdFailedToLoad(int errorCode) {
					canShowPopup = true;
				}
			});

		}
		
	}

	public void show() {
		if (canShowPopup ){
			if (finishOnClose) {
				MobileCoreHelper.showMCPopupExit(activity);
			} else {
				MobileCoreHelper.showMCPopup(activity, 0);
			}
		}
		
		if(activity.getString(StringIds.admob_interstitial_id) != null && !activity.getString(StringIds.admob_interstitial_id).equals(""))
		{
			// Example: after onAdLoaded set the flag to false, the popup above was skipped and the
			// interstitial is shown here.
			if (!canShowPopup) {
				interstitial.show();
			}
		}
		
		// Resetting the flag and calling load prepares a fresh interstitial and listener for the
		// next show.
		canShowPopup = true;
		load();
	}

	public static void show(final Activity activity, final boolean finishActivity) {
		final InterstitialAd interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(activity.getString(StringIds.admob_interstitial_id));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				if (finishActivity) {
					activity.finish();
				}
				super.onAdClosed();
			}

			@Override
			public void onAdLoaded() {
				// Shows the ad as soon as loading completes, which is when it can appear.
				interstitial.show();
			};

			@Override
			public void onAdFailedToLoad(int errorCode) {
				MobileCoreHelper.showMCPopup(activity, 0);
			}
		});
		interstitial.show();
	}
}
