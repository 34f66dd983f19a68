/*
 * Holds two slash-terminated external-storage directory paths, computed once at class
 * initialization, and a mutable static flag.
 */
package at.software.catalog;

import android.os.Environment;

public final class StoragePaths
{
	// paths
	public static final String WALLPAPER_DIR = Environment.getExternalStorageDirectory().toString() + "/Pictures/Wallpaper HD/";
	public static final String TEMP_DIR = Environment.getExternalStorageDirectory().toString() + "/Android/temp/";

	public static boolean enabled = false;
}
