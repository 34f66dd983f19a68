/*
 * Converts a dp count to whole pixels at the screen's density, dropping any fraction.
 */
package taurus.util;

import android.content.Context;
import android.util.TypedValue;

public final class DimenUtils {

	/** dp to pixels on this screen. */
	public static int getDP(Context context, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				context.getResources().getDisplayMetrics());
	}
}
