/*
 * Home screen activity. It loads settings, starts the ad and update helpers, and sends button,
 * menu and key input to other screens and dialogs. A photo picked through the system chooser comes
 * back in onActivityResult, which stores it in imageUri and opens ItemActivity with it. For
 * request 305 it passes the file path to an external editor action instead. The back key runs a
 * timed double-press exit that shows an ad or exit popup before the activity finishes. onResume
 * sets the labels, the +1 button and the version line again each time the screen returns.
 */
package com.caldato.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import at.software.catalog.StoragePaths;
import at.software.settings.SettingsManager;
import at.software.main.GalleryActivity;
import at.software.main.SettingActivity;

import com.google.android.gms.plus.PlusOneButton;
import com.next.funfacechanger.R;
import com.caldato.stickers.PhotoPaths;

import java.util.Random;

import taurus.activity.MaketActivity;
import taurus.advertiser.InterstitialAdManager;
import taurus.advertiser.MobileCoreHelper;
import taurus.appcenter.AppCenterManager;
import taurus.dialog.AboutDialog;
import taurus.dialog.RateAppDialog;
import taurus.dialog.UpdateCheckDialog;
import taurus.facebook.FacebookExtras;
import taurus.file.FileUtils;
import taurus.customview.FestiveToastAlt;
import taurus.popup.ActionItem;
import taurus.popup.ActionPopup;
import taurus.util.FontUtils;
import taurus.util.PhotoEditorLauncher;

public class MainActivity extends Activity implements View.OnClickListener {
	private Button fileButton;
	private Button glaryButton;
	private Button menuButton;
	/**
	 * Last image chosen through onActivityResult. Request 1 reuses whatever an earlier result left
	 * here, which may still be null.
	 */
	private Uri imageUri;
	PlusOneButton plusOneButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Settings load before the layout is inflated, and onResume repeats the load each time the
		// screen comes back.
		new SettingsManager(this).onLoad(this);
		setContentView(R.layout.main);
		AppCenterManager.checkUpdate(this);
		MobileCoreHelper.init(this);
		MobileCoreHelper.showTickee(this, true);
		interstitialAd = new InterstitialAdManager(this, true);
		// Loaded once here; onKeyDown only calls show() on it during an exit attempt.
		interstitialAd.load();
		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
		fileButton = (Button) findViewById(R.id.btnFile);
		glaryButton = (Button) findViewById(R.id.btnGlary);
		menuButton = (Button) findViewById(R.id.btnMenu);
		glaryButton.setOnClickListener(this);
		fileButton.setOnClickListener(this);
		menuButton.setOnClickListener(this);
		FontUtils.setFont(this, R.id.root, "fonts/Roboto-Condensed.ttf");
	}

	@Override
	protected void onResume() {
		new SettingsManager(this).onLoad(this);
		String url = "https://play.google.com/store/apps/details?id="
				+ this.getPackageName();
		// Points the +1 button at the store page for this app's own package, with request code 0.
		plusOneButton.initialize(url, 0);
		((TextView) findViewById(R.id.tvwFile))
				.setText(R.string.Selectaphoto);
		((TextView) findViewById(R.id.tvwGallery))
				.setText(R.string.Gallery);
		// The label is the app name, then " v", then the installed versionName. If the package
		// lookup throws NameNotFoundException, the name appears alone.
		String version;
		try {
			version = getString(R.string.app_name) + " v"
					+ getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			version = getString(R.string.app_name);
		}
		((TextView) findViewById(R.id.tvwName)).setText(version);
		MobileCoreHelper.showTickee(this, false);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Removes the temp.jpg scratch image from the temporary directory so it does not outlive
		// this screen.
		FileUtils.deleteFile(StoragePaths.TEMP_DIR + "temp.jpg");
		super.onDestroy();
	}

	InterstitialAdManager interstitialAd;

	int pressCount = 0;
	/**
	 * True for 1200 ms after a first BACK press. A second press inside that window counts as an
	 * exit attempt.
	 */
	boolean exitPending = false;

	/**
	 * Set on the first exit attempt; a later exit attempt then finishes the activity.
	 */
	boolean exitConfirmed = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			showMenu(menuButton);
			return true;
		} else
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Trace: press 1 at 0 ms shows the toast. Press 2 at 500 ms shows an ad or popup
				// and sets exitConfirmed. Press 3 at 900 ms shows one again and then finishes. If
				// the 1200 ms window lapses first, a press only restarts the toast step, but
				// exitConfirmed stays true.
				if (exitPending) {
					// Chooses one of the two exit prompts with equal chance.
					switch (new Random().nextInt(2)) {
					case 0:
						interstitialAd.show();
						break;
					case 1:
						MobileCoreHelper.showMCPopupExit(this);
						break;
					}
					if (exitConfirmed)
						finish();
					exitConfirmed = true;
				} else {
					exitPending = true;
					Toast.makeText(this, "Please click BACK again to exit",
							Toast.LENGTH_SHORT).show();
					// Runs on the calling thread's looper and closes the double-press window after
					// 1200 ms.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							exitPending = false;
						}
					}, 1200);
				}
				// BACK is always consumed here, so the default back handling never runs; leaving
				// happens only through finish().
				return true;
			}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.btnGlary:
			// Opens the gallery screen with the photo folder path and a short display path as
			// extras.
			Intent intent = new Intent(this, GalleryActivity.class);
			intent.putExtra("KEY_PATCH_PICTURE", PhotoPaths.picturesPhotoDir);
			intent.putExtra("KEY_PATCH_SHORT", "Store/Pictures/Studio Photo");
			startActivity(intent);
			break;
		case R.id.btnFile:
			Intent intentP = new Intent();
			intentP.setType("image/*");
			intentP.setAction(Intent.ACTION_GET_CONTENT);
			// Request code 2 matches the case in onActivityResult that stores the chosen content
			// URI.
			startActivityForResult(
					Intent.createChooser(intentP, "Pick photo using"), 2);
			break;
		case R.id.btnMenu:
			this.showMenu(v);
			break;
		case R.id.btnRecomand:
			AppCenterManager.goToTaurusApps(v, this);
			break;
		}
	}

	public void onRecomandClick(View view) {
		startActivity(new Intent(this, MaketActivity.class));
	}

	public void onEditorClick(View v) {
		PhotoEditorLauncher.freeEditor(this, v, null);
	}

	public void onRateClick(View v) {
		new RateAppDialog(this).show();
	}

	public void onFaceBookClick(View v) {
		Animation animScale = AnimationUtils.loadAnimation(getBaseContext(),
				R.anim.scale_press);
		v.startAnimation(animScale);
		FacebookExtras.FacebookShareCall(this, "");
	}

	/**
	 * Each item carries an action id from 1 to 6. The listener switches on that id, not on pos, so
	 * the display order set below (setting, update, feedback, more apps, review, about) can change
	 * without changing what an item does.
	 */
	public void showMenu(View view) {
		ActionPopup mPop = new ActionPopup(this, LinearLayout.VERTICAL);

		ActionItem settingItem = new ActionItem(1, R.string.Setting,
				R.drawable.menu_isetting_def);
		ActionItem feedbackItem = new ActionItem(2, R.string.Feedback,
				R.drawable.menu_ifeedback_def);
		ActionItem moreappItem = new ActionItem(3, R.string.MoreApp,
				R.drawable.menu_iheart_def);
		ActionItem aboutItem = new ActionItem(4, R.string.About,
				R.drawable.menu_ihome_def);
		ActionItem checkUpdateItem = new ActionItem(5, R.string.Update,
				R.drawable.menu_iupdate_def);
		ActionItem reviewItem = new ActionItem(6, R.string.Review,
				R.drawable.menu_irate_def);

		mPop.addActionItem(settingItem);
		mPop.addActionItem(checkUpdateItem);
		mPop.addActionItem(feedbackItem);
		mPop.addActionItem(moreappItem);
		mPop.addActionItem(reviewItem);
		mPop.addActionItem(aboutItem);
		mPop.setOnActionItemClickListener(new ActionPopup.ActionItemClickListener() {
			public void onItemClick(ActionPopup source, int pos, int actionId) {

				switch (actionId) {
				case 1:
					startActivity(new Intent(MainActivity.this,
							SettingActivity.class));
					break;
				case 2:
					AboutDialog.feedback(MainActivity.this);
					break;
				case 3:
					startActivity(new Intent(MainActivity.this,
							MaketActivity.class));
					break;
				case 4:
					new AboutDialog(MainActivity.this).show();
					break;
				case 5:
					new UpdateCheckDialog(MainActivity.this).show();
					break;

				case 6:
					AppCenterManager.gotoDetailApp(MainActivity.this);
					break;
				}
			}
		});
		mPop.show(view);
	}

	public void pickFromCamera(View view) {
		// Opens the editor screen with no image, asking it to start the camera.
		Intent intent = new Intent(this, ItemActivity.class);
		intent.putExtra("ShowCameraOnStart", true);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK goes further; any other result code, cancel included, does nothing.
		if (resultCode != RESULT_CANCELED) {
			if (resultCode == RESULT_OK) {
				switch (requestCode) {
				case 1:
					break;
				case 2:
					// A null data Intent leaves imageUri unchanged, so the editor opens with the
					// previous value.
					if (data != null) {
						imageUri = data.getData();
					}
					break;
				case 3:
					if (data != null) {
						String path = data.getStringExtra("single_path");

						if (path == null || path.equals("")) {
							imageUri = data.getData();
						} else {
							imageUri = Uri.parse("file://" + path);
						}
					}
					break;
				case 305:
					if (data != null) {
						imageUri = data.getData();
					}
					try {
						// Sends the path resolved from imageUri to an external editor action and
						// returns, so ItemActivity is skipped. If no app handles the action, a
						// toast appears instead.
						Intent intentPhotoEditor = new Intent(
								"ACTION.atsoftware.vn.HDPhotoEditor");
						intentPhotoEditor.putExtra("patch", FileUtils
								.getPathFromURI(MainActivity.this, imageUri));
						startActivity(intentPhotoEditor);
					} catch (ActivityNotFoundException e) {
						FestiveToastAlt.showRandom(this,
								"ActivityNotFoundException");
					}
					return;
				// Unknown request codes return without opening anything.
				default:
					return;
				}
				// Requests 1, 2 and 3 open the picked image in the editor screen
				Intent intent = new Intent(this, ItemActivity.class);
				// ItemActivity receives the URI as the Intent data under ACTION_SEND.
				intent.setAction(Intent.ACTION_SEND);
				intent.setData(imageUri);
				startActivity(intent);

			}
		}
	}

}
