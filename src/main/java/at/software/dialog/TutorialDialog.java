/*
 * Shows six fixed tutorial pages, each an image with text, in a ViewPager inside a fully dimmed
 * dialog, with an animated hint image that disappears once the user changes page or taps a page
 * image. Next moves one page forward and closes the dialog on the last page; tapping a page image
 * also moves forward. The title appears only when titleResId is set, and the Next button is hidden
 * when showNextButton is false. Both fields are read in onCreate, so they must be set before the
 * dialog is first shown.
 */
package at.software.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import at.software.app.res.R;
import at.software.items.IconText;
import taurus.customview.ScaleImageView;

/**
 * Tutorial dialog showing a list of iconText (img,String) pages and a title,
 * hidden by default
 */
public final class TutorialDialog extends Dialog implements ViewPager.OnPageChangeListener {
	Activity activity;
	ViewPager pager;
	ScaleImageView hintView;
	/**
	 * Page order; the adapter's count and the last-page checks both read this list's size.
	 */
	List<IconText> pages = new ArrayList<IconText>();
	boolean showNextButton = true;
	/**
	 * -1 means no title: onCreate then hides the title view.
	 */
	int titleResId = -1;

	public TutorialDialog(Activity activity) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;

		pages.add(new IconText(R.drawable.tutorial_1, R.string.tutorial_1));
		pages.add(new IconText(R.drawable.tutorial_2, R.string.tutorial_2));
		pages.add(new IconText(R.drawable.tutorial_3, R.string.tutorial_3));
		pages.add(new IconText(R.drawable.tutorial_4, R.string.tutorial_4));
		pages.add(new IconText(R.drawable.tutorial_5, R.string.tutorial_5));
		pages.add(new IconText(R.drawable.tutorial_6, R.string.tutorial_6));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_tutorial);
		WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
		// A dim amount of 1 makes everything behind the dialog fully dark.
		attributes.dimAmount = 1;
		this.getWindow().setAttributes(attributes);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new TutorialPagerAdapter());
		// The dialog listens to its own pager so any page change hides the hint.
		pager.setOnPageChangeListener(this);
		hintView = (ScaleImageView) findViewById(R.id.image_hint);
		hintView.startAnimation(AnimationUtils.loadAnimation(activity,
				R.anim.hint));
		TextView title = (TextView) findViewById(R.id.title);
		if (titleResId != -1) {
			title.setText(titleResId);
		} else {
			title.setVisibility(View.GONE);
		}

		final Button nextButton = (Button) findViewById(R.id.button_next);
		// Next goes to the next page; on the last page it closes the dialog.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With six pages, indices 0 to 4 advance one page; at index 5 the dialog closes.
				if (pager.getCurrentItem() < pages.size() - 1) {
					pager.setCurrentItem(pager.getCurrentItem() + 1);
				} else {
					dismiss();
				}
			}
		});
		// Read only here, so changing the flag after the first show has no effect.
		if (!showNextButton) {
			nextButton.setVisibility(View.GONE);
		}

	}

	private final class TutorialPagerAdapter extends PagerAdapter {
		/**
		 * The inflater is taken from the dialog when the adapter is created in onCreate.
		 */
		private LayoutInflater inflater = getLayoutInflater();

		TutorialPagerAdapter() {
			super();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public Object instantiateItem(View container, final int position) {
			// Each page is inflated fresh and returned as its own key, which isViewFromObject
			// matches and destroyItem removes.
			final View imageLayout = inflater.inflate(R.layout.item_tutorial_page, null);
			ScaleImageView hintImage = (ScaleImageView) imageLayout
					.findViewById(R.id.image_page);
			TextView hintText = (TextView) imageLayout
					.findViewById(R.id.label);

			((ViewPager) container).addView(imageLayout, 0);
			IconText item = pages.get(position);
			hintImage.setImageResource(item.getImg());
			hintText.setText(item.getText());
			hintImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						if (hintView.getVisibility() != View.GONE) {
							hintView.setVisibility(View.GONE);
						}

						// Either branch moves to the page after the tapped one; on the last page
						// ViewPager clamps the index, so the pager stays put.
						if (pager.getCurrentItem() == pages.size() - 2) {
							pager.setCurrentItem(position + 1);

						} else {
							pager.setCurrentItem(position + 1);
						}
					} catch (OutOfMemoryError e) {
						dismiss();

					} catch (Exception e) {
						dismiss();
					}

				}
			});
			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes ViewPager rebuild every page whenever the data set is reported
			// as changed.
			return POSITION_NONE;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// No pager state is saved, and restoreState ignores what it is given.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Fires on any page change, so the hint goes away after the first swipe or Next tap.
		if (hintView.getVisibility() != View.GONE) {
			hintView.setVisibility(View.GONE);
		}

	}

}
