/*
 * Acts as an in-memory media store for tests, registered under the media authority. The static
 * insert method registers the provider and then adds one row per path through the content
 * resolver. query returns every stored row in the caller's projection. call indexes a scanned file
 * and returns its new Uri. Because registering calls onCreate, which empties the static list, each
 * call to the static insert starts from an empty store.
 */
package taurus.multichoicephoto;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The device's media store for tests: keeps the image rows inserted through the resolver. */
public class TestMediaStore extends ContentProvider {
	/**
	 * Static, so rows outlive a single provider instance; onCreate empties the list on each
	 * registration.
	 */
	static final List<ContentValues> rows = new ArrayList<ContentValues>();

	/** Registers the store and inserts one image row per path; its folder is the bucket. */
	public static void insert(String... paths) {
		Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
		for (String path : paths) {
			ContentValues v = new ContentValues();
			v.put(MediaStore.Images.Media.DATA, path);
			// The parent folder name becomes the album; BUCKET_ID is its hashCode as a string, so
			// all photos in one folder share an id.
			String bucket = new File(path).getParentFile().getName();
			v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
			v.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(bucket.hashCode()));
			// Going through the resolver routes the row into the registered provider's insert.
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
		}
	}

	@Override
	public boolean onCreate() {
		// Each registration starts with an empty store.
		rows.clear();
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Ids count from 1, and the returned Uri ends with the same id: the third row gets _ID 3
		// and .../media/3.
		values.put(MediaStore.Images.Media._ID, rows.size() + 1);
		rows.add(values);
		return ContentUris.withAppendedId(uri, rows.size());
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		// Columns follow the caller's projection, and a column a row lacks comes out null.
		// Selection, args and sort are ignored, so every row is returned.
		MatrixCursor c = new MatrixCursor(projection);
		for (ContentValues v : rows) {
			Object[] row = new Object[projection.length];
			for (int i = 0; i < row.length; i++) {
				row[i] = v.get(projection[i]);
			}
			c.addRow(row);
		}
		return c;
	}

	/** A file scan (starting the camera asks for one) indexes the file and returns its Uri. */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		// The scanned path becomes an image row with no bucket values; its Uri goes back under
		// EXTRA_STREAM.
		ContentValues v = new ContentValues();
		v.put(MediaStore.Images.Media.DATA, arg);
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v));
		return out;
	}

	@Override
	public String getType(Uri uri) {
		// No MIME type is reported, and delete and update change nothing.
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
