/*
 * An information dialog with an icon, a title, text and one OK button. Like ConfirmDialog, its
 * setters must run before the first show, and -1/-2 act as sentinels. When built with
 * showCheckBox, a remember checkbox stores REMEMBER_ALERT_KEY in Preferences. show() reads that
 * key and skips showing while it is true. The key is global, so one ticked box silences every
 * MessageDialog that uses the checkbox.
 */
package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import taurus.resources.AppResources;
import taurus.constants.AppConstants;
import taurus.preference.Preferences;
import taurus.util.DialogBrightness;

public final class MessageDialog extends Dialog {
    Activity activity;

    /**
     * -1 means "not set", so the layout defaults stay in place.
     */
    private int titleRes = -1;
    private int contentRes = -1;
    private String contentSTR = null;
    private int drawableRes = -1;
    private Animation animation;

    private int nameBtnOkRes = -1;
    private Boolean contentLeft = false;
    private Boolean showCheckBox = false;
    OnOkDoneListener listener;

    public MessageDialog(Activity activity,
                         OnOkDoneListener listener) {
        super(activity, AppResources.StyleIds.dialog);
        this.activity = activity;
        this.listener = listener;
    }
    /**
     * With showCheckBox true, a "remember" checkbox is shown, and while it is left ticked, later
     * show calls of dialogs with the checkbox are suppressed.
     */
    public MessageDialog(Activity activity,
            OnOkDoneListener listener, boolean showCheckBox) {
        super(activity, AppResources.StyleIds.dialog);
        this.activity = activity;
        this.listener = listener;
        this.showCheckBox = showCheckBox;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.messageDialog);

        DialogBrightness.screenBrightness(this);
        animation = AnimationUtils.loadAnimation(activity,
        		AppResources.AnimIds.iconAnimation);

        TextView tvContent = (TextView) findViewById(AppResources.ViewIds.tvContent);
        TextView tvTitle = (TextView) findViewById(AppResources.ViewIds.tvTitle);
        ImageView ivBg = (ImageView) findViewById(AppResources.ViewIds.ivIcon);
        Button btnOk = (Button) findViewById(AppResources.ViewIds.btnOk);

        ivBg.startAnimation(animation);
        // Without the checkbox the stored flag is neither written nor, in show, consulted.
        if (showCheckBox) {
            CheckBox cboxRemember = (CheckBox) findViewById(AppResources.ViewIds.cboxRemember);
            cboxRemember.setVisibility(View.VISIBLE);

            cboxRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                        boolean isChecked) {
                    // The remember flag follows the box: ticking stores true, unticking false.
                    Preferences pref = new Preferences(activity);
                    pref.set(AppConstants.REMEMBER_ALERT_KEY, isChecked);
                }
            });
        }
        if (contentLeft) {
            tvContent.setGravity(Gravity.LEFT);

        }
        if (titleRes != -1) {
            tvTitle.setText(titleRes);
        }
        // contentSTR takes precedence over contentRes when both are set.
        if (contentSTR != null) {
            tvContent.setText(contentSTR);
        } else if (contentRes != -1) {
            tvContent.setText(contentRes);
        }
        if (drawableRes != -1) {
            // Sets the image content, whereas ConfirmDialog sets the background.
            ivBg.setImageResource(drawableRes);
        }

        // -2 hides the OK button, -1 keeps its default text
        if ((nameBtnOkRes != -2)) {
            if (nameBtnOkRes != -1) {
                btnOk.setText(nameBtnOkRes);
            }
            btnOk.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener may be null; OK then just dismisses.
                    if (listener != null) {
                        listener.onOkDone();
                    }
                    dismiss();
                }
            });
        } else {
            btnOk.setVisibility(View.GONE);
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Stores the id for onCreate only; calling it after creation changes nothing.
     */
    @Override
    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setContent(int contentRes) {
        this.contentRes = contentRes;
    }

    public void setIcon(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setNameBtnOk(int res) {
        this.nameBtnOkRes = res;
    }

    public void setContentLeft(Boolean isleft) {
        this.contentLeft = isleft;
    }

    public void setContentSTR(String contentSTR) {
        this.contentSTR = contentSTR;
    }

    /**
     * A dialog with the checkbox is skipped entirely once the remember flag is stored, and no
     * listener is called in that case; a dialog without it always shows.
     */
    public void show() {
        // The flag is read fresh on every call. With showCheckBox true and a stored true, the
        // dialog stays hidden; with showCheckBox false it shows whatever the stored value.
        Preferences pref = new Preferences(activity);
        Boolean check = pref.getBoolean(AppConstants.REMEMBER_ALERT_KEY, false);
        if (!showCheckBox || !check) {
            super.show();
        }

    }

    public interface OnOkDoneListener {
        void onOkDone();
    }
}
