/*
 * Shows a long-duration toast from the alternate layout, posting all view work to the activity's
 * UI thread. Each show overload inflates the layout, sets the text and chooses an icon from the
 * alt drawables by date: the festive one from 10 December to 10 January and from 23 October to 5
 * November, otherwise a random one of five. When the image view is not GONE, getAnim supplies the
 * toast image animation and repositions the toast, but only for this class's layoutId, so passing
 * FestiveToast.layoutId here gets no animation.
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

public final class FestiveToastAlt {
	/**
	 * Layout used by both showRandom overloads and the only id for which getAnim in this class
	 * returns an animation.
	 */
	public static final int layoutId = AppResources.LayoutIds.festiveToastAlt;

	public static void showRandom(final Activity activity, final int textResId) {
		show(activity, textResId, layoutId, Gravity.CENTER);
	}

	public static void showRandom(final Activity activity, final String text) {
		show(activity, text, layoutId, Gravity.CENTER);
	}

	/**
	 * Posts the work to the UI thread and returns immediately; the toast appears later, or not at
	 * all if the runnable fails.
	 */
	public static void show(final Activity activity, final int textResId, final int layoutId, final int textGravity) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					LayoutInflater inflater = activity.getLayoutInflater();
					ViewGroup container = (ViewGroup) activity.findViewById(AppResources.ViewIds.toastRoot);
					// A non-null container gets the layout attached and is itself returned, so the
					// id lookups below run over the container.
					View view = inflater.inflate(layoutId, container);
					TextView textView = (TextView) view.findViewById(AppResources.ViewIds.toastText);
					// A layout without these ids gives null here; the resulting
					// NullPointerException is caught below.
					ScaleImageView optionalImage = (ScaleImageView) view.findViewById(AppResources.ViewIds.toastImage);
					ScaleImageView iconView = (ScaleImageView) view.findViewById(AppResources.ViewIds.toastIcon);
					textView.setText(textResId);
					textView.setGravity(textGravity);
					
					// Special days
					Calendar calendar = Calendar.getInstance();
					int monthInt = calendar.get(Calendar.MONTH); // 0 = January, 11 = December
					// Example: 5 November gives monthInt 10 and day 5, inside the second window; 6
					// November falls through to the random pick.
					int day = calendar.get(Calendar.DAY_OF_MONTH);

					// From December 10th to January 10th
					if ((day >= 10 && monthInt == 11) || (day <= 10 && monthInt == 0)) {
						iconView.setImageResource(AppResources.DrawableIds.altToastIconFestive);
					}
					// From October 23rd to November 5th
					else if ((day >= 23 && monthInt == 9) || (day <= 5 && monthInt == 10)) {
						iconView.setImageResource(AppResources.DrawableIds.altToastIconFestive);
					}

					// Ordinary days
					else {
						// Values 0 to 3 each pick a variant with a 1 in 12 chance; the 8 remaining
						// values pick the default icon.
						switch (new Random().nextInt(12)) {
						case 0:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconVariantOne);
							break;
						case 1:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconVariantTwo);
							break;
						case 2:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconVariantThree);
							break;
						case 3:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconVariantFour);
							break;
						default:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconDefault);
							break;
						}
					}
					
					Toast toast = new Toast(activity);
					toast.setView(view);
					toast.setDuration(Toast.LENGTH_LONG);
					
					// Animate the image only if it is shown.
					if (optionalImage.getVisibility() != View.GONE) {
						// getAnim sets the toast's gravity for this layout, so it must run before
						// show().
						Animation animation = getAnim(activity, toast, layoutId);
						if (animation != null) {
							optionalImage.startAnimation(animation);
						}
					}
					toast.show();

				} catch (Exception e) {
					// Any exception only prints a stack trace; no toast is shown.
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
					
					// Replaced by textGravity after the toast is built, so only the argument's
					// alignment remains.
					textView.setGravity(Gravity.LEFT);
					Calendar calendar = Calendar.getInstance();
					int monthInt = calendar.get(Calendar.MONTH); // 0 = January, 11 = December
					int day = calendar.get(Calendar.DAY_OF_MONTH);

					// From December 10th to January 10th
					if ((day >= 10 && monthInt == 11) || (day <= 10 && monthInt == 0)) {
						iconView.setImageResource(AppResources.DrawableIds.altToastIconFestive);
					}
					// From October 23rd to November 5th
					else if ((day >= 23 && monthInt == 9) || (day <= 5 && monthInt == 10)) {
						iconView.setImageResource(AppResources.DrawableIds.altToastIconFestive);
					} else {
						switch (new Random().nextInt(12)) {
						case 0:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconVariantOne);
							break;
						case 1:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconVariantTwo);
							break;
						case 2:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconVariantThree);
							break;
						case 3:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconVariantFour);
							break;
						default:
							iconView.setImageResource(AppResources.DrawableIds.altToastIconDefault);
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
	 * Returns null and leaves the toast untouched unless layoutId is this class's own; then it
	 * loads the animation and moves the toast to the bottom-left.
	 */
	public static Animation getAnim(Activity activity, Toast toast, int layoutId) {
		Animation animation = null;
		if (layoutId == FestiveToastAlt.layoutId) {
			animation = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.toastImageAnim);
			toast.setGravity(Gravity.BOTTOM | Gravity.LEFT, 0, 0);
		}
		return animation;
	}
}
