/*
 * Shows a long-duration toast built from a custom layout, with all view work posted to the
 * activity's UI thread. Each show overload inflates the layout, fills in the text, then picks the
 * icon by today's date: a festive icon inside two date windows, otherwise a random one of five. If
 * the layout's image view is not GONE, getAnim supplies an animation and, for this class's own
 * layout, moves the toast to the bottom-left, so it has to run before toast.show(). The showRandom
 * overloads pass this class's layout and centred text.
 */
package taurus.customview;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.Random;

import taurus.resources.AppResources;

public final class FestiveToast {
	/**
	 * The layout used by showRandom; getAnim only returns an animation when the layoutId passed to
	 * it equals this value.
	 */
	public static final int layoutId = AppResources.LayoutIds.festiveToast;

	public static void showRandom(final Activity activity, final int textResId) {
		show(activity, textResId, layoutId, Gravity.CENTER);
	}

	public static void showRandom(final Activity activity, final String text) {
		show(activity, text, layoutId, Gravity.CENTER);
	}

	/**
	 * Returns at once; runOnUiThread posts the work, so callers on any thread still get the views
	 * and the toast built on the UI thread.
	 */
	public static void show(final Activity activity, final int textResId, final int layoutId, final int textGravity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					LayoutInflater inflater = activity.getLayoutInflater();
					ViewGroup container = (ViewGroup) activity.findViewById(AppResources.ViewIds.toastRoot);
					// With a non-null container, inflate attaches the layout to it and returns the
					// container, so the lookups below search the container; without one they
					// search the newly inflated layout.
					View view = inflater.inflate(layoutId, container);
					TextView textView = (TextView) view.findViewById(AppResources.ViewIds.toastText);
					// If any of these ids is missing from the layout, the value here is null and
					// the first call on it throws into the catch below, so no toast appears.
					ScaleImageView optionalImage = (ScaleImageView) view.findViewById(AppResources.ViewIds.toastImage);
					ScaleImageView iconView = (ScaleImageView) view.findViewById(AppResources.ViewIds.toastIcon);
					textView.setText(textResId);
					textView.setGravity(textGravity);
					
					// Special days
					Calendar calendar = Calendar.getInstance();
					int monthInt = calendar.get(Calendar.MONTH); // 0 = January, 11 = December
					// Month is zero-based: on 10 January, monthInt 0 and day 10 match the first
					// window; on 11 January neither clause holds and the October to November
					// window is tried.
					int day = calendar.get(Calendar.DAY_OF_MONTH);

					// From December 10th to January 10th
					if ((day >= 10 && monthInt == 11) || (day <= 10 && monthInt == 0)) {
						iconView.setImageResource(AppResources.DrawableIds.toastIconFestive);
					}
					// From October 23rd to November 5th
					else if ((day >= 23 && monthInt == 9) || (day <= 5 && monthInt == 10)) {
						iconView.setImageResource(AppResources.DrawableIds.toastIconFestive);
					}

					// Ordinary days
					else {
						// nextInt(12) gives 0 to 11, so each of the four variants has a 1 in 12
						// chance and the default icon takes the other 8 values, two thirds of
						// calls.
						switch (new Random().nextInt(12)) {
						case 0:
							iconView.setImageResource(AppResources.DrawableIds.toastIconVariantOne);
							break;
						case 1:
							iconView.setImageResource(AppResources.DrawableIds.toastIconVariantTwo);
							break;
						case 2:
							iconView.setImageResource(AppResources.DrawableIds.toastIconVariantThree);
							break;
						case 3:
							iconView.setImageResource(AppResources.DrawableIds.toastIconVariantFour);
							break;
						default:
							iconView.setImageResource(AppResources.DrawableIds.toastIconDefault);
							break;
						}
					}
					
					Toast toast = new Toast(activity);
					toast.setView(view);
					toast.setDuration(Toast.LENGTH_LONG);
					
					// Animate the image only if it is shown.
					if (optionalImage.getVisibility() != View.GONE) {
						// Besides loading the animation, getAnim may change the toast's gravity,
						// which only takes effect because it happens before show().
						Animation animation = getAnim(activity, toast, layoutId);
						if (animation != null) {
							optionalImage.startAnimation(animation);
						}
					}
					toast.show();

				} catch (Exception e) {
					// Failures are only printed; the caller gets no signal and nothing is shown.
					e.printStackTrace();
				}
			}
		});
	}

	public static void show(final Activity activity, final String message, final int layoutId, final int textGravity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					LayoutInflater inflater = activity.getLayoutInflater();
					ViewGroup container = (ViewGroup) activity.findViewById(AppResources.ViewIds.toastRoot);
					View view = inflater.inflate(layoutId, container);
					TextView textView = (TextView) view.findViewById(AppResources.ViewIds.toastText);
					ScaleImageView optionalImage = (ScaleImageView) view.findViewById(AppResources.ViewIds.toastImage);
					ScaleImageView iconView = (ScaleImageView) view.findViewById(AppResources.ViewIds.toastIcon);
					textView.setText(message);
					
					// This LEFT gravity is overwritten by textGravity once the toast is built, so
					// the argument decides the final alignment.
					textView.setGravity(Gravity.LEFT);
					Calendar calendar = Calendar.getInstance();
					int monthInt = calendar.get(Calendar.MONTH); // 0 = January, 11 = December
					int day = calendar.get(Calendar.DAY_OF_MONTH);

					// From December 10th to January 10th
					if ((day >= 10 && monthInt == 11) || (day <= 10 && monthInt == 0)) {
						iconView.setImageResource(AppResources.DrawableIds.toastIconFestive);
					}
					// From October 23rd to November 5th
					else if ((day >= 23 && monthInt == 9) || (day <= 5 && monthInt == 10)) {
						iconView.setImageResource(AppResources.DrawableIds.toastIconFestive);
					} else {
						switch (new Random().nextInt(12)) {
						case 0:
							iconView.setImageResource(AppResources.DrawableIds.toastIconVariantOne);
							break;
						case 1:
							iconView.setImageResource(AppResources.DrawableIds.toastIconVariantTwo);
							break;
						case 2:
							iconView.setImageResource(AppResources.DrawableIds.toastIconVariantThree);
							break;
						case 3:
							iconView.setImageResource(AppResources.DrawableIds.toastIconVariantFour);
							break;
						default:
							iconView.setImageResource(AppResources.DrawableIds.toastIconDefault);
							break;
						}
					}

					Toast toast = new Toast(activity);
					toast.setView(view);
					textView.setGravity(textGravity);
					toast.setDuration(Toast.LENGTH_LONG);
					
					// Animate the image only if it is shown.
					if (optionalImage.getVisibility() != View.GONE) {
						Animation animation = getAnim(activity, toast, layoutId);
						if (animation != null) {
							optionalImage.startAnimation(animation);
						}
					}
				
				toast.show();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Returns null for any layout but this class's own; for that one it loads the toast image
	 * animation and, as a side effect, anchors the toast to the bottom-left with zero offsets.
	 */
	public static Animation getAnim(Activity activity, Toast toast, int layoutId) {
		Animation animation = null;
		if (layoutId == FestiveToast.layoutId) {
			animation = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.toastImageAnim);
			toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 0, 0);
		}
		return animation;
	}
}
