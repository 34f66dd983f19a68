package com.b.a.a.a;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Interface for disk cache
 */
@Deprecated
public interface a_2 {
	/**
	 * Returns whether the bitmap was stored under the key imageUri.
	 */
	boolean save(String imageUri, Bitmap bitmap) throws IOException;

	/**
	 * Returns the cached file for imageUri, if one is stored.
	 */
	File get(String imageUri);

    /**
     * The listener receives copy progress while the stream is written.
     */
    boolean save(String imageUri, InputStream imageStream, IoUtils.CopyListener listener) throws IOException;
}
