/*
 * A configurable yes/no dialog. Callers set the title, text and button labels through setters
 * before the first show, because onCreate reads those fields only once. A label of -1 keeps the
 * layout default and -2 hides the button. OK shows a progress view and runs the callback's long
 * task on a worker thread, then finishes on the UI thread and dismisses. No, close, rate, cancel
 * and the optional remember checkbox each report to the same DialogCallback.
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

import taurus.appcenter.AppCenterManager;
import taurus.resources.AppResources;
import taurus.util.DialogBrightness;

public final class ConfirmDialog extends Dialog {
    Activity activity;
    DialogCallback callback;

    /**
     * -1 means "not set", so the layout's own title, text or image stays in place.
     */
    private int titleRes = -1;
    private int contentRes = -1;
    private String contentSTR = null;
    private int drawableRes = -1;
    private Animation animation;

    private int nameBtnOkRes = -1;
    private int nameBtnNoRes = -1;
    private Boolean showClose = true;
    private Boolean contentLeft = false;
    Animation progressAnimation;
    View progressView;

    /**
     * Set only through the three-argument constructor. It controls whether the remember checkbox
     * is shown at all.
     */
    private Boolean showRemember = false;

    public ConfirmDialog(Activity activity,
            DialogCallback callback) {
        super(activity, AppResources.StyleIds.dialog);
        this.activity = activity;
        this.callback = callback;
    }

    public ConfirmDialog(Activity activity,
            DialogCallback callback, boolean showRemember) {
        super(activity, AppResources.StyleIds.dialog);
        this.activity = activity;
        this.callback = callback;
        this.showRemember = showRemember;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.confirmDialog);

        DialogBrightness.screenBrightness(this);
        animation = AnimationUtils.loadAnimation(activity,
        		AppResources.AnimIds.iconAnimation);

        TextView tvContent = (TextView) findViewById(AppResources.ViewIds.tvContent);
        TextView tvTitle = (TextView) findViewById(AppResources.ViewIds.tvTitle);
        ImageView ivBg = (ImageView) findViewById(AppResources.ViewIds.ivIcon);
        Button btnOk = (Button) findViewById(AppResources.ViewIds.btnOk);
        Button btnNo = (Button) findViewById(AppResources.ViewIds.btnNo);
        Button btnClose = (Button) findViewById(AppResources.ViewIds.btnClose);
        Button btnRate = (Button) findViewById(AppResources.ViewIds.btnRate);

        // The icon animation starts as soon as the view is built, before any content is applied.
        ivBg.startAnimation(animation);
        progressView = findViewById(AppResources.ViewIds.progressView);
        progressAnimation = AnimationUtils.loadAnimation(activity,
        		AppResources.AnimIds.progressAnimation);
        // The checkbox only forwards each change to the callback. Unlike MessageDialog, it stores
        // nothing itself.
        if(showRemember)
        {
        	CheckBox cboxRemember = (CheckBox) findViewById(AppResources.ViewIds.cboxRemember);
        	cboxRemember.setVisibility(View.VISIBLE);
        	

			cboxRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					callback.onRememberChecked(isChecked);	
				}
			});
        }
        
        if (contentLeft) {
            tvContent.setGravity(Gravity.LEFT);

        }
        if (titleRes != -1) {
            tvTitle.setText(titleRes);
        }
        // A string set through setContentSTR wins over a resource id when both are set.
        if (contentSTR != null) {
            tvContent.setText(contentSTR);
        } else if (contentRes != -1) {
            tvContent.setText(contentRes);
        }
        if (drawableRes != -1) {
            ivBg.setBackgroundResource(drawableRes);
        }

        // -2 hides a button, -1 keeps its default text
        if ((nameBtnOkRes != -2)) {
            if (nameBtnOkRes != -1) {
                btnOk.setText(nameBtnOkRes);
            }
            // OK flow: show and animate the progress view, disable OK, run onOkProgress on a new
            // thread, then post back to the UI thread to stop the progress, re-enable OK, call
            // onOkDone and dismiss.
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.startAnimation(progressAnimation);
                    // Disabling OK keeps repeated taps from starting a second worker while the
                    // first one runs.
                    btnOk.setEnabled(false);
                    new Thread( new Runnable() {

                        @Override
                        public void run() {
                            synchronized( this ) {
                                // Runs off the UI thread, so an implementation must not touch
                                // views here.
                                callback.onOkProgress();
                                // onOkDone and the view updates must run on the UI thread, so they
                                // are posted through the activity.
                                activity.runOnUiThread( new Runnable() {

                                    @Override
                                    public void run() {
                                        progressView.setVisibility(View.INVISIBLE);
                                        progressView.clearAnimation();
                                        btnOk.setEnabled(true);
                                        callback.onOkDone();
                                        dismiss();
                                    }
                                } );
                            }
                        }
                    }).start();
                }
            });
        } else {
            btnOk.setVisibility(View.GONE);
        }
        if (nameBtnNoRes != -2) {
            if (nameBtnNoRes != -1) {
                btnNo.setText(nameBtnNoRes);
            }
            // onNo runs first, then the dialog dismisses.
            btnNo.setOnClickListener(new NoClickListener());
        } else {
            btnNo.setVisibility(View.GONE);
        }
        // When showClose is false, the close button is removed from the layout with GONE.
        if (showClose) {
            btnClose.setOnClickListener(new CloseClickListener());
        } else {
            btnClose.setVisibility(View.GONE);
        }
        // Dismisses first, then reports the rating tap, then opens the store page through an
        // AppCenterManager instance.
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.onRating();
                AppCenterManager appCenterManager = new AppCenterManager();
                appCenterManager.gotoDetailApp(activity);
            }
        });
    }

    /**
     * Calls onNo and then dismisses. dismiss does not go through cancel, so onCancel is not called
     * as well.
     */
    private final class NoClickListener implements View.OnClickListener {
        public void onClick(View v) {
            callback.onNo();
            dismiss();
        }
    }

    private final class CloseClickListener implements View.OnClickListener {
        public void onClick(View v) {
            callback.onClose();
            dismiss();
        }
    }

    /**
     * One callback for every outcome. An implementation can leave unused methods empty, as
     * NetworkCheckDialog does.
     */
    public interface DialogCallback {
        /**
         * OK Callback
         */
        void onOkDone();

        /**
         * Sometimes you need to execute something that will take a long time, so use this event callback
         */
        void onOkProgress();

        /**
         * No callback
         */
        void onNo();

        /**
         * Close button click
         */
        void onClose();

        /**
         * Rate button click
         */
        void onRating();

        /**
         * Dialog canceled (press back button, or touch outside of the dialog)
         */
        void onCancel();
        
        /**
         * Called on every change of the remember checkbox, and only when showRemember is true.
         */
        void onRememberChecked(boolean isChecked);
    }

    /**
     * Reached on back press or an outside touch, not on the button dismissals. onCancel runs
     * before the dialog closes.
     */
    @Override
    public void cancel() {
        callback.onCancel();
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Overrides Dialog.setTitle so that it only stores the id for onCreate. Calling it after the
     * dialog is created has no visible effect.
     */
    @Override
    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setContent(int contentRes) {
        this.contentRes = contentRes;
    }

    /**
     * Pass a string id to relabel OK, -1 to keep the default or -2 to hide it.
     */
    public void setNameBtnOk(int res) {
        this.nameBtnOkRes = res;
    }

    /**
     * Same -1/-2 rules as setNameBtnOk.
     */
    public void setNameBtnNo(int res) {
        this.nameBtnNoRes = res;
    }

    public void setShowClose(Boolean res) {
        this.showClose = res;
    }

    public void setContentSTR(String contentSTR) {
        this.contentSTR = contentSTR;
    }
}
