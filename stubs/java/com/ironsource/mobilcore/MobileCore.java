// Stand-in for MobileCore's com.ironsource.mobilcore.MobileCore: fetches nothing. The ad units
// named in init are ready at once; a ready listener is told on the main thread. The stickee is
// a shown/hidden state; the offer wall that is shown closes at once, answering OFFERWALL_BACK.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;

public final class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		OFFERWALL, STICKEEZ
	}

	private static final EnumSet<AD_UNITS> ready = EnumSet.noneOf(AD_UNITS.class);
	private static final OnReadyListener[] listeners = new OnReadyListener[AD_UNITS.values().length];
	private static boolean stickeeShowing;

	private MobileCore() {
	}

	public static synchronized void init(Context context, String devHash, LOG_TYPE logType, AD_UNITS... units) {
		for (AD_UNITS unit : units) {
			ready.add(unit);
			notifyReady(unit);
		}
	}

	public static synchronized boolean isStickeeShowing() {
		return stickeeShowing;
	}

	public static synchronized boolean isStickeeReady() {
		return ready.contains(AD_UNITS.STICKEEZ);
	}

	public static synchronized void showStickee(Activity activity) {
		if (ready.contains(AD_UNITS.STICKEEZ))
			stickeeShowing = true;
	}

	public static synchronized void hideStickee() {
		stickeeShowing = false;
	}

	public static synchronized void setStickeezReadyListener(OnReadyListener listener) {
		listeners[AD_UNITS.STICKEEZ.ordinal()] = listener;
		notifyReady(AD_UNITS.STICKEEZ);
	}

	public static synchronized void setOfferwallReadyListener(OnReadyListener listener) {
		listeners[AD_UNITS.OFFERWALL.ordinal()] = listener;
		notifyReady(AD_UNITS.OFFERWALL);
	}

	public static void showOfferWall(Activity activity, final CallbackResponse callback, boolean showEvenIfNotReady) {
		if (callback == null)
			return;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onConfirmation(CallbackResponse.TYPE.OFFERWALL_BACK);
			}
		});
	}

	// A listener hears of its unit once, when both are there.
	private static void notifyReady(final AD_UNITS unit) {
		final OnReadyListener listener = listeners[unit.ordinal()];
		if (listener == null || !ready.contains(unit))
			return;
		listeners[unit.ordinal()] = null;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onReady(unit);
			}
		});
	}
}
