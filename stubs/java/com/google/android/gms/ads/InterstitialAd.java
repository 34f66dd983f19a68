// Stand-in for Google Mobile Ads' com.google.android.gms.ads.InterstitialAd: loadAd fetches
// nothing and reports loaded on the main thread; show() on a loaded ad opens it and closes it at
// once (onAdClosed posted), and the ad must be loaded again to show again.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		handler.post(new Runnable() {
			public void run() {
				loaded = true;
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public void show() {
		if (!loaded)
			return;
		loaded = false;
		handler.post(new Runnable() {
			public void run() {
				if (adListener != null)
					adListener.onAdClosed();
			}
		});
	}
}
