/*
 * A plain Button subclass whose only constructor is protected and passes a null Context.
 */
package taurus.customview;

import android.widget.Button;

public class ButtonFont extends Button
{
	protected ButtonFont()
	{
		super(null);
	}
}
