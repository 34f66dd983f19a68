/*
 * Draws a colour swatch: it fills the whole view grey, then paints the colour inset by one dp,
 * which leaves a grey frame that also shows through translucent colours.
 */
package taurus.customview.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch with a thin border.
 */
public class ColorPanelView extends View {
	private final Paint paint = new Paint();
	/**
	 * Density is pixels per dp, so this is one dp.
	 */
	private final float border = getResources().getDisplayMetrics().density;
	private int color = Color.BLACK;

	public ColorPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.GRAY);
		canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
		paint.setColor(color);
		canvas.drawRect(border, border, getWidth() - border, getHeight() - border, paint);
	}
}
