/*
 * Shows a list of albums as theme tiles, one view per album. getView inflates a fresh view on
 * every call and ignores any recycled view. It picks the icon-only layout for type 9 and the
 * icon-and-name layout for every other type.
 */
package at.software.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import at.software.resources.ids.AppResourceIds;
import at.software.items.Album;

import java.util.ArrayList;
import java.util.List;

public final class ThemeAdapter extends BaseAdapter {

	private Activity activity;
	private List<Album> items = new ArrayList<Album>();

	int textLayoutId = AppResourceIds.LayoutR.themeTextLayout;
	int photoLayoutId = AppResourceIds.LayoutR.themePhotoLayout;

	public ThemeAdapter(Activity activity, List<Album> items) {
		this.activity = activity;
		// Keeps the caller's list itself, replacing the empty list the field started with, so the
		// row count follows that list.
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item for any position, so through the adapter interface only the position and
		// id are available.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view ;
		
		Album album = items.get(position);
		
		// type 9 shows the icon only, every other type shows icon and name
		if (album.getType() == 9) {
			view = activity.getLayoutInflater().inflate(photoLayoutId, parent, false); 
			ImageView imgView = (ImageView) view.findViewById(AppResourceIds.IdR.themeImage);
			imgView.setImageResource(album.getIcon());
		} else {
			view = activity.getLayoutInflater().inflate(textLayoutId, parent, false);

			ImageView imgView = (ImageView) view.findViewById(AppResourceIds.IdR.themeImage);
			TextView textView = (TextView) view.findViewById(AppResourceIds.IdR.themeText);
			
			imgView.setImageResource(album.getIcon());
			textView.setText(album.getName());
		}
		
		return view;
	}

}
