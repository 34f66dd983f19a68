/*
 * Lets the user preview a bitmap inside a solid-colour frame, change the frame's width with a seek
 * bar and its colour with a colour picker, and pass the framed result to an OkListener. The last
 * colour and width are read from Preferences in onCreate and written back when a colour is picked
 * or the seek bar is released. Each redraw starts again from the untouched source bitmap, so
 * repeated changes never stack borders.
 */
package at.software.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import at.software.app.res.R;
import taurus.customview.ScaleImageView;
import taurus.dialog.ColorPickerDialog;
import taurus.dialog.ColorPickerDialog.OnColorOkListener;
import taurus.preference.Preferences;
import taurus.util.DialogBrightness;

/**
 * Dialog to show in frame size and color
 */
public final class BorderPreviewDialog extends Dialog {
	Activity activity;
	OkListener listener;
	/**
	 * Defaults used only when Preferences holds no saved colour or size.
	 */
	int borderColor = Color.WHITE;
	int borderSize = 25;
	Bitmap bitmap;
	ScaleImageView previewView;
	Preferences prefs;

	public BorderPreviewDialog(Activity activity, Bitmap bitmap,
			OkListener listener) {
		super(activity, R.style.DialogTheme);
		this.activity = activity;
		this.bitmap = bitmap;
		this.listener = listener;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_border);
		DialogBrightness.screenBrightness(this);
		prefs = new Preferences(activity);
		// These key strings must match the ones written in onOk and onStopTrackingTouch, or saved
		// values are never read back.
		borderColor = prefs.getInt("KEY_BORDERPic_COLOR", borderColor);
		borderSize = prefs.getInt("KEY_BORDERPic_SIZE", borderSize);

		previewView = (ScaleImageView) findViewById(R.id.image_preview);
		SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar_size);
		final TextView colorView = (TextView) findViewById(R.id.label);
		Button okButton = (Button) findViewById(R.id.button_ok);

		// The frame adds borderSize on every side: an 800x600 source with size 25 gives an 850x650
		// bitmap in the source's pixel config.
		Bitmap framedBitmap = Bitmap.createBitmap(bitmap.getWidth() + borderSize * 2,
				bitmap.getHeight() + borderSize * 2, bitmap.getConfig());
		Canvas canvas = new Canvas(framedBitmap);
		// The whole canvas is filled first and the source is then drawn offset by borderSize, so
		// only the margin keeps the border colour.
		canvas.drawColor(borderColor);
		canvas.drawBitmap(bitmap, borderSize, borderSize, null);
		previewView.setImageBitmap(framedBitmap);

		// The change listener is attached after this call, so setting the saved size here triggers
		// no extra redraw.
		seekBar.setProgress(borderSize);

		colorView.setBackgroundColor(borderColor);
		colorView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ColorPickerDialog pickerDialog = new ColorPickerDialog(
						activity, new OnColorOkListener() {

							@Override
							public void onOk(int color) {
								borderColor = color;
								prefs.set("KEY_BORDERPic_COLOR", borderColor);
								colorView.setBackgroundColor(borderColor);
								Bitmap framedBitmap = Bitmap.createBitmap(bitmap
										.getWidth() + borderSize * 2, bitmap
										.getHeight() + borderSize * 2, bitmap
										.getConfig());
								Canvas canvas = new Canvas(framedBitmap);
								canvas.drawColor(borderColor);
								canvas.drawBitmap(bitmap, borderSize,
										borderSize, null);
								previewView.setImageBitmap(framedBitmap);

							}

						});

				pickerDialog.show();

			}
		});

		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Size is saved only when a drag ends, not on every progress step.
				prefs.set("KEY_BORDERPic_SIZE", seekBar.getProgress());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Updating the field right away lets the colour picker and OK button use the
				// current width even before it is saved.
				borderSize = progress;

				Bitmap framedBitmap = Bitmap.createBitmap(bitmap.getWidth() + borderSize
						* 2, bitmap.getHeight() + borderSize * 2,
						bitmap.getConfig());
				Canvas canvas = new Canvas(framedBitmap);
				canvas.drawColor(borderColor);
				canvas.drawBitmap(bitmap, borderSize, borderSize, null);
				previewView.setImageBitmap(framedBitmap);

			}
		});

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener, OK builds nothing and the dialog stays open.
				if (listener != null) {
					Bitmap framedBitmap = Bitmap.createBitmap(bitmap.getWidth()
							+ borderSize * 2, bitmap.getHeight() + borderSize
							* 2, bitmap.getConfig());
					Canvas canvas = new Canvas(framedBitmap);
					canvas.drawColor(borderColor);
					canvas.drawBitmap(bitmap, borderSize, borderSize, null);
					// A new framed bitmap is built here rather than taking the preview's image.
					listener.onOk(framedBitmap);
					dismiss();
				}

			}
		});

	}

	/**
	 * Receives the framed bitmap once OK is pressed.
	 */
	public interface OkListener {
		void onOk(Bitmap bitmap);

	}
}
