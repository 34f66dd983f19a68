/*
 * Shows a file's name, parent folder, extension, last-modified time and size, and lets the user
 * tap the folder to ask another app to open it. Fields are filled only when a file was given;
 * otherwise the layout's own texts remain.
 */
package at.software.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import at.software.app.res.R;
import taurus.file.FileUtils;

/**
 * Dialog to show stats of a file : modified, size, name, type
 */
public final class FileInfoDialog extends Dialog {
	Activity activity;
	File file;

	public FileInfoDialog(Activity activity, File file) {
		super(activity, R.style.DialogTheme);
		this.file = file;
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_file_info);

		TextView name = (TextView) findViewById(R.id.title);
		TextView folder = (TextView) findViewById(R.id.text_folder);
		TextView date = (TextView) findViewById(R.id.text_date);
		TextView type = (TextView) findViewById(R.id.text_type);
		TextView sizeView = (TextView) findViewById(R.id.text_size);
		if (file != null) {
			// The type is the text after the last dot: "a.tar.gz" gives "GZ", a name with no dot
			// such as "notes" gives "NOTES", and "a." gives "A" because split drops trailing empty
			// parts.
			String[] split = file.getName().split("\\.");
			type.setText(split[split.length - 1].toUpperCase());
			name.setText(file.getName());
			// A slash is appended so the folder reads as a directory path.
			folder.setText(file.getParent() + "/");
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"MM/dd/yyyy HH:mm:ss", Locale.US);
			date.setText(simpleDateFormat.format(new Date(file.lastModified())));
			sizeView.setText(FileUtils.getSizeFile(file.length(), true));
		}
		Button cancel = (Button) findViewById(R.id.button_close);

		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		folder.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.setData(Uri.parse("file://" + file.getParent()));
				activity.startActivity(intent);

			}
		});
	}
}
