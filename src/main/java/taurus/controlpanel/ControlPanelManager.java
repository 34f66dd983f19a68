/*
 * A LinearLayout panel that reads its header and content layouts, grid, spacing, styles and
 * background colour from XML attributes when it is built. It also listens to its own show and hide
 * animations and switches its items' views and its own visibility from those callbacks. The show
 * animation makes everything enabled and visible as soon as it starts. The hide animation disables
 * and removes everything only when it ends, so the exit animation plays before the panel
 * collapses.
 */
package taurus.controlpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import java.util.List;

import taurus.resources.AppResources;

public class ControlPanelManager extends LinearLayout implements Animation.AnimationListener
{
	private int visibilityState = 1;
	
	private List<ControlPanelItem> items;
	
	private Animation showAnimation;
	private Animation hideAnimation;
	
	private Context context;
	
	//defaults from xml
	
	private int headerLayoutId;
	private int contentLayoutId;
	private int columns;
	private int spacing;
	
	private boolean animated;
	private boolean clickable;
	
	private int titleStyleId;
	private int itemStyleId;
	private int itemSpacing;
	private int backgroundColor;
		
	/**
	 * This constructor reads no attributes and leaves context unset, so every XML setting keeps
	 * its Java default of zero or false.
	 */
	public ControlPanelManager(Context context)
	{
		super(context);
	}
	
	public ControlPanelManager(Context context, AttributeSet attributes)
	{
		super(context, attributes);
		
		this.context = context;
		
		// Attributes are read by index into the ControlPanelManager styleable, and the
		// getResourceId calls fall back to -1 when no resource is given.
		TypedArray a = context.obtainStyledAttributes(attributes, AppResources.styleable.ControlPanelManager);

		headerLayoutId = a.getResourceId(2, -1);
		contentLayoutId = a.getResourceId(3, -1);
			
		columns = a.getInt(5, 6);
		spacing = a.getInt(6, 0);			
		
		animated = a.getBoolean(9, true);
		clickable = a.getBoolean(7, true);
		
		titleStyleId = a.getResourceId(0, -1);
		itemStyleId = a.getResourceId(4, -1);
		itemSpacing = a.getInt(1, 50);
		backgroundColor = a.getColor(8, 0x224B4B4B);	
		
		// The TypedArray must be recycled once all values are copied out, and no value can be read
		// from it afterwards.
		a.recycle();
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Items are hidden only after the hide animation has finished, and GONE rather than
		// INVISIBLE frees their layout space.
		if(animation == hideAnimation)
		{
			for(ControlPanelItem i : items)
			{
				i.getView().setEnabled(false);
				i.getView().setVisibility(View.GONE);
			}
			
			this.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation){}
	@Override
	public void onAnimationStart(Animation animation)
	{
		// Items are shown when the show animation starts, because the animation must have visible
		// views to play on.
		if(animation == showAnimation)
		{
			for(ControlPanelItem i : items)
			{
				i.getView().setEnabled(true);
				i.getView().setVisibility(View.VISIBLE);
			}
			
			this.setVisibility(View.VISIBLE);
		}	
	}

}
