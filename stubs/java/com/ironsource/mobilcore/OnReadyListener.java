// Stand-in for MobileCore's com.ironsource.mobilcore.OnReadyListener: told when an ad unit is
// ready to show.
package com.ironsource.mobilcore;

public interface OnReadyListener {
	void onReady(MobileCore.AD_UNITS adUnit);
}
