/*
 * A loading dialog whose message can be set before or after it is created. Text set early is kept
 * in a field and applied in onCreate; text set later updates the view directly.
 */
package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import taurus.resources.AppResources;
import taurus.util.DialogBrightness;

public final class LoadingDialog extends Dialog {
    /**
     * Stays null until onCreate, which tells setText whether a view exists yet.
     */
    TextView textView = null;
    String text;

    public LoadingDialog(Activity activity) {
        super(activity, AppResources.StyleIds.dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.loadingDialog);
        // Uses screenBrightnessNone, unlike the other dialogs, which call screenBrightness.
        DialogBrightness.screenBrightnessNone(this);
        textView = (TextView) findViewById(AppResources.ViewIds.tvLoading);
        if (text != null)
            textView.setText(text);
    }

    /**
     * Text set before the dialog has been created is kept and shown by onCreate.
     */
    public void setText(int textRes) {
        setText(getContext().getString(textRes));
    }

    public void setText(String text) {
        // The text is always stored, so a later onCreate applies the latest value.
        this.text = text;
        if (textView != null)
            textView.setText(text);
    }
}
