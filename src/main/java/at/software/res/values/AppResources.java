package at.software.res.values;

import com.next.funfacechanger.R;

/** Value resources read by the drawing view. */
public final class AppResources {
	public static final class Integers {
		/**
		 * A resource id, not the size itself; resolve it with Resources.getInteger.
		 */
		public static final int brushSize = R.integer.brushSize;
	}
}
