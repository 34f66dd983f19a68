/*
 * A TextView that, when clicked, opens a PopupWindow holding a given ListView, either centred on
 * screen or dropped down below the view. The view registers itself as its own click listener, and
 * any listener set from outside is stored and called after the popup logic. A new PopupWindow is
 * built for each opening, while the container wrapping the list is created once and reused.
 * Dismissing clears the popup, so the next click opens a fresh one.
 */
package taurus.customview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import taurus.resources.AppResources;

public class PopupSpinnerView extends TextView implements View.OnClickListener, PopupWindow.OnDismissListener
{
	LinearLayout container;

	private Context context;
	private PopupWindow popupWindow;
	private ListView listView;
	private View.OnClickListener clickListener;
	
	private int popupWidth;
	private int popupHeight;
	private int backgroundResId;
	private int displayMode;

	@Override
	public void onClick(View v)
	{
		// A click while the popup is showing does not open a second one.
		if (popupWindow == null || !popupWindow.isShowing())
		{
			popupWindow = new PopupWindow(v);

			// A zero width takes the view's measured width, and later clicks keep that value.
			if (popupWidth == 0)
				popupWidth = this.getMeasuredWidth();

			if (popupHeight == 0)
				popupHeight = Math.min(this.getMeasuredHeight() * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
			
			// The container is built on the first opening only, so the ListView is added to it
			// just once.
			if(container == null)
			{
				this.container = new LinearLayout(context);
				container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
				this.container.setBackgroundResource(backgroundResId);
				this.container.addView(listView);
			}

			this.popupWindow.setContentView(container);
			this.popupWindow.setWidth(popupWidth);
			this.popupWindow.setHeight(popupHeight);
			
			this.popupWindow.setOutsideTouchable(true);
			this.popupWindow.setFocusable(true);
			this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			this.popupWindow.setClippingEnabled(true);

			// Display mode 1 centres the popup, and every other value shows it as a drop-down
			// below the view.
			if (displayMode == 1)
			{
				this.popupWindow.setAnimationStyle(AppResources.style.popupCenterAnimation);
				this.popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
			}
			else
			{
				this.popupWindow.setAnimationStyle(AppResources.style.popupDropDownAnimation);
				this.popupWindow.showAsDropDown(v, 0, 0);
			}
						
			// listener
			this.popupWindow.setOnDismissListener(this);
		}

		// The outside listener runs on every click, including clicks made while the popup is
		// already open.
		if (clickListener != null)
			clickListener.onClick(v);
	}
	
	@Override
	public void onDismiss()
	{
		// Clearing the reference lets the next click build a new popup.
		popupWindow = null;
	}

	@Override
	public void setOnClickListener(View.OnClickListener l)
	{
		// The override stores the listener instead of replacing the view's own handler, which
		// would stop the popup from opening.
		this.clickListener = l;
	}

	protected PopupSpinnerView(Context context, ListView listView)
	{
		super(context);
		this.context = context;
		this.listView = listView;
		// The view registers itself through the superclass, because this class's override only
		// stores listeners.
		super.setOnClickListener(this);
	}
}
