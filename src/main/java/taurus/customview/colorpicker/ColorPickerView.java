package taurus.customview.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * HSV colour picker: a saturation/value square, a hue bar on its right and, when enabled, an alpha
 * bar below. Dragging in a part changes that component and reports the new colour.
 */
public class ColorPickerView extends View {

	public interface OnColorChangedListener {
		void onColorChanged(int newColor);
	}

	private final float density = getResources().getDisplayMetrics().density;
	private final float barSize = 30 * density, spacing = 10 * density, border = 1 * density;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint tracker = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF satValRect = new RectF(), hueRect = new RectF(), alphaRect = new RectF();
	/**
	 * Hue 360, saturation and value 0: black until setColor.
	 */
	private final float[] hsv = { 360f, 0f, 0f };
	private int alpha = 0xff;
	private boolean showAlpha;
	/**
	 * The part chosen on the press and kept for the whole drag; null when the press missed every
	 * part.
	 */
	private RectF touched;
	private OnColorChangedListener listener;

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tracker.setStyle(Paint.Style.STROKE);
		tracker.setStrokeWidth(2 * density);
		tracker.setColor(Color.WHITE);
	}

	/** Space kept around the drawn parts for their borders and trackers. */
	public float getDrawingOffset() {
		// Leaves room for the 5 dp tracker circle radius plus the border.
		return 5 * density + border;
	}

	public void setOnColorChangedListener(OnColorChangedListener l) {
		listener = l;
	}

	public int getColor() {
		return Color.HSVToColor(alpha, hsv);
	}

	public void setColor(int color, boolean callback) {
		alpha = Color.alpha(color);
		// Overwrites hsv in place; alpha is kept apart because HSV has none.
		Color.colorToHSV(color, hsv);
		invalidate();
		if (callback && listener != null) {
			listener.onColorChanged(getColor());
		}
	}

	public void setAlphaSliderVisible(boolean visible) {
		if (showAlpha != visible) {
			showAlpha = visible;
			// The alpha bar changes the height onMeasure wants.
			requestLayout();
			invalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = (int) (250 * density);
		}
		// the square takes the width left of the hue bar, the alpha bar goes below it
		float offset = 2 * getDrawingOffset();
		// Example at density 1, width 300, no alpha: height 260, offset 12, square min(248, 248) =
		// 248 at 6..254, hue bar at 264..294.
		int height = (int) (width - barSize - spacing + (showAlpha ? spacing + barSize : 0));
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
		// The min keeps the square inside a height the parent made smaller.
		float square = Math.min(width - offset - barSize - spacing,
				getMeasuredHeight() - offset - (showAlpha ? spacing + barSize : 0));
		float o = getDrawingOffset();
		satValRect.set(o, o, o + square, o + square);
		hueRect.set(satValRect.right + spacing, o, satValRect.right + spacing + barSize, o + square);
		alphaRect.set(o, satValRect.bottom + spacing, hueRect.right, satValRect.bottom + spacing + barSize);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int pure = Color.HSVToColor(new float[] { hsv[0], 1f, 1f });
		paint.setColor(Color.GRAY);
		drawBorder(canvas, satValRect);
		drawBorder(canvas, hueRect);
		// Two layers: white to the pure hue left to right for saturation, then transparent to
		// black top to bottom for value.
		paint.setShader(new LinearGradient(satValRect.left, 0, satValRect.right, 0, Color.WHITE, pure, Shader.TileMode.CLAMP));
		canvas.drawRect(satValRect, paint);
		paint.setShader(new LinearGradient(0, satValRect.top, 0, satValRect.bottom, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
		canvas.drawRect(satValRect, paint);
		int[] hues = new int[7];
		for (int i = 0; i < hues.length; i++) {
			// Stops 360, 300 … 0 from top to bottom match hueY below: hue 360 at the top, 0 at the
			// bottom.
			hues[i] = Color.HSVToColor(new float[] { 360f - i * 60f, 1f, 1f });
		}
		paint.setShader(new LinearGradient(0, hueRect.top, 0, hueRect.bottom, hues, null, Shader.TileMode.CLAMP));
		canvas.drawRect(hueRect, paint);
		paint.setShader(null);
		// Places the tracker at x = saturation and y = 1 - value, so full value is at the top.
		canvas.drawCircle(satValRect.left + hsv[1] * satValRect.width(), satValRect.top + (1 - hsv[2]) * satValRect.height(),
				5 * density, tracker);
		float hueY = hueRect.top + (1 - hsv[0] / 360f) * hueRect.height();
		canvas.drawRect(hueRect.left - border, hueY - 2 * density, hueRect.right + border, hueY + 2 * density, tracker);
		if (showAlpha) {
			paint.setColor(Color.GRAY);
			drawBorder(canvas, alphaRect);
			int rgb = Color.HSVToColor(hsv);
			// HSVToColor without alpha is opaque; clearing and setting the top byte gives the same
			// colour from fully transparent to opaque.
			paint.setShader(new LinearGradient(alphaRect.left, 0, alphaRect.right, 0, rgb & 0x00ffffff, rgb | 0xff000000,
					Shader.TileMode.CLAMP));
			canvas.drawRect(alphaRect, paint);
			paint.setShader(null);
			float alphaX = alphaRect.left + alpha / 255f * alphaRect.width();
			canvas.drawRect(alphaX - 2 * density, alphaRect.top - border, alphaX + 2 * density, alphaRect.bottom + border, tracker);
		}
	}

	private void drawBorder(Canvas canvas, RectF r) {
		canvas.drawRect(r.left - border, r.top - border, r.right + border, r.bottom + border, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = satValRect.contains(x, y) ? satValRect : hueRect.contains(x, y) ? hueRect
					: showAlpha && alphaRect.contains(x, y) ? alphaRect : null;
			// fall through
		case MotionEvent.ACTION_MOVE:
			// A missed press returns false, so the rest of the gesture is not delivered; moves
			// stay on the pressed part, with fractions clamped to 0..1.
			if (touched == null) {
				return false;
			}
			float fx = clamp((x - touched.left) / touched.width()), fy = clamp((y - touched.top) / touched.height());
			if (touched == satValRect) {
				hsv[1] = fx;
				hsv[2] = 1 - fy;
			} else if (touched == hueRect) {
				// Example: a point a quarter down the hue bar gives (1 - 0.25) * 360 = 270.
				hsv[0] = (1 - fy) * 360f;
			} else {
				alpha = Math.round(fx * 255);
			}
			invalidate();
			if (listener != null) {
				listener.onColorChanged(getColor());
			}
			return true;
		default:
			// Up and cancel end the drag.
			touched = null;
			return true;
		}
	}

	private static float clamp(float f) {
		return Math.max(0f, Math.min(1f, f));
	}
}
