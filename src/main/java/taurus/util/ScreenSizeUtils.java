/*
 * Returns true only for the small screen-size bucket; the mask clears the other screenLayout bits,
 * such as long or layout direction.
 */
package taurus.util;

import android.content.Context;
import android.content.res.Configuration;

public final class ScreenSizeUtils {

	/**
	 * 
	 * Checks whether the screen is small
	 * 
	 */
	public static boolean isSmall(Context activity) {
		return (activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL;
	}
}
