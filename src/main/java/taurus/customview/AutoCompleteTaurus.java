/*
 * An auto-complete field whose suggestions are HashMaps; the text put into the field is the map's
 * value under the "AUTOCOMPLE" key.
 */
package taurus.customview;

import android.widget.AutoCompleteTextView;

import java.util.HashMap;

public class AutoCompleteTaurus extends AutoCompleteTextView
{
	@Override
	protected CharSequence convertSelectionToString(Object selectedItem)
	{
		return (CharSequence) ((HashMap<?, ?>)selectedItem).get("AUTOCOMPLE");
	}	

	protected AutoCompleteTaurus()
	{
		super(null);
	}
}
