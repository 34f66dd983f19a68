/*
 * Backs a photo grid with a list of FolderItem entries, loading each thumbnail from a local path
 * through the shared ImageLoader. addAll replaces the list and refreshes the grid, and getView
 * inflates or reuses a cell, keeping its views in a ViewHolder stored as the cell's tag. The
 * changeSelection methods flip or set an item's selected flag and mirror it on the check mark, so
 * they need a view produced by getView. The multiplePick flag decides whether check marks show.
 */
package taurus.multichoicephoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import taurus.resources.AppResources;
import taurus.model.FolderItem;

public final class PhotoAdapter extends BaseAdapter {

	/**
	 * Caches a cell's thumbnail and check mark so recycled cells skip findViewById;
	 * changeSelection reads it back through the view's tag.
	 */
	public final class ViewHolder {
		ImageView	thumbnail;
		ImageView	checkMark;
	}

	private boolean					multiplePick;			// Cho phep chon anh hay ko
	private ArrayList<FolderItem>	photos		= new ArrayList<FolderItem>();
	private LayoutInflater			inflater;

	protected DisplayImageOptions	displayOptions;
	/**
	 * Shared by every cell: the background shows the loading drawable while a load runs and the
	 * placeholder once done, then the view fades in over 300 ms.
	 */
	SimpleImageLoadingListener		imageLoadingListener	= new SimpleImageLoadingListener() {

																@Override
																public final void onLoadingStarted(final String url, final View view) {
																	view.setBackgroundResource(AppResources.DrawableIds.photoLoadingBackground);
																	super.onLoadingStarted(url, view);
																}

																@Override
																public final void onLoadingComplete(final String url, final View view, final Bitmap bitmap) {
																	view.setBackgroundResource(AppResources.DrawableIds.photoPlaceholder);
																	FadeInBitmapDisplayer.animate(view, 300);
																}
															};

	public PhotoAdapter(final Context context) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Power-of-two downsampling and RGB_565 keep each decoded thumbnail small in memory.
		displayOptions = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showImageOnLoading(AppResources.DrawableIds.photoPlaceholder)
				.showImageForEmptyUri(AppResources.DrawableIds.photoUnavailable)
				.showImageOnFail(AppResources.DrawableIds.photoUnavailable)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public final int getCount() {
		return photos.size();
	}

	@Override
	public final FolderItem getItem(final int position) {
		return photos.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	public final void setMultiplePick(final boolean multiplePick) {
		this.multiplePick = multiplePick;
	}

	public final void addAll(final ArrayList<FolderItem> files) {

		try {
			// Clearing first makes this a replacement rather than an append; if files is null, the
			// list is left empty and the grid still refreshes.
			photos.clear();
			photos.addAll(files);

		} catch (final Exception e) {
			e.printStackTrace();
		}

		notifyDataSetChanged();
	}

	/**
	 * Negative positions become 0, so -1 toggles the first item; a selected item becomes
	 * unselected and the reverse, and it is returned. An empty list gives null.
	 */
	public final FolderItem changeSelection(final View v, int position) {
		if (position < 0) {
			position = 0;
		}
		if (photos != null) {
			final int size = photos.size();
			try {
				if (size > 0) {
					final FolderItem item = photos.get(position);
					if (item.isSeleted()) {
						item.setSeleted(false);
					} else {
						item.setSeleted(true);
					}
					((ViewHolder) v.getTag()).checkMark.setSelected(item.isSeleted());
					return item;
				}
			} catch (final ArrayIndexOutOfBoundsException ex) {

			}

		}
		return null;
	}

	/**
	 * Sets rather than toggles the flag; the item is changed before the tag is read, so a view
	 * without a holder still updates the item but the method returns null.
	 */
	public final FolderItem changeSelection(final View v, final int position, final boolean isSeleted) {
		FolderItem item = null;
		try {
			item = photos.get(position);
			item.setSeleted(isSeleted);
			((ViewHolder) v.getTag()).checkMark.setSelected(item.isSeleted());
		} catch (final NullPointerException ex) {
			return null;
		} catch (final IndexOutOfBoundsException ex) {
			return null;
		}

		return item;
	}

	@Override
	public final View getView(final int position, View rowView, final ViewGroup parent) {

		ViewHolder holder = null;

		if (rowView == null) {

			rowView = inflater.inflate(AppResources.LayoutIds.photoGridItem, null);

			holder = new ViewHolder();

			holder.thumbnail = (ImageView) rowView.findViewById(AppResources.ViewIds.thumbnail);
			holder.checkMark = (ImageView) rowView.findViewById(AppResources.ViewIds.checkMark);

			// Visibility is set only when a cell is inflated, so reused cells keep it after
			// setMultiplePick changes.
			if (multiplePick) {
				holder.checkMark.setVisibility(View.VISIBLE);
			} else {
				holder.checkMark.setVisibility(View.GONE);
			}

			rowView.setTag(holder);
		} else {
			holder = (PhotoAdapter.ViewHolder) rowView.getTag();
		}

		holder.thumbnail.setTag(position);
		final FolderItem item = photos.get(position);

		try {

			ImageLoader.getInstance().displayImage("file://" + item.getThumb(), holder.thumbnail, displayOptions, imageLoadingListener);

			if (multiplePick) {
				holder.checkMark.setSelected(item.isSeleted());
			}

		} catch (final Exception e) {

			e.printStackTrace();
		}

		return rowView;
	}

}
