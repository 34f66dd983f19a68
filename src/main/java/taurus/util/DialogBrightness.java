/*
 * Sets how much a dialog darkens the window behind it by writing dimAmount back through the
 * dialog's window attributes: 0.9 is nearly black, 0.0 is none.
 */
package taurus.util;

import android.app.Dialog;
import android.view.WindowManager;

public final class DialogBrightness {

	public static void screenBrightness(Dialog dialog) {
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.9f;
		dialog.getWindow().setAttributes(lp);
	}

	public static void screenBrightnessNone(Dialog dialog) {
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.dimAmount = 0.0f;
		dialog.getWindow().setAttributes(lp);
	}

}
