/*
 * Bitmap helpers for loading, transforming, saving and recording photos, plus resizing of the
 * views stacked over a photo. getPhotoFromURI decodes a content URI, subsamples large images,
 * optionally rotates wider-than-high images a quarter turn, and scales the result to the screen
 * width capped at 1080 pixels. saveToSdCard writes a JPEG into a folder and falls back to the
 * media store when the direct write fails. writeHistory keeps a serialized list of photo URLs in
 * which the current photo ends up last. The flip and rotate methods return new bitmaps built
 * through a Matrix, and refreshFrame sizes sibling views to match the photo.
 */
package at.software.photo;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import at.software.items.HistoryEntry;
import at.software.items.Photo;
import at.software.resources.ids.AppResourceIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import taurus.customview.FestiveToast;
import taurus.customview.ScaleImageView;
import taurus.file.FileUtils;

public final class PhotoUtils {

	/**
	 * Loads a photo scaled to the screen width (at most 1080 pixels).
	 * 
	 * @param act
	 * @param uri
	 * @param isLandScape
	 *            if true, a photo wider than it is high is rotated by 90
	 *            degrees
	 * @return photo, or null if it could not be loaded
	 */
	public final Bitmap getPhotoFromURI(Activity act, Uri uri,
			boolean isLandScape) {
		final int maxWidth = 1080;
		Bitmap bitmap = null;
		try {
			final ContentResolver resolver = act.getContentResolver();

			final BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the dimensions and allocates no pixels.
			options.inJustDecodeBounds = true;

			// Each decode opens a fresh stream because a decode consumes the stream it reads, and
			// closes it after.
			InputStream stream = resolver.openInputStream(uri);
			BitmapFactory.decodeStream(stream, null, options);
			stream.close();
			final int imageHeight = options.outHeight;
			final int imageWidth = options.outWidth;

			options.inJustDecodeBounds = false;
			final DisplayMetrics dm = new DisplayMetrics();
			act.getWindowManager().getDefaultDisplay().getMetrics(dm);

			final int scrHeight = dm.heightPixels;
			final int scrWidth = dm.widthPixels;

			Bitmap source;
			// Subsampling happens only when a side exceeds twice the screen, and the factor comes
			// from the width alone. Example: a 4000x3000 image on a 1080x1920 screen passes 4000 >
			// 2160, giving inSampleSize = round(4000 / 1080) = 4.
			if (imageWidth > scrWidth * 2 || imageHeight > scrHeight * 2) {
				options.inSampleSize = Math.round((float) imageWidth / scrWidth);

				stream = resolver.openInputStream(uri);
				source = BitmapFactory.decodeStream(stream, null, options);
			} else {
				stream = resolver.openInputStream(uri);
				// Smaller images are decoded at full size with default options.
				source = BitmapFactory.decodeStream(stream);
			}
			stream.close();
			// The check uses the original dimensions. Rotation happens before scaling, so the
			// ratio below is taken from the rotated width.
			if (isLandScape && imageWidth > imageHeight) {
				source = rotate(source);
			}
			// The target width is the screen width capped at 1080, and the height keeps the aspect
			// ratio. Example: a 1000x750 source on a 1440-wide screen gives width 1080, ratio 1.08
			// and height 810, so small images are enlarged.
			final int width = scrWidth > maxWidth ? maxWidth : scrWidth;
			final float ratio = (float) width / source.getWidth();
			final int height = (int) (source.getHeight() * ratio);
			bitmap = Bitmap.createScaledBitmap(source, width, height, true);
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final NullPointerException e) {
			e.printStackTrace();
		} catch (final OutOfMemoryError e) {
			e.printStackTrace();
			// Only out-of-memory is reported to the user; other caught exceptions return null
			// silently.
			FestiveToast.showRandom(act, AppResourceIds.StringR.msg_out_of_memory);
		} catch (final Exception e) {
		}
		return bitmap;
	}

	/**
	 * Saves btmp as a quality-100 JPEG at btmpPath/btmpName and returns its file URI, or returns
	 * null after showing an error toast. The scan path is built as btmpPath + btmpName, so
	 * btmpPath needs a trailing separator for that path to name the written file.
	 */
	public final Uri saveToSdCard(Activity activity, String btmpPath,
			String btmpLongPath, String btmpName, Bitmap btmp,
			TextView showStatus) {

		final File folder = new File(btmpPath);
		folder.mkdirs();
		final File file = new File(folder, btmpName);
		FileOutputStream out = null;
		boolean result = false;
		// Stays -1 when the failure was neither I/O nor out-of-memory, which selects the generic
		// message below.
		int error = -1;
		try {
			out = new FileOutputStream(file);
			btmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			result = true;
		} catch (final IOException e) {
			error = AppResourceIds.StringR.msg_save_failed_io;
			result = false;
		} catch (final OutOfMemoryError e) {
			error = AppResourceIds.StringR.msg_save_out_of_memory;
			result = false;
		} catch (final Exception ex) {
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		if (result) {
			// The media scan makes the new file visible to gallery apps.
			FileUtils.scanFile(activity, btmpPath + btmpName);
			return Uri.fromFile(file);
		} else {
			// Fall back to the media store and move the inserted image to the target path
			String path = null;
			try {
				path = MediaStore.Images.Media.insertImage(activity
						.getContentResolver(), btmp, btmpName, btmpName);
			} catch (final IllegalStateException e) {
				path = null;
			} catch (final Exception e) {
				path = null;
			}
			if (path != null) {
				final String oldPath = FileUtils.getPathFromURI(activity,
						Uri.parse(path));

				// The media store copy's file path is passed to FileUtils.moveFile with the target
				// path, and both paths are rescanned so the index reflects each location.
				FileUtils.moveFile(oldPath, btmpPath + btmpName, btmpPath);
				FileUtils.scanFile(activity, btmpPath + btmpName);
				FileUtils.scanFile(activity, oldPath);
				return Uri.fromFile(file);
			} else {
				error = error != -1 ? error : AppResourceIds.StringR.msg_save_failed;
				FestiveToast.showRandom(activity,error);
				// On failure the status view is hidden if it is still visible.
				if (showStatus != null && showStatus.getVisibility() != View.GONE) {
					showStatus.setVisibility(View.GONE);
				}
			}
			return null;
		}
	}

	/**
	 * Rereads every HistoryEntry in the history file. It then rewrites them without the entry
	 * whose URL equals the current photo's full URL, and appends a fresh entry for the current
	 * photo, so a revisited photo moves to the end with no duplicate. With no file yet, the read
	 * fails and the file is written with just the new entry.
	 */
	public final void writeHistory(Activity activity, Photo currentPhoto,
			String historyPath, String historyName, int maxHisoty) {
		if (currentPhoto == null) {
			return;
		}
		final File historyFolder = new File(historyPath);
		historyFolder.mkdirs();
		final File history = new File(historyFolder, historyName);
		ObjectInputStream input = null;
		final List<HistoryEntry> list = new ArrayList<HistoryEntry>();

		try {
			input = new ObjectInputStream(new FileInputStream(history));
			if (history.exists()) {
				Object object;
				while ((object = input.readObject()) != null) {
					if (object instanceof HistoryEntry) {
						list.add((HistoryEntry) object);
					}
				}
			}
		} catch (final ClassNotFoundException e) {
			e.printStackTrace();
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final StreamCorruptedException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception ex) {

		} finally {
			// Closed here, as the reading above always ends in an exception.
			try {
				if (input != null) {
					input.close();
				}
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}

		try {
			// Truncates and rewrites the whole file; entries not read above are not carried over.
			final FileOutputStream outputStream = new FileOutputStream(history);
			final ObjectOutputStream out = new ObjectOutputStream(outputStream);
			for (final HistoryEntry entry : list) {
				if (!entry.getUrl().equals(currentPhoto.getUrlFull())) {
					out.writeObject(entry);
				}
			}
			out.writeObject(new HistoryEntry(currentPhoto.getUrlThuml(),
					currentPhoto.getUrlFull()));
			out.close();
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a name from the current time: "photo ", then the day of month directly followed by
	 * the zero-based Calendar.MONTH, then hour-minute-second without padding. Example: 5 March at
	 * 14:07:09 gives "photo 52 14-7-9.jpg".
	 */
	public static final String getfileName() {
		final Calendar calendar = Calendar.getInstance();
		final int month = calendar.get(Calendar.MONTH);
		return "photo " + calendar.get(Calendar.DAY_OF_MONTH)
				+ month + " "
				+ calendar.get(Calendar.HOUR_OF_DAY) + "-"
				+ calendar.get(Calendar.MINUTE) + "-"
				+ calendar.get(Calendar.SECOND) + ".jpg";
	}

	/**
	 * type 1 mirrors top to bottom and type 2 mirrors left to right; any other value returns null.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix for transformation
		final Matrix matrix = new Matrix();
		// if vertical
		if (type == 1) {
			// y = y * -1
			matrix.preScale(1.0f, -1.0f);
		}
		// if horizonal
		else if (type == 2) {
			// x = x * -1
			matrix.preScale(-1.0f, 1.0f);
			// unknown type
		} else {
			return null;
		}

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	/**
	 * Returns a copy turned 90 degrees clockwise, so width and height swap.
	 */
	public static Bitmap rotate(Bitmap src) {
		// create new matrix for transformation
		final Matrix matrix = new Matrix();
		matrix.postRotate(90);

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	/**
	 * Works like rotate(Bitmap) for any angle; for angles that are not multiples of 90, the result
	 * grows to the rotated bounding box.
	 */
	public static Bitmap rotate(Bitmap src, int degress) {
		// create new matrix for transformation
		final Matrix matrix = new Matrix();
		matrix.postRotate(degress);

		// return transformed image
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
				matrix, true);
	}

	/**
	 * Gives layout and frameContainer the photo's layout parameter sizes, and gives the border and
	 * every other view in listview the photo's current laid-out width and height. Only
	 * frameContainer and photo are null-checked, so layout, listview and border must be non-null.
	 */
	public final void refreshFrame(FrameLayout layout, FrameLayout frameContainer,
			ScaleImageView photo, List<View> listview, ImageView border) {
		if (frameContainer == null || photo == null) {
			return;
		}
		photo.clearAnimation();
		final FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
				photo.getLayoutParams().width, photo.getLayoutParams().height);
		frameContainer.setLayoutParams(param);
		layout.setLayoutParams(param);
		for (final View v : listview) {
			if (!v.equals(photo)) {
				v.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
						photo.getWidth(), photo.getHeight()));
			}
		}
		border.setLayoutParams(new FrameLayout.LayoutParams(photo.getWidth(), photo
				.getHeight()));
	}

	/**
	 * Same sizing without a container or border: layout takes the photo's layout parameter sizes,
	 * and the other listed views take its laid-out size.
	 */
	public final void refreshFrame(FrameLayout layout, ScaleImageView photo,
			List<View> listview) {
		if (layout == null || photo == null) {
			return;
		}
		photo.clearAnimation();
		layout.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
				photo.getLayoutParams().width, photo.getLayoutParams().height));
		for (final View v : listview) {
			if (!v.equals(photo)) {
				v.setLayoutParams(new android.widget.FrameLayout.LayoutParams(
						photo.getWidth(), photo.getHeight()));
			}
		}
	}
}
