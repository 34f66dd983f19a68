package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import taurus.activity.MaketActivity;
import taurus.appcenter.AppCenterManager;
import taurus.resources.AppResources;
import taurus.customview.FestiveToast;
import taurus.util.DialogBrightness;

public final class AboutDialog extends Dialog {
	Activity activity;

	public AboutDialog(Activity activity) {
		super(activity, AppResources.StyleIds.dialog);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutIds.aboutDialog);
		DialogBrightness.screenBrightness(this);
		
		TextView tvVersion = (TextView) findViewById(AppResources.ViewIds.tvVersion);
		Button btnUpdate = (Button) findViewById(AppResources.ViewIds.btnUpdate);
		Button btnFeedback = (Button) findViewById(AppResources.ViewIds.btnFeedback);
		Button btnJustRate = (Button) findViewById(AppResources.ViewIds.btnJustRate);
		Button btnOtherApps = (Button) findViewById(AppResources.ViewIds.btnOtherApps);
		TextView tvCopyright = (TextView) findViewById(AppResources.ViewIds.tvHeader);

		tvCopyright.setText(String.format(activity.getString(AppResources.StringIds.copyright), ""));

		String version;
		// Reads versionName from the package manager for this package, giving "AppName 1.2". If
		// package info cannot be found, only the app name is shown.
		try {
			version = activity.getString(AppResources.StringIds.appName) + " "
					+ activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = activity.getString(AppResources.StringIds.appName);
		}

		tvVersion.setText(version);

		btnJustRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Static call, so the activity is the only context the store jump receives.
				AppCenterManager.gotoDetailApp(activity);
			}
		});

		btnOtherApps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.startActivity(new Intent(activity, MaketActivity.class));
			}
		});

		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap builds a new UpdateCheckDialog, so repeated taps can stack several
				// dialogs.
				new UpdateCheckDialog(activity).show();
			}
		});

		btnFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				feedback(activity);
			}
		});
	}

	/**
	 * Opens an email chooser addressed to the feedback address from resources. The subject reads,
	 * for example, "Feedback: AppName v1.2", and the body is empty. SENDTO with a mailto URI
	 * limits the choice to apps that handle mail.
	 */
	public static void feedback(Activity activity) {
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO);
		intent.setData(Uri.parse("mailto:" + activity.getString(AppResources.StringIds.feedbackEmail)));
		String version;
		try {
			// Unlike the about screen, the version here is prefixed with "v".
			version = activity.getString(AppResources.StringIds.appName) + " v"
					+ activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = activity.getString(AppResources.StringIds.appName);
		}

		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(AppResources.StringIds.feedback) + ": " + version);
		intent.putExtra(Intent.EXTRA_TEXT, "");
		// When no app can take the chooser, a toast is shown instead of letting the exception
		// escape.
		try {
			activity.startActivity(Intent.createChooser(intent, activity.getString(AppResources.StringIds.feedback)));
		} catch (ActivityNotFoundException ex) {
			FestiveToast.showRandom(activity, "Activity Not Found");
		}
	}
}
