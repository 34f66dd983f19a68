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
 * Folder (and optionally file) chooser. Starts in START_PATH; tapping a folder walks into it, ".."
 * goes up. "Select" returns the current folder, a tapped file is returned when CAN_SELECT_FILE is
 * set; the path goes back in RESULT_PATH with RESULT_OK. SELECTION_MODE 0 (create) also offers a
 * button that makes a new folder in the current one.
 */
public class FileDialog extends ListActivity implements View.OnClickListener {
	private static final String START_PATH = "START_PATH";
	private static final String RESULT_PATH = "RESULT_PATH";
	private static final String CAN_SELECT_DIR = "CAN_SELECT_DIR";
	private static final String CAN_SELECT_FILE = "CAN_SELECT_FILE";
	private static final String SELECTION_MODE = "SELECTION_MODE";
	private static final String TITLE = "TITLE STR";
	private static final int MODE_CREATE = 0;

	private File current;
	private boolean canSelectFile;
	private String title;
	private TextView header;
	private final List<File> entries = new ArrayList<File>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		canSelectFile = intent.getBooleanExtra(CAN_SELECT_FILE, false);
		title = intent.getStringExtra(TITLE);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		header = new TextView(this);
		header.setPadding(16, 16, 16, 16);
		root.addView(header);
		ListView list = new ListView(this);
		list.setId(android.R.id.list);
		root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout buttons = new LinearLayout(this);
		root.addView(buttons);
		if (intent.getBooleanExtra(CAN_SELECT_DIR, true)) {
			addButton(buttons, android.R.id.button1, R.string.file_dialog_select);
		}
		if (intent.getIntExtra(SELECTION_MODE, MODE_CREATE) == MODE_CREATE) {
			addButton(buttons, android.R.id.button2, R.string.file_dialog_new_folder);
		}
		setContentView(root);

		String start = intent.getStringExtra(START_PATH);
		File dir = new File(start == null ? "/" : start);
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

	/** Lists dir: ".." first when it has a parent, then its folders, then (if selectable) its files. */
	private void show(File dir) {
		current = dir;
		header.setText(title == null || title.length() == 0 ? dir.getAbsolutePath() : title + "\n" + dir.getAbsolutePath());
		entries.clear();
		List<String> names = new ArrayList<String>();
		if (dir.getParentFile() != null) {
			entries.add(dir.getParentFile());
			names.add("..");
		}
		File[] files = dir.listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (int pass = 0; pass < 2; pass++) {
				for (File f : files) {
					if (pass == 0 ? f.isDirectory() : canSelectFile && f.isFile()) {
						entries.add(f);
						names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
					}
				}
			}
		}
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		File f = entries.get(position);
		if (f.isDirectory()) {
			show(f);
		} else {
			finishWith(f);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == android.R.id.button1) {
			finishWith(current);
		} else {
			final EditText name = new EditText(this);
			new AlertDialog.Builder(this).setTitle(R.string.file_dialog_new_folder).setView(name)
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							File dir = new File(current, name.getText().toString().trim());
							if (dir.isDirectory() || dir.mkdirs()) {
								show(dir);
							}
						}
					}).setNegativeButton(android.R.string.cancel, null).show();
		}
	}

	private void finishWith(File f) {
		setResult(RESULT_OK, new Intent().putExtra(RESULT_PATH, f.getAbsolutePath()));
		finish();
	}
}
