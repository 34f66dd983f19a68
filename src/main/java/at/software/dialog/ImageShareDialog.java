package at.software.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import at.software.app.res.R;
import taurus.customview.ScaleImageView;
import taurus.util.DialogBrightness;
import taurus.util.PhotoEditorLauncher;

/**
 * Dialog to show share option : send to any app, set (wallpaper,contact),
 * editor. Just need to give a bitmap to preview and uri
 */

public final class ImageShareDialog extends Dialog {
	Activity activity;
	/**
	 * When non-null, the editor button calls this instead of PhotoEditorLauncher.
	 */
	EditorListener editorListener;
	private Bitmap bitmap;
	Uri imageUri;
	View loadingView;

	/**
	 * Used both for the "Save to" label and as the stream sent by the share action.
	 */
	String savedPath;

	public ImageShareDialog(Activity activity, Bitmap bitmap, String imagePath,
			Uri imageUri) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;
		this.bitmap = bitmap;
		this.imageUri = imageUri;
		savedPath = imagePath;
	}

	/**
	 * findViewById only finds the preview after onCreate has set the content view, so before that
	 * the bitmap is only stored; a null bitmap leaves the current preview unchanged.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		if (bitmap != null && findViewById(R.id.image_share) != null) {
			ScaleImageView imageView = (ScaleImageView) findViewById(R.id.image_share);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
		}
	}

	/**
	 * Only stores the URI; the editor and set-as buttons read it when tapped.
	 */
	public void setUriImage(Uri uri) {
		imageUri = uri;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_share);
		DialogBrightness.screenBrightness(this);
		// Without a bitmap the preview keeps the layout's default visibility.
		if (bitmap != null) {
			ScaleImageView imageView = (ScaleImageView) findViewById(R.id.image_share);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
		}
		// Without a path the label keeps the layout's text.
		if (savedPath != null) {
			TextView saveToPath = (TextView) findViewById(R.id.text_save_path);
			saveToPath.setText("Save to " + savedPath);

		}
		loadingView = findViewById(R.id.loading);
		final Button button = (Button) findViewById(R.id.button_editor);
		// The editor button's look, text and enabled state are reset each time onCreate runs.
		button.setBackgroundResource(R.drawable.bg_button_editor);
		button.setText(R.string.editor);
		button.setEnabled(true);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editorListener != null) {
					editorListener.onEditor();
				} else {
					// The editor is given the file path taken from imageUri.
					PhotoEditorLauncher.submitEditor(activity, button,
							imageUri.getPath(),
							activity.getString(R.string.editor));
				}
			}
		});
		((Button) findViewById(R.id.button_set_as)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					// The MIME type is fixed to JPEG whatever the image's real format.
					intent.setDataAndType(imageUri, "image/jpeg");
					intent.putExtra("mimeType", "image/jpeg");
					activity.startActivity(Intent.createChooser(intent,
							"Set as:"));
				} catch (ActivityNotFoundException e) {
					// Shown when no app can handle the chooser intent.
					Toast.makeText(activity, "Activity Not Found Exception",
							Toast.LENGTH_LONG).show();
				}
			}
		});
		((Button) findViewById(R.id.button_share)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The spinner is hidden again on the UI thread just before the share chooser
				// opens.
				loadingView.setVisibility(View.VISIBLE);
				loadingView.startAnimation(AnimationUtils.loadAnimation(
						activity, R.anim.loading));
				// The background thread does no work of its own; it only posts back to the UI
				// thread, where view changes and startActivity must run.
				Thread thread = new Thread(new Runnable() {

					@Override
					public void run() {
						synchronized (this) {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									loadingView.setVisibility(View.GONE);
									loadingView.clearAnimation();
									Intent shareIntent = new Intent(
											android.content.Intent.ACTION_SEND);
									shareIntent.putExtra(
											android.content.Intent.EXTRA_SUBJECT,
											"Share from "
													+ "\""
													+ activity
															.getString(R.string.app_name)
													+ "\"");
									shareIntent.putExtra(
											android.content.Intent.EXTRA_TEXT,
											"");
									shareIntent.setType("image/jpeg");

									// The shared stream is built from savedPath, not from
									// imageUri.
									shareIntent.putExtra(Intent.EXTRA_STREAM,
											Uri.parse("file://" + savedPath));
									activity.startActivity(Intent
											.createChooser(
													shareIntent,
													activity.getString(R.string.share_chooser_title)));
								}
							});

						}

					}
				});
				thread.start();

			}
		});
	}

	/**
	 * Lets the owner take over the editor button's action.
	 */
	public interface EditorListener {
		void onEditor();
	}

}
