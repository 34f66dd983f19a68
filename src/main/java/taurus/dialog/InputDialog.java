/*
 * Asks the user for one line of text, with an optional title and prefilled text. OK passes the
 * trimmed text to the listener and then dismisses.
 */
package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import taurus.resources.AppResources;

public final class InputDialog extends Dialog {
    OnTextOkListener listener;
    private String title;
    private String defaultText;

    public InputDialog(Activity activity, String title, String defaultText, OnTextOkListener listener) {
        super(activity, AppResources.StyleIds.dialog);
        this.listener = listener;
        this.defaultText = defaultText;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.inputDialog);
        EditText editText = (EditText) findViewById(AppResources.ViewIds.editText);
        TextView textTitle = (TextView) findViewById(AppResources.ViewIds.tvHeader);

        // A null or empty default leaves the field as the layout defines it; the same rule applies
        // to the title below.
        if (defaultText != null && !defaultText.equals("")) {
            editText.setText(defaultText);
        }

        if (title != null && !title.equals("")) {
            textTitle.setText(title);
        }

        ((Button) findViewById(AppResources.ViewIds.btnInputOk)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input that is only spaces arrives as "". Closing the
                // dialog any other way calls nothing on the listener.
                listener.onOkDone(editText.getText().toString().trim());
                dismiss();
            }
        });
    }

    public interface OnTextOkListener {
        void onOkDone(String text);
    }
}
