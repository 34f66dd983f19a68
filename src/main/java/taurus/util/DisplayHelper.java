package taurus.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;

public final class DisplayHelper {

	/** Hides the status bar of the activity's window. */
	public static void fullScreen(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/** Frees a view tree: drops background callbacks and removes the children of each group. */
	public static void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			// Clearing the callback stops the drawable from holding on to the view.
			view.getBackground().setCallback(null);
		}
		// An AdapterView's children come from its adapter, and its removeAllViews throws, so those
		// subtrees are left alone.
		if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				unbindDrawables(group.getChildAt(i));
			}
			group.removeAllViews();
		}
	}
}
