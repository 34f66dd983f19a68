/*
 * Wraps the single View that the control panel enables, disables, shows and hides.
 */
package taurus.controlpanel;

import android.view.View;

public final class ControlPanelItem
{
	private View view;
	
	public final View getView()
	{
		return view;
	}

}
