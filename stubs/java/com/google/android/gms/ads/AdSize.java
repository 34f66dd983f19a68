// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize: banner sizes in dp
// (width -1 = full width).
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize FULL_BANNER = new AdSize(468, 60);
	public static final AdSize LEADERBOARD = new AdSize(728, 90);
	/**
	 * The SDK's smart banner has height -2 (auto), not 50.
	 */
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	private final int width;
	private final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
