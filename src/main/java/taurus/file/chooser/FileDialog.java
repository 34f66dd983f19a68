/*
 * A folder picker activity built entirely in code. The current folder lives in `current`, and
 * `entries` holds the File for each list row in the same order as the names shown. show() rebuilds
 * both whenever the user moves to another folder. A tap on a row opens the File at that position,
 * Select returns `current`, and New folder creates a folder and then opens it.
 */
package taurus.file.chooser;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.next.funfacechanger.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Folder chooser. Starts in START_PATH; tapping a folder walks into it, ".." goes up. "Select"
 * returns the current folder in RESULT_PATH with RESULT_OK; "New folder" makes one in the current
 * folder.
 */
public class FileDialog extends ListActivity implements View.OnClickListener {
	private static final String START_PATH = "START_PATH";
	private static final String RESULT_PATH = "RESULT_PATH";

	private File current;
	private TextView header;
	private final List<File> entries = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		header = new TextView(this);
		header.setPadding(16, 16, 16, 16);
		root.addView(header);
		ListView list = new ListView(this);
		// ListActivity looks up its list by android.R.id.list, so the view must carry that id.
		list.setId(android.R.id.list);
		// A zero height with weight 1 lets the list take the space left over, which keeps the
		// buttons visible at the bottom.
		root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout buttons = new LinearLayout(this);
		root.addView(buttons);
		addButton(buttons, android.R.id.button1, R.string.file_dialog_select);
		addButton(buttons, android.R.id.button2, R.string.file_dialog_new_folder);
		setContentView(root);

		File dir = new File(getIntent().getStringExtra(START_PATH));
		// Walks up from the requested path to the nearest folder that exists. It stops at the
		// root, whose parent is null.
		while (!dir.isDirectory() && dir.getParentFile() != null) {
			dir = dir.getParentFile();
		}
		show(dir);
	}

	private void addButton(LinearLayout parent, int id, int text) {
		Button button = new Button(this);
		button.setId(id);
		button.setText(text);
		button.setOnClickListener(this);
		parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	/** Lists dir: ".." first when it has a parent, then its folders. */
	private void show(File dir) {
		current = dir;
		header.setText(dir.getAbsolutePath());
		entries.clear();
		// Parallel to entries: the name at each index labels the File at the same index, and
		// onListItemClick depends on that.
		List<String> names = new ArrayList<String>();
		if (dir.getParentFile() != null) {
			entries.add(dir.getParentFile());
			names.add("..");
		}
		// listFiles returns null for a folder that can't be read, in which case only ".." is
		// listed.
		File[] files = dir.listFiles();
		if (files != null) {
			// File order is by path name, so the folders appear sorted by name. Plain files are
			// skipped.
			Arrays.sort(files);
			for (File f : files) {
				if (f.isDirectory()) {
					entries.add(f);
					names.add(f.getName() + "/");
				}
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		show(entries.get(position));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == android.R.id.button1) {
			setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, current.getAbsolutePath()));
			finish();
		} else {
			final EditText name = new EditText(this);
			new AlertDialog.Builder(this).setTitle(R.string.file_dialog_new_folder).setView(name)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The typed name is trimmed and resolved inside the current folder.
							File dir = new File(current, name.getText().toString().trim());
							// The new folder is opened only if it already exists or was created;
							// otherwise the dialog closes and the list stays as it was.
							if (dir.isDirectory() || dir.mkdirs()) {
								show(dir);
							}
						}
					}).setNegativeButton(android.R.string.cancel, null).show();
		}
	}
}
