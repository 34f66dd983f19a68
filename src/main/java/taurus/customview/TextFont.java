/*
 * Text view that takes its typeface from a font file in the app's assets, named by a styled
 * attribute when inflated from XML or passed later to setTextFont.
 */
package taurus.customview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import taurus.resources.AppResources;

public class TextFont extends TextView {
	
	private String fontPath = "";
	
	/**
	 * Built in code, it reads no attributes and keeps the default typeface.
	 */
	public TextFont(Activity con){
		super(con);
	}
	
	public TextFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadFont(context,attrs);
	}

	public TextFont(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadFont(context,attrs);
	}
	
	private void loadFont(Context context, AttributeSet atts){
		TypedArray ta = context.obtainStyledAttributes(atts, AppResources.StyleableAttrs.textFont);
		fontPath = ta.getString(0);
		ta.recycle();
		// A missing or empty attribute leaves the default typeface in place.
		if(fontPath != null && !fontPath.equals("")){
			Typeface type =  Typeface.createFromAsset(context.getAssets(), fontPath);
			setTypeface(type);
		}
	}
	
	/**
	 * The parameter shadows the field, so fontPath keeps the XML value; the path is loaded without
	 * the empty check loadFont makes.
	 */
	public void setTextFont(Context context, String fontPath) {		
		Typeface type =  Typeface.createFromAsset(context.getAssets(), fontPath);
		setTypeface(type);
	}
}
