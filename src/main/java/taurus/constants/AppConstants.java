/*
 * Holds static preference key names, a temp directory path and a feature flag that other classes
 * read. MessageDialog, for one, stores its remember-alert choice under REMEMBER_ALERT_KEY. The
 * fields that are not final can be reassigned at run time, and every reader then sees the new
 * value.
 */
package taurus.constants;

import android.os.Environment;

public final class AppConstants {
	public static String RATE_KEY = "KEY_RATE";
	public static String COUNT_RATE_KEY = "KEY_COUNT_RATE";
	public static String REVIEW_KEY = "KEY_REVIEW";
	public static String SHARE_KEY = "KEY_SHARE";
	public static String CLASS_KEY = "KEY_CLASS";
	public static String STICKER_SHOW_KEY = "KEY_ISSTICKERSHOW";
	public static String REMEMBER_ALERT_KEY = "KEY_REMEMBER_DIALOGALERT";
	

	/**
	 * Built once when the class loads, from the external storage root. The trailing slash lets a
	 * file name be appended directly.
	 */
	public static final String TEMP_DIR = Environment
            .getExternalStorageDirectory().toString() + "/Android/temp/";

	public static boolean featureEnabled = false;
	
	 public static String COMPANY_NAME = "Demo+App+Studio";
}
