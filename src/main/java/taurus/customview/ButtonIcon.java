/*
 * A Button that puts one drawable icon beside its text. The icon's resource, width, height and
 * side are read from the ButtonIcon XML attributes. A button built without attributes keeps the
 * field defaults and gets no icon.
 */
package taurus.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import taurus.resources.AppResources;

public class ButtonIcon extends Button
{
	/**
	 * Icon sizes are in pixels, and 20 is also the fallback when an attribute is absent.
	 */
	private int iconWidth = 20;
	private int iconHeight = 20;
	private int iconResId = AppResources.drawable.defaultIcon;
	private int iconPosition = 0;

	public ButtonIcon(Context context)
	{
		super(context);
	}

	public ButtonIcon(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Only the attribute-taking constructors attach an icon.
		readAttributes(context, attrs);
	}

	public ButtonIcon(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs)
	{
		TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.ButtonIcon);

		iconWidth = a.getDimensionPixelSize(1, 20);
		iconHeight = a.getDimensionPixelSize(0, 20);

		iconResId = a.getResourceId(2,
				AppResources.drawable.defaultIcon);
		iconPosition = a.getInteger(3, 0);

		Drawable drawable = this.getResources().getDrawable(iconResId);
		// setCompoundDrawables uses the drawable's bounds, so the bounds set here fix the icon at
		// iconWidth by iconHeight pixels.
		drawable.setBounds(0, 0, iconWidth, iconHeight);

		// Positions follow the left, top, right, bottom argument order: 0 places the icon left and
		// 3 places it below. Any other value attaches no icon.
		if (iconPosition == 0)
			this.setCompoundDrawables(drawable, null, null, null);
		else if (iconPosition == 1)
			this.setCompoundDrawables(null, drawable, null, null);
		else if (iconPosition == 2)
			this.setCompoundDrawables(null, null, drawable, null);
		else if (iconPosition == 3)
			this.setCompoundDrawables(null, null, null, drawable);

		a.recycle();
	}
}
