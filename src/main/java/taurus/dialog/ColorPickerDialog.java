/*
 * Lets the user pick a color, with an alpha slider, and remembers the last confirmed color in
 * default shared preferences. On creation the saved color, or black, seeds both the picker and the
 * fixed old-color panel. Picker changes update only the new-color panel. OK saves the color, hands
 * it to the listener and dismisses; cancel dismisses without saving.
 */
package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import taurus.customview.colorpicker.ColorPanelView;
import taurus.customview.colorpicker.ColorPickerView;
import taurus.resources.AppResources;
import taurus.util.DialogBrightness;

public final class ColorPickerDialog extends Dialog implements View.OnClickListener, ColorPickerView.OnColorChangedListener {
    private Activity activity;
    private ColorPickerView colorPicker;
    private ColorPanelView oldColorPanel;
    private ColorPanelView newColorPanel;
    private Button okButton;
    private Button cancelButton;
    private boolean showAlpha = true;
    private OnColorOkListener listener;
    /**
     * Preference key for the last confirmed color. Every instance uses the same key, so all color
     * pickers share one remembered value.
     */
    String prefKey = "colorpicker";

    public ColorPickerDialog(Activity activity, OnColorOkListener listener) {
        super(activity, AppResources.StyleIds.dialog);
        this.activity = activity;
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.colorPickerDialog);
        DialogBrightness.screenBrightness(this);

        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        // Black is the starting color until a color has been confirmed once.
        int color = settings.getInt(prefKey, Color.BLACK);
        colorPicker = (ColorPickerView) findViewById(AppResources.ViewIds.colorPicker);
        oldColorPanel = (ColorPanelView) findViewById(AppResources.ViewIds.oldColorPanel);
        newColorPanel = (ColorPanelView) findViewById(AppResources.ViewIds.newColorPanel);

        okButton = (Button) findViewById(AppResources.ViewIds.btnOk);
        cancelButton = (Button) findViewById(AppResources.ViewIds.btnNo);

        ((LinearLayout) oldColorPanel.getParent()).setPadding(Math.round(colorPicker.getDrawingOffset()), 0,
                Math.round(colorPicker.getDrawingOffset()), 0);

        colorPicker.setOnColorChangedListener(this);
        colorPicker.setColor(color, true);
        colorPicker.setAlphaSliderVisible(showAlpha);
        // The old panel keeps the saved color for comparison; only newColorPanel follows the
        // picker.
        oldColorPanel.setColor(color);

        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

	@Override
    public void onClick(View v) {
        // Buttons are told apart by identity. commit() writes the preference synchronously before
        // the listener runs, so the listener can read the new value back.
        if (v.equals(okButton)) {
            int color = colorPicker.getColor();
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor edit = settings.edit();
            edit.putInt(prefKey, color);
            edit.commit();
            listener.onOk(color);
            dismiss();
        } else if (v.equals(cancelButton)) {
            dismiss();
        }
    }

    @Override
    public void onColorChanged(int newColor) {
        // Reads the color from the picker itself rather than from the newColor argument.
        newColorPanel.setColor(colorPicker.getColor());

    }

    /**
     * Receives the confirmed color as an ARGB int, called once per OK press.
     */
    public interface OnColorOkListener {
        void onOk(int color);
    }
}
