// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener: the ad events the app
// overrides; every method does nothing here, as in the SDK.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
