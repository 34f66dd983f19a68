package taurus.file;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {

	/**
	 * 
	 * Check external storage card is Ready
	 * 
	 */
	public static boolean isPresent() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * 
	 * Checking exist file
	 * 
	 * @param path Full path for Android Device(external card + file path)
	 */
	public static boolean isExistingFile(String path) {
		File file = new File(path);
		return file.exists();
	}

	/**
	 * Delete file or folder
	 */
	public static boolean deleteFile(String path) {
		File f = new File(path);
		// A missing path returns false without calling delete; a non-empty directory also returns
		// false, since File.delete removes only empty ones.
		return f.exists() ? f.delete() : false;
	}

	/**
	 * Rename file
	 */
	public static boolean renameFile(String filepath_from, String filepath_to) {
		File from = new File(filepath_from);
		File to = new File(filepath_to);
		if (from.renameTo(to))
			return true;
		return false;
	}

	/**
	 * Get path from URI
	 */
	public static String getPathFromURI(Activity activity, Uri uri) {
		// With no row for the URI the id is empty, which finds no image below.
		Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
		String document_id = cursor.moveToFirst() ? cursor.getString(0) : "";
		// Keeps only the text after the last colon, so an id with no colon is kept whole.
		document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
		cursor.close();

		// Looks the id up only among external images, so a URI for any other media type finds no
		// row here and null is returned.
		cursor = activity.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID
				+ " = ? ", new String[] { document_id }, null);
		String path = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
		cursor.close();

		return path;
	}

	/**
	 * Convert size to string
	 */
	public static String getSizeFile(long bytes, boolean si) {
		int unit = 1024;
		if (bytes < unit)
			return bytes + " B";
		// Whole powers of 1024: for 1536 bytes exp is 1 and the prefix is the first letter of the
		// table.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
		// One decimal place: 1536 bytes with si false gives "1.5 KiB". The divisor is 1024 even
		// when si is true.
		return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
	}

	/**
	 * Scan file
	 */
	public static void scanFile(Activity activity, String path) {
		try {
			// Below API 19 the scanner is woken by a broadcast; from 19 on the scanner connection
			// is used.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + path)));
			} else {
				MediaScannerConnection.scanFile(activity, new String[] { path }, null, null);
			}
		} catch (SecurityException se) {
		} catch (Exception e) {
		}
	}

	/**
	 * Copies by streams and deletes the source only when the copy fully succeeded, so a failure
	 * leaves the original in place.
	 */
	public static boolean moveFile(String inputPath, String outputFile, String outputPath) {

		InputStream in = null;
		OutputStream out = null;
		boolean result = false;
		try {
			// create output directory if it doesn't exist
			File dir = new File(outputPath);
			if (!dir.exists()) {
				dir.mkdirs();
			}

			in = new FileInputStream(inputPath);
			out = new FileOutputStream(outputFile);

			byte[] buffer = new byte[1024];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			in.close();

			// write the output file
			out.flush();
			out.close();

			result = true;
		}

		catch (FileNotFoundException fnfe1) {
			Log.e("tag", fnfe1.getMessage());
		} catch (Exception e) {
			Log.e("tag", e.getMessage());
		} finally {
			// After a failure this closes what was opened; after a full copy it does nothing.
			try {
				if (in != null) in.close();
				if (out != null) out.close();
			} catch (Exception e) {
			}
		}
		// Delete happens after both streams are closed, only when every step above returned
		// without an exception.
		if (result)
			new File(inputPath).delete();
		return result;

	}

}
