/*
 * Immutable album record whose type decides which of its three lists is used. AlbumAdapter reads
 * photos for types 0, 8 and 10, background items for 2 and 7, and strings for 1, while
 * ThemeAdapter shows type 9 as an icon only. The constructor stores the lists by reference,
 * without copying them.
 */
package at.software.items;

import android.view.View;

import java.util.List;

public final class Album {

	/**
	 * Callback pair: one method for a plain click, one for a click at a list position.
	 */
	public interface ClickListener {

		public void onClick(View v);

		public void onItemClick(View v, int position);

	}

	private int type = 0;
	private int icon = 0;
	private String name = null;
	private List<Photo> listPhoto = null;
	private List<String> listStr = null;
	private List<BackgroundItem> listSms = null;
	private ClickListener readyListener;

	public Album(int type, int icon, String name, List<Photo> listPhoto, List<String> listStr,
			List<BackgroundItem> listSms, ClickListener readyListener) {
		this.type = type;
		this.icon = icon;
		this.name = name;
		this.listPhoto = listPhoto;
		this.listStr = listStr;
		this.listSms = listSms;
		this.readyListener = readyListener;
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getIcon() {
		return icon;
	}

	public List<Photo> getListPhoto() {
		return listPhoto;
	}

	public List<String> getListStr() {
		return listStr;
	}

	public List<BackgroundItem> getListSms() {
		return listSms;
	}

	public ClickListener getReadyListener() {
		return readyListener;
	}

}
