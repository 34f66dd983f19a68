/*
 * A DialogPreference subclass whose only constructor is protected and passes a null Context.
 */
package taurus.customview;

import android.preference.DialogPreference;

public class DialogExPreference extends DialogPreference
{
	protected DialogExPreference()
	{
		super(null);
	}
}
