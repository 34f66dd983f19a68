/*
 * Shows a themed rating prompt whose five buttons share two click handlers. Both rate buttons run
 * the accept handler, which opens this app's store detail page, stores true under
 * AppConstants.RATE_KEY, shows a thanks toast, notifies listener.onOk and dismisses. The never,
 * later and no-thanks buttons all run one decline handler, which notifies listener.onClose, opens
 * a ConfirmDialog and then dismisses this dialog, so none of them writes the preference. The
 * listener is optional and is checked for null on every use.
 */
package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import taurus.appcenter.AppCenterManager;
import taurus.constants.AppConstants;
import taurus.customview.FestiveToastAlt;
import taurus.preference.Preferences;
import taurus.resources.AppResources;
import taurus.util.DialogBrightness;

/**
 * Rate app dialog
 * 
 */
public final class RateAppDialog extends Dialog {

	public interface RateDialogListener {
		public void onOk();

		public void onClose();
	}

	/**
	 * Null when the one-argument constructor is used; both handlers then skip the callback.
	 */
	RateDialogListener listener;
	Activity activity;

	public RateAppDialog(Activity activity) {
		super(activity, AppResources.StyleIds.DIALOG_THEME);
		this.activity = activity;
	}

	public RateAppDialog(Activity activity, RateDialogListener listener) {
		super(activity, AppResources.StyleIds.DIALOG_THEME);
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutIds.RATE_APP);

		DialogBrightness.screenBrightness(this);

		Button btNever = (Button) findViewById(AppResources.ViewIds.BUTTON_NEVER);
		Button btLater = (Button) findViewById(AppResources.ViewIds.BUTTON_LATER);
		Button btNoThanks = (Button) findViewById(AppResources.ViewIds.BUTTON_NO_THANKS);
		Button btRate = (Button) findViewById(AppResources.ViewIds.BUTTON_RATE);
		Button btRatePulse = (Button) findViewById(AppResources.ViewIds.BUTTON_RATE_PULSE);

		// The pulse is started once, at creation, and only on btRatePulse; both rate buttons still
		// share okListener.
		final Animation pulseAnimation = AnimationUtils.loadAnimation(activity,
				AppResources.AnimIds.PULSE);
		btRatePulse.startAnimation(pulseAnimation);

		// Shared by three buttons, so they behave identically; telling never, later and no-thanks
		// apart would need separate listeners.
		View.OnClickListener cancelListener = new View.OnClickListener() {

			public void onClick(View v) {
				if (listener != null)
					listener.onClose();
				// Of the confirm dialog's callbacks only onOkDone acts, sending the user to the
				// store detail page; the others are left empty.
				ConfirmDialog confirmDialog = new ConfirmDialog(activity,
						new ConfirmDialog.DialogCallback() {

							@Override
							public void onOkProgress() {

							}

							@Override
							public void onOkDone() {
								AppCenterManager.gotoDetailApp(activity);

							}

							@Override
							public void onClose() {

							}

							@Override
							public void onCancel() {

							}

							@Override
							public void onNo() {

							}

							@Override
							public void onRating() {

							}

							@Override
							public void onRememberChecked(boolean checked) {

							}
						}, false);
				confirmDialog.setTitle(AppResources.StringIds.RATE_CONFIRM_TITLE);
				confirmDialog.setContent(AppResources.StringIds.RATE_CONFIRM_CONTENT);
				confirmDialog.show();
				dismiss();
			}
		};

		View.OnClickListener okListener = new View.OnClickListener() {

			public void onClick(View v) {
				AppCenterManager.gotoDetailApp(activity);
				Preferences pre = new Preferences(activity);
				pre.set(AppConstants.RATE_KEY, true);

				FestiveToastAlt.showRandom(activity, AppResources.StringIds.THANKS);

				if (listener != null)
					listener.onOk();
				dismiss();
			}
		};
		btNever.setOnClickListener(cancelListener);
		btLater.setOnClickListener(cancelListener);
		btNoThanks.setOnClickListener(cancelListener);
		btRate.setOnClickListener(okListener);
		btRatePulse.setOnClickListener(okListener);

		TextView txtLove = (TextView) findViewById(AppResources.ViewIds.TEXT_LOVE);
		// For example, an app name of Notes yields the text Love Notes.
		txtLove.setText("Love " + activity.getString(AppResources.StringIds.APP_NAME));
	}

}
