/*
 * Draws a horizontal progress bar that is vertically centred: a reached segment, an optional
 * percentage label, then an unreached segment. Colours, heights, text size and gap come from XML
 * attributes, falling back to density-scaled defaults. Paints are built from those values once in
 * the constructor and again after state is restored. setMax and setProgress validate their input
 * and trigger a redraw, and onDraw rebuilds the rectangles and text position from the current size
 * and padding. State is saved to a Bundle, and on restore the maximum is applied before the
 * progress.
 */
package taurus.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import taurus.resources.AppResources;

public class NumberProgressBar extends View
{
	// all paints
	private Paint reachedPaint;
	private Paint unreachedPaint;
	private Paint textPaint;

	// default
	private final float defaultReachedBarHeight;
	private final float defaultUnreachedBarHeight;
	private final float defaultTextSize;
	private final float defaultTextGap;
	private final int defaultTextColor = Color.rgb(66, 145, 241);
	private final int defaultReachedColor = Color.rgb(66, 145, 241);
	private final int defaultUnreachedColor = Color.rgb(204, 204, 204);
	/**
	 * setMax keeps this above zero, and setProgress keeps progress between 0 and the maximum.
	 */
	private int maxProgress = 100;
	private int progress = 0;

	// attrs
	private int reachedBarColor;
	private int unreachedBarColor;
	private int textColor;
	private float textSize;
	private float reachedBarHeight;
	private float unreachedBarHeight;
	private float textGap;

	// draw
	private String progressText;
	private float textX;
	private float textY;
	private float textWidth;
	private RectF unreachedRect = new RectF(0, 0, 0, 0);
	private RectF reachedRect = new RectF(0, 0, 0, 0);
	/**
	 * Only the text-drawing branch updates the two bar flags. With text hidden they keep their
	 * initial true.
	 */
	private boolean drawUnreachedBar = true;
	private boolean drawReachedBar = true;
	private boolean drawText = true;

	private Context context;

	public NumberProgressBar(Context context)
	{
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs)
	{
		this(context, attrs, AppResources.attr.numberProgressBarStyle);
	}

	public NumberProgressBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;

		defaultReachedBarHeight = dp2px(1.5f);
		defaultUnreachedBarHeight = dp2px(1.0f);
		defaultTextSize = sp2px(10);
		defaultTextGap = dp2px(3);

		// Reading through the theme lets the defStyle attribute supply values that the XML omits.
		final TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
				AppResources.styleable.NumberProgressBar, defStyle, 0);

		reachedBarColor = attributes.getColor(3,
				defaultReachedColor);
		unreachedBarColor = attributes.getColor(2,
				defaultUnreachedColor);
		textColor = attributes.getColor(7, defaultTextColor);
		textSize = attributes.getDimension(6, defaultTextSize);

		reachedBarHeight = attributes.getDimension(4,
				defaultReachedBarHeight);
		unreachedBarHeight = attributes.getDimension(5,
				defaultUnreachedBarHeight);
		textGap = attributes.getDimension(8, defaultTextGap);

		// Any non-zero value hides the label.
		int textVisible = attributes.getInt(9, 0);
		if (textVisible != 0)
			drawText = false;

		// The maximum must be set first, because progress is checked against it. With max 200 and
		// progress 150, reversing the order would reject 150 against the default of 100.
		setMax(attributes.getInt(1, 100));
		setProgress(attributes.getInt(0, 0));

		attributes.recycle();

		// Paints copy the colours and text size, so they are built only after every attribute is
		// read.
		initPaints();
	}

	@Override
	protected int getSuggestedMinimumWidth()
	{
		return (int) textSize;
	}

	@Override
	protected int getSuggestedMinimumHeight()
	{
		// The minimum height is the largest of the text size and the two bar heights.
		return Math.max((int) textSize, Math.max((int) reachedBarHeight, (int) unreachedBarHeight));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(measureSize(widthMeasureSpec, true),
				measureSize(heightMeasureSpec, false));
	}

	private int measureSize(int measureSpec, boolean isWidth)
	{
		int result;
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		int padding = isWidth ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();

		// Without EXACTLY, the size is the suggested minimum plus padding. Under AT_MOST, the
		// width grows to the full limit while the height is capped by it. For a 40 px minimum
		// against a limit of 300, the width becomes 300 and the height stays 40.
		if (mode == MeasureSpec.EXACTLY)
		{
			result = size;
		}
		else
		{
			result = isWidth ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
			result += padding;

			if (mode == MeasureSpec.AT_MOST)
			{
				if (isWidth)
					result = Math.max(result, size);
				else
					result = Math.min(result, size);
			}
		}
		return result;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (drawText)
		{
			// Integer division truncates, so a progress of 1 out of 3 shows "33%".
			progressText = String.format("%d%%", getProgress() * 100 / getMax());
			textWidth = textPaint.measureText(progressText);

			// At zero progress the reached bar is skipped and the label starts at the left
			// padding.
			if (getProgress() == 0)
			{
				drawReachedBar = false;
				textX = getPaddingLeft();
			}
			else
			{
				drawReachedBar = true;

				reachedRect.left = getPaddingLeft();
				reachedRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
				// The bar stops one gap before the text. For a 400 px content width with max 100,
				// progress 50 and a 6 px gap, the right edge is 194 and the text starts at 200.
				reachedRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f)
						* getProgress() - textGap + getPaddingLeft();
				reachedRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;
				textX = reachedRect.right + textGap;
			}

			// Ascent is negative, so subtracting half of descent plus ascent moves the baseline
			// down to centre the glyphs.
			textY = (int) ((getHeight() / 2.0f) - (textPaint.descent() + textPaint.ascent()) / 2.0f);

			// A label that would overflow is pinned to the right edge, and the reached bar is
			// pulled back to keep the gap.
			if (textX + textWidth >= getWidth() - getPaddingRight())
			{
				textX = getWidth() - getPaddingRight() - textWidth;
				reachedRect.right = textX - textGap;
			}

			float unreachedBarStart = textX + textWidth + textGap;
			// The unreached bar starts one gap after the text and is dropped when no room remains.
			if (unreachedBarStart >= getWidth() - getPaddingRight())
				drawUnreachedBar = false;
			else
			{
				drawUnreachedBar = true;

				unreachedRect.left = unreachedBarStart;
				unreachedRect.right = getWidth() - getPaddingRight();
				unreachedRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
				unreachedRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;
			}
		}
		else
		{
			// Without a label, the two bars meet exactly at the progress point.
			reachedRect.left = getPaddingLeft();
			reachedRect.top = getHeight() / 2.0f - reachedBarHeight / 2.0f;
			reachedRect.right = (getWidth() - getPaddingLeft() - getPaddingRight()) / (getMax() * 1.0f)
					* getProgress() + getPaddingLeft();
			reachedRect.bottom = getHeight() / 2.0f + reachedBarHeight / 2.0f;

			unreachedRect.left = reachedRect.right;
			unreachedRect.right = getWidth() - getPaddingRight();
			unreachedRect.top = getHeight() / 2.0f + -unreachedBarHeight / 2.0f;
			unreachedRect.bottom = getHeight() / 2.0f + unreachedBarHeight / 2.0f;
		}

		if (drawReachedBar)
			canvas.drawRect(reachedRect, reachedPaint);

		if (drawUnreachedBar)
			canvas.drawRect(unreachedRect, unreachedPaint);

		if (drawText)
			canvas.drawText(progressText, textX, textY, textPaint);
	}

	private void initPaints()
	{
		reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		reachedPaint.setColor(reachedBarColor);

		unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		unreachedPaint.setColor(unreachedBarColor);

		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
	}

	public int getTextColor()
	{
		return textColor;
	}

	public float getProgressTextSize()
	{
		return textSize;
	}

	public int getUnreachedBarColor()
	{
		return unreachedBarColor;
	}

	public int getReachedBarColor()
	{
		return reachedBarColor;
	}

	public int getProgress()
	{
		return progress;
	}

	public int getMax()
	{
		return maxProgress;
	}

	public float getReachedBarHeight()
	{
		return reachedBarHeight;
	}

	public float getUnreachedBarHeight()
	{
		return unreachedBarHeight;
	}

	/**
	 * Zero or negative values are ignored. Lowering the maximum leaves the current progress
	 * unchanged.
	 */
	public void setMax(int maxProgress)
	{
		if (maxProgress > 0)
		{
			this.maxProgress = maxProgress;
			invalidate();
		}
	}

	public void setProgress(int progress)
	{
		// Values outside 0 to the maximum are ignored, and the old progress stays.
		if (progress <= getMax() && progress >= 0)
		{
			this.progress = progress;
			invalidate();
		}
	}

	@Override
	protected Parcelable onSaveInstanceState()
	{
		Bundle bundle = new Bundle();
		bundle.putParcelable("saved_instance", super.onSaveInstanceState());

		bundle.putInt("text_color", getTextColor());
		bundle.putFloat("text_size", getProgressTextSize());
		bundle.putFloat("reached_bar_height", getReachedBarHeight());
		bundle.putFloat("unreached_bar_height", getUnreachedBarHeight());
		bundle.putInt("reached_bar_color", getReachedBarColor());
		bundle.putInt("unreached_bar_color", getUnreachedBarColor());
		bundle.putInt("max", getMax());
		bundle.putInt("progress", getProgress());
		return bundle;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		if (state instanceof Bundle)
		{
			Bundle bundle = (Bundle) state;

			textColor = bundle.getInt("text_color");
			textSize = bundle.getFloat("text_size");
			reachedBarHeight = bundle.getFloat("reached_bar_height");
			unreachedBarHeight = bundle.getFloat("unreached_bar_height");
			reachedBarColor = bundle.getInt("reached_bar_color");
			unreachedBarColor = bundle.getInt("unreached_bar_color");
			// Paints are rebuilt so the restored colours and text size take effect.
			initPaints();
			// The maximum is restored before the progress for the same reason as in the
			// constructor.
			setMax(bundle.getInt("max"));
			setProgress(bundle.getInt("progress"));

			super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
		}
		else
			super.onRestoreInstanceState(state);
	}

	public float dp2px(float dp)
	{
		final float scale = getResources().getDisplayMetrics().density;
		// Adds 0.5 px; for example, 1.5 dp at density 2 gives 3.5.
		return dp * scale + 0.5f;
	}

	public float sp2px(float sp)
	{
		final float scale = getResources().getDisplayMetrics().scaledDensity;
		// Uses scaledDensity, so the user's font scale affects the default text size.
		return sp * scale;
	}
}
