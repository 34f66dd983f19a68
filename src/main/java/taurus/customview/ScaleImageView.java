/*
 * Image view that sizes itself to its drawable's aspect ratio and tells an optional listener
 * whether a bitmap or drawable set on it is null. onMeasure lets a bounded width drive the size,
 * with height following the ratio and capped by the available height; otherwise the height drives.
 * If neither side is bounded it throws, and without a drawable of non-zero intrinsic width it
 * measures like a plain ImageView.
 */
package taurus.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ScaleImageView extends ImageView {

	/**
	 * Set on every measure pass: true when width drives the size, false when height does.
	 */
	private boolean exactSpec = false;

	// Notified whether the image became empty
	 public interface ImageEmptyListener {
	 	/**
	 	 * Receives true when the image was set to null, false otherwise.
	 	 */
	 	public void changed(boolean empty);
	 }

	private ImageEmptyListener emptyListener;

	/**
	 * Only one listener is held; a new one replaces it and null stops notifications.
	 */
	public void setImageEmptyListener(ImageEmptyListener listener) {
		emptyListener = listener;
	}

	public ScaleImageView(Context context) {
		super(context);
		// CENTER_INSIDE holds until a width-driven measure switches the scale type to CENTER_CROP,
		// which then stays.
		this.setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setScaleType(ScaleType.CENTER_INSIDE);
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setScaleType(ScaleType.CENTER_INSIDE);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (emptyListener != null) {
			// Fires after the image is set, whether or not emptiness actually changed.
			emptyListener.changed(bm == null);
		}
	}

	@Override
	public void setImageDrawable(Drawable d) {
		super.setImageDrawable(d);
		if (emptyListener != null) {
			emptyListener.changed(d == null);
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
		int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
		int width = originalWidth;
		int height = originalHeight;

		// Either bounded width mode makes the width drive, even when the height is bounded too.
		if (widthSpecMode == MeasureSpec.EXACTLY
				|| widthSpecMode == MeasureSpec.AT_MOST) {
			exactSpec = true;
		} else if (heightSpecMode == MeasureSpec.EXACTLY
				|| heightSpecMode == MeasureSpec.AT_MOST) {
			exactSpec = false;
		} else {
			// Reached only when both modes are UNSPECIFIED.
			throw new IllegalStateException(
					"width or height needs to be set to match_parent or a specific dimension");
		}

		// Guards the divisions below: with no drawable or a zero intrinsic width the default
		// measuring is used.
		if (this.getDrawable() == null
				|| this.getDrawable().getIntrinsicWidth() == 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		if (exactSpec) { // We use the exact spec.
			int intrinsicWidth = this.getDrawable().getIntrinsicWidth();
			int intrinsicHeight = this.getDrawable().getIntrinsicHeight();
			width = originalWidth;
			// Example: width 300 and a 100 x 50 drawable give height 150; with originalHeight 100
			// the height is capped to 100 and width becomes 200.
			height = width * intrinsicHeight / intrinsicWidth;
			if (originalHeight > 0 && height > originalHeight) {// But we have a
																// height limit.
				height = originalHeight;
				width = height * intrinsicWidth / intrinsicHeight;
			}
			this.setScaleType(ScaleType.CENTER_CROP);
			this.setMeasuredDimension(width, height);
		} else {
			int paddingVertical = 0;
			if (this.getParent() != null && this.getParent().getParent() instanceof RelativeLayout) {
				// Only a RelativeLayout grandparent's vertical padding is taken off.
				paddingVertical += ((RelativeLayout) this.getParent().getParent()).getPaddingTop();
				paddingVertical += ((RelativeLayout) this.getParent().getParent()).getPaddingBottom();
			}
			int drawW = this.getDrawable().getIntrinsicWidth();
			int drawH = this.getDrawable().getIntrinsicHeight();
			// Width follows the full spec height while the measured height drops the padding: spec
			// height 200, a 100 x 50 drawable and 20 padding give 400 x 180.
			width = originalHeight * drawW / drawH;
			height = originalHeight - paddingVertical;
			this.setMeasuredDimension(width, height);
		}
	}
}
