/*
 * An ImageButton whose image is the drawable named in the XML attributes, rescaled to an exact
 * pixel width and height. It reads the same ButtonIcon attribute set as ButtonIcon, and the
 * icon-position index is ignored here.
 */
package taurus.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import taurus.resources.AppResources;

public class ButtonImage extends ImageButton
{
	private int imageWidth = 20;
	private int imageHeight = 20;
	private int imageResId = AppResources.drawable.defaultIcon;

	public ButtonImage(Context context)
	{
		super(context);
	}

	public ButtonImage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public ButtonImage(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs)
	{
		// Indexes 1, 0 and 2 give width, height and image resource, matching ButtonIcon.
		TypedArray a = context.obtainStyledAttributes(attrs, AppResources.styleable.ButtonIcon);

		imageWidth = a.getDimensionPixelSize(1, 20);
		imageHeight = a.getDimensionPixelSize(0, 20);

		imageResId = a.getResourceId(2,
				AppResources.drawable.defaultIcon);

		// Recycling can happen before the image is built because all needed values are already
		// copied into fields.
		a.recycle();

		// The resource must be a BitmapDrawable for the cast to succeed. The bitmap is rescaled
		// with filtering, for example to 20 by 20 px when no sizes are given.
		Bitmap bitmap = ((BitmapDrawable) this.getResources().getDrawable(imageResId)).getBitmap();
		this.setImageDrawable(new BitmapDrawable(this.getResources(), Bitmap.createScaledBitmap(bitmap, imageWidth,
				imageHeight, true)));
	}

}
