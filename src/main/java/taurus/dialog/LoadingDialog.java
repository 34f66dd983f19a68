package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import taurus.resources.AppResources;
import taurus.util.DialogBrightness;

/**
 * Loading dialog whose text view exists only after onCreate.
 */
public final class LoadingDialog extends Dialog {
    TextView textView = null;

    public LoadingDialog(Activity activity) {
        super(activity, AppResources.StyleIds.dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.loadingDialog);
        DialogBrightness.screenBrightnessNone(this);
        textView = (TextView) findViewById(AppResources.ViewIds.tvLoading);
    }

    /**
     * Calls made before the dialog has been created are silently ignored, so set the text after
     * show.
     */
    public void setText(int textRes) {
        if (textView != null)
            textView.setText(textRes);
    }

    public void setText(String text) {
        if (textView != null)
            textView.setText(text);
    }
}
