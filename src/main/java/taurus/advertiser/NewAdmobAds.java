/*
 * A FrameLayout that hosts an AdMob banner. Each constructor reads styled attributes for the size
 * type and ad unit and creates a hidden AdView, but only when a network connection exists. show
 * builds the optional close button and requests the ad. onAdLoaded reveals the banner, picks a
 * random background, adds the close button once and notifies readyListener; a load failure falls
 * back to the MobileCore sticker when the context is an Activity. setButtonHide runs inside show,
 * so the button exists before the ad's first load callback.
 */
package taurus.advertiser;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import taurus.appcenter.AppCenterManager;
import taurus.resources.AppResources.DrawableIds;
import taurus.resources.AppResources.StringIds;
import taurus.resources.AppResources.StyleableAttrs;
import taurus.util.DimenUtils;
import taurus.util.NetworkUtils;
import taurus.util.ScreenSizeUtils;

public class NewAdmobAds extends FrameLayout {

	public NewAdmobAds(Context context) {
		super(context);
		// context is stored before initAds because initAds reads this.context.
		this.context = context;
		initAds(context, null);
	}

	/**
	 * Attribute index 1 selects the size: 2 is FULL_BANNER, 3 LEADERBOARD, 4 BANNER, and 1 or any
	 * other value SMART_BANNER; e.g. 3 gives LEADERBOARD.
	 */
	private int adSizeType = 1; // mean smart
	private int adUnitResId = StringIds.admob_banner_id;

	public NewAdmobAds(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initAds(context, attrs);
	}

	public NewAdmobAds(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initAds(context, attrs);
	}

	public interface OnShowCompleteListener {
		void onShowComplete();
	}

	OnShowCompleteListener readyListener;

	public void setReadyListener(OnShowCompleteListener listener) {
		readyListener = listener;
	}

	Button closeButton;
	AdView adView;
	boolean buttonAdded = false;
	Context context;

	@SuppressWarnings("deprecation")
	private void initAds(Context context, AttributeSet attrs) {
		try {
			// In the one-argument constructor attrs is null, so the defaults passed to getInteger
			// and getResourceId apply.
			TypedArray atts = context.obtainStyledAttributes(attrs, StyleableAttrs.new_admob_ads);
			adSizeType = atts.getInteger(1, 1);
			adUnitResId = atts.getResourceId(0, StringIds.admob_banner_id);
			atts.recycle();
			// With no connection adView stays null and show requests nothing.
			if (NetworkUtils.hasConnection(this.context)) {
				AdSize adSize = AdSize.SMART_BANNER;
				if (adSizeType == 2) {
					adSize = AdSize.FULL_BANNER;
				} else if (adSizeType == 3) {
					adSize = AdSize.LEADERBOARD;
				} else if (adSizeType == 4) {
					adSize = AdSize.BANNER;
				}

				adView = new AdView(this.context);
				adView.setAdUnitId(getResources().getString(adUnitResId));
				adView.setAdSize(adSize);
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.CENTER;
				adView.setLayoutParams(params);
				// The banner stays GONE until the first onAdLoaded.
				adView.setVisibility(View.GONE);
				this.addView(adView);

				adView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						if (adView.getVisibility() != View.VISIBLE) {
							adView.setVisibility(View.VISIBLE);
						}
						// random background, the first one being the most likely
						switch (new Random().nextInt(12)) {
						// Cases 0 and 6 through 11 give background 1, seven chances in twelve;
						// backgrounds 2 to 6 each get one in twelve.
						case 0:
							setBackgroundResource(DrawableIds.banner_background_1);
							break;
						case 6:
						case 7:
						case 8:
						case 9:
						case 10:
						case 11:
							setBackgroundResource(DrawableIds.banner_background_1);
							break;
						case 1:
							setBackgroundResource(DrawableIds.banner_background_2);
							break;
						case 2:
							setBackgroundResource(DrawableIds.banner_background_3);
							break;
						case 3:
							setBackgroundResource(DrawableIds.banner_background_4);
							break;
						case 4:
							setBackgroundResource(DrawableIds.banner_background_5);
							break;
						case 5:
							setBackgroundResource(DrawableIds.banner_background_6);
							break;
						}

						// buttonAdded keeps repeated loads from adding the same button twice; it
						// is set before addView, so a failed add is not retried.
						if (!buttonAdded) {
							if (closeButton != null) {
								buttonAdded = true;
								try {
									addView(closeButton);
								} catch (Exception e) {
								}
							}
						}
						if (readyListener != null) {
							readyListener.onShowComplete();
						}
					}

					public void onAdFailedToLoad(int errorCode) {
						try {
							// When the context is not an Activity the ClassCastException is
							// swallowed and no fallback ad is shown.
							Activity activity = (Activity) context;
							MobileCoreHelper.showTickee(activity, false);
						} catch (ClassCastException e) {
						}
					}
				});
			}
		} catch (Exception e) {
			// Any failure during setup leaves the layout empty.
			e.printStackTrace();
		}
	}

	public void show() {
		// Small screens skip both the close button and the ad request.
		if (ScreenSizeUtils.isSmall(context)) {
			return;
		}
		this.setButtonHide();
		if (adView != null) {
			adView.loadAd(new AdRequest.Builder().build());
		}
	}

	public void setButtonHide() {
		boolean isHideBanner = false;
		// With no menuAppCenter loaded, no close button is created.
		if (AppCenterManager.menuAppCenter != null) {
			isHideBanner = AppCenterManager.menuAppCenter.isHideBanner();
		}
		if (isHideBanner) {
			if (context != null) {
				closeButton = new Button(context);
				// The button is an 18 dp square centered over the banner.
				int wh = DimenUtils.getDP(context, 18);
				LayoutParams params = new LayoutParams(wh, wh);
				params.gravity = Gravity.CENTER;
				closeButton.setLayoutParams(params);
				closeButton.setBackgroundResource(DrawableIds.close_button);
				closeButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// hides the banner on a random half of the clicks
						switch (new Random().nextInt(2)) {
						// On case 0 the whole layout is hidden and readyListener is notified just
						// as after a load.
						case 0:
							setVisibility(View.GONE);
							if (readyListener != null) {
								readyListener.onShowComplete();
							}
							break;
						case 1:
							break;
						}

					}
				});

			}
		}
	}

}
