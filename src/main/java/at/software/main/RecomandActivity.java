/*
 * Shows a grid of apps from ItemCatalog, each cell with an icon, a name and an installed or
 * not-installed badge, and hands the tapped app's package name to AppLauncher. The list is loaded
 * once in onCreate. onResume only redraws the cells, so getView asks each AppInfo for its
 * installed state again.
 */
package at.software.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import at.software.catalog.ItemCatalog;
import at.software.items.AppInfo;
import at.software.resources.app.R;
import at.software.settings.SettingsManager;

import java.util.List;

import taurus.appcenter.AppLauncher;
import taurus.util.DisplayHelper;

public class RecomandActivity extends Activity {
	/**
	 * Loaded once in onCreate and shared by the adapter and the click listener by position.
	 */
	List<AppInfo> apps;
	private AppGridAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		(new SettingsManager(this)).onLoad(this);
		setContentView(R.layout.activity_recommend);
		GridView grid = (GridView) findViewById(R.id.grid_view);

		apps = ItemCatalog.getListAppforRecomand(this);
		adapter = new AppGridAdapter(this);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> av, View v, int position,
					long id) {
				// The same package name is passed as both arguments to goTOApp.
				new AppLauncher(RecomandActivity.this).goTOApp(apps.get(position).getPackageName(), apps.get(position).getPackageName());
			}
		});
	}

	@Override
	protected void onResume() {
		// Redraws the visible cells so the badges are recomputed on every return to the screen.
		if (adapter != null)
			adapter.notifyDataSetChanged();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Unbind views drawables if needed
		DisplayHelper.unbindDrawables(findViewById(R.id.root_layout));
		System.gc();
		super.onDestroy();
	}

	public void onBackClick(View view) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen directly and consumes the key, so the default back handling is
		// skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public final class AppGridAdapter extends BaseAdapter {
		private LayoutInflater inflater = null;
		/**
		 * One holder field is shared across calls and reassigned in each getView. It is only valid
		 * for the duration of that call.
		 */
		private ViewHolder holder;

		public AppGridAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			// A null or empty list both count as zero cells.
			return apps == null || apps.size() == 0 ? 0 : apps.size();
		}

		public Object getItem(int position) {
			// Returns null for every position, so the grid cannot supply items. The click listener
			// indexes apps itself instead.
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new cell is inflated once and its holder stored as the tag. Recycled cells reuse
			// the tag and are only refilled below.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_recommend_app, null);
				holder = new ViewHolder();
				holder.icon = (ImageView) convertView.findViewById(R.id.image);
				holder.statusIcon = (ImageView) convertView
						.findViewById(R.id.status_icon);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			AppInfo app = apps.get(position);
			holder.icon.setImageResource(app.getIcon());
			holder.name.setText(app.getName());
			if (app.isInstalled())
				holder.statusIcon.setImageResource(R.drawable.ic_installed);
			else
				holder.statusIcon.setImageResource(R.drawable.ic_not_installed);
			return convertView;
		}

		final class ViewHolder {
			private ImageView icon;
			private ImageView statusIcon;
			private TextView name;
		}
	}

}
