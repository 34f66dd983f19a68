/*
 * Drives a ViewFlipper with paired enter and exit animations chosen once by a style number. Either
 * constructor stores the flipper and loads four animations. previousView and nextView then install
 * the previous or next pair before switching, so each move plays the animations of its direction.
 * Styles 0 and 1 have separate previous and next sets, while styles 2, 3 and 4 reuse one in/out
 * pair for both directions.
 */
package taurus.util;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import taurus.resources.AppResources;

public final class FlipperAnimator {
	private Activity activity = null;
	/**
	 * Filled by loadAnimations; for a style other than 0 to 4 these stay null and are handed to
	 * the flipper as null.
	 */
	private Animation prevInAnim, prevOutAnim;
	private Animation nextInAnim, nextOutAnim;
	private ViewFlipper vfMainView = null;
	private int animStyle = 0;

	public FlipperAnimator(Activity activity, int id, int animStyle) {
		this.activity = activity;
		this.animStyle = animStyle;
		// The id must name a view in the activity's current layout, and the cast fails on any view
		// that is not a ViewFlipper.
		this.vfMainView = (ViewFlipper) activity.findViewById(id);
		loadAnimations();

	}

	public FlipperAnimator(Activity activity, ViewFlipper flipper, int animStyle) {
		this.activity = activity;
		this.animStyle = animStyle;
		this.vfMainView = flipper;
		loadAnimations();
	}

	/**
	 * Each branch tests one exact style value, so their order doesn't matter; the resource ids
	 * come from AppResources.AnimIds.
	 */
	private void loadAnimations() {
		if (animStyle == 0) {
			prevInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style0PreviousIn);
			prevOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style0PreviousOut);
			nextInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style0NextIn);
			nextOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style0NextOut);
		}
		else if (animStyle == 4) {
			prevInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style4In);
			prevOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style4Out);
			nextInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style4In);
			nextOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style4Out);
		}
		else if (animStyle == 1) {
			prevInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style1PreviousIn);
			prevOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style1PreviousOut);
			nextInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style1NextIn);
			nextOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style1NextOut);
		}
		else if (animStyle == 3) {
			prevInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style3In);
			prevOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style3Out);
			nextInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style3In);
			nextOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style3Out);
		}
		else if (animStyle == 2) {
			prevInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style2In);
			prevOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style2Out);
			nextInAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style2In);
			nextOutAnim = AnimationUtils.loadAnimation(activity, AppResources.AnimIds.style2Out);
		}
	}

	/**
	 * The pair is installed before switching so that the switch itself uses it. An index of -1
	 * steps back one child; any other value jumps straight to that child, e.g. previousView(2)
	 * shows child 2 whatever is shown now.
	 */
	public final void previousView(int index) {
		vfMainView.setInAnimation(prevInAnim);
		vfMainView.setOutAnimation(prevOutAnim);
		if (index != -1)
			vfMainView.setDisplayedChild(index);
		else
			vfMainView.showPrevious();
	}

	/**
	 * Mirrors previousView with the next pair; -1 advances one child.
	 */
	public final void nextView(int index) {
		vfMainView.setInAnimation(nextInAnim);
		vfMainView.setOutAnimation(nextOutAnim);
		if (index != -1)
			vfMainView.setDisplayedChild(index);
		else
			vfMainView.showNext();
	}
	/**
	 * Index of the child now shown, after any switch made by previousView or nextView.
	 */
	public final int getDisplayChild(){
		return vfMainView.getDisplayedChild();
	}
	public final ViewFlipper getVfMainView(){
		return vfMainView;
	}
}
