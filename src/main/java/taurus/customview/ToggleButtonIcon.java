/*
 * Toggle button that shows one icon, scaled to a fixed size, on a chosen side of its text. XML
 * attributes give the width, height, drawable and side; setIcon swaps the drawable and reuses the
 * size and side already held.
 */
package taurus.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import taurus.resources.AppResources;

public class ToggleButtonIcon  extends ToggleButton {
	
	private int iconWidth = 20;
	private int iconHeight = 20;
	private int iconRes = AppResources.DrawableIds.defaultToggleIcon;
	/**
	 * Any other position value sets no compound drawable, leaving whatever the button already had.
	 */
	private int iconPosition = 0; // 0=left 1=top 2=right 3=bottom

	/**
	 * Built in code, the button keeps the default fields but shows no icon until setIcon is
	 * called.
	 */
	public ToggleButtonIcon(Context context) {
		super(context);
	}
	
	public ToggleButtonIcon(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context,attrs);
	}

	public ToggleButtonIcon(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context,attrs);
	}
	
	private void loadAttributes(Context context, AttributeSet atts){
		TypedArray ta = context.obtainStyledAttributes(atts, AppResources.StyleableAttrs.toggleButtonIcon);
		// Width is attribute index 1 and height index 0; sizes are converted to whole pixels,
		// defaulting to 20 px when absent.
		iconWidth = ta.getDimensionPixelSize(1, 20);
		iconHeight = ta.getDimensionPixelSize(0, 20);
		iconRes = ta.getResourceId(2, AppResources.DrawableIds.defaultToggleIcon);
		iconPosition = ta.getInteger(3, 0);
		Drawable img = getResources().getDrawable(iconRes);
		// setCompoundDrawables draws at the drawable's own bounds, so they must be set; here they
		// fix the icon to iconWidth by iconHeight.
		img.setBounds(0, 0, iconWidth, iconHeight);
		if(iconPosition == 0){
			this.setCompoundDrawables(img, null, null, null);
		}else if(iconPosition == 1){
			this.setCompoundDrawables(null, img, null, null);
		}else if(iconPosition == 2){
			this.setCompoundDrawables(null, null, img, null);
		}else if(iconPosition == 3){
			this.setCompoundDrawables(null, null, null, img);
		}
		ta.recycle();
	}
	
	/**
	 * Takes a drawable resource id; size and side come from the current fields.
	 */
	public void setIcon(int icon){
		iconRes = icon;
		Drawable img = getResources().getDrawable(iconRes);
		img.setBounds(0, 0, iconWidth, iconHeight);
		if(iconPosition == 0){
			this.setCompoundDrawables(img, null, null, null);
		}else if(iconPosition == 1){
			this.setCompoundDrawables(null, img, null, null);
		}else if(iconPosition == 2){
			this.setCompoundDrawables(null, null, img, null);
		}else if(iconPosition == 3){
			this.setCompoundDrawables(null, null, null, img);
		}
	}

}
