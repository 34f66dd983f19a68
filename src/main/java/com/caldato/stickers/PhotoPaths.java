/*
 * Two folder paths under external storage, each fixed once when the class initializes.
 */
package com.caldato.stickers;

import android.os.Environment;

public final class PhotoPaths {

	/**
	 * Ends with a slash, so a file name can be appended directly.
	 */
	public static final String appPhotoDir   = Environment.getExternalStorageDirectory().toString() + "/SnapStudio/SnapStudio Photo/";
	public static final String picturesPhotoDir = Environment.getExternalStorageDirectory().toString() + "/Pictures/SnapStudio Photo/";
}
