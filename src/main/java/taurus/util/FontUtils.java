/*
 * Applies one asset typeface to every text-showing view under a layout, walking the tree depth
 * first. The id overload loads the font once, and both overloads recurse into nested groups with
 * that same Typeface.
 */
package taurus.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public final class FontUtils {
	public static void setFont(Activity activity, int id, String pathFont) {
		Typeface font = Typeface.createFromAsset(activity.getAssets(), pathFont);
		ViewGroup viewGroup = (ViewGroup) activity.findViewById(id);
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = viewGroup.getChildAt(i);
			// EditText and Button both extend TextView, so the first test already matches them; a
			// matched view gets the font and is not searched further.
			if (v instanceof TextView || v instanceof EditText || v instanceof Button) {
				((TextView) v).setTypeface(font);
			}
			else if (v instanceof ViewGroup) {
				setFont(activity, (ViewGroup) v, font);
			}
		}
	}

	public static void setFont(Activity activity, ViewGroup viewGroup, Typeface font) {
		int count = viewGroup.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = viewGroup.getChildAt(i);
			if (v instanceof TextView || v instanceof EditText || v instanceof Button) {
				((TextView) v).setTypeface(font);
			}
			else if (v instanceof ViewGroup) {
				setFont(activity, (ViewGroup) v, font);
			}
		}
	}
}
