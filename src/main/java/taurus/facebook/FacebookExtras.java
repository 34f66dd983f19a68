package taurus.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

/**
 * Entry points of the Facebook screens: the share call, the fan page and the key hash.
 */
public class FacebookExtras {
	/** Intent extra: the text ShareMessageFacebook starts with. */
	public static final String MESSAGE = "taurus.facebook.MESSAGE";
	/** The developer's Facebook page. */
	private static final String FAN_PAGE = "https://www.facebook.com/SampleApps";

	/**
	 * The text reaches ShareMessageFacebook under the extra MESSAGE.
	 */
	public static void FacebookShareCall(Activity activity, String message) {
		Intent intent = new Intent(activity, ShareMessageFacebook.class);
		intent.putExtra(MESSAGE, message);
		activity.startActivity(intent);
	}

	public static void openFanFageIntent(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FAN_PAGE)));
	}

	/**
	 * Logs the key hash of the signing certificate, which the Facebook app settings ask for.
	 */
	public static void getHashkey(Activity activity) {
		try {
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
			// One hash is logged per signing certificate.
			for (Signature signature : info.signatures) {
				// "SHA" is SHA-1. NO_WRAP keeps the Base64 text on one line for copying.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP));
			}
		} catch (Exception e) {
			Log.e("KeyHash", "no key hash", e);
		}
	}
}
