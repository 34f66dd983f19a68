package taurus.appcenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

/** Opens other apps, their store pages, and puts shortcuts to them on the home screen. */
public class AppLauncher {
    private final Activity activity;

    public AppLauncher(Activity activity) {
        this.activity = activity;
    }

    public boolean isInstalled(String packageName) {
        return isInstalled(activity, packageName);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // A NameNotFoundException means the package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app when it is installed (only then has it a launch intent), else its store page. */
    public void goTOApp(String packageName, String packageId) {
        // There is no launch intent when the package is missing or has no launcher activity.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            activity.startActivity(launch);
        } else {
            goTOAppGP(packageName, packageId);
        }
    }

    /** Opens the store page: packageId when it is a URL or a package id, else packageName's. */
    public void goTOAppGP(String packageName, String packageId) {
        // A null or empty packageId falls back to packageName.
        String id = packageId == null || packageId.equals("") ? packageName : packageId;
        try {
            // An id containing "http" is opened as given. Anything else becomes a market link.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                    id.contains("http") ? id : "market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            // Used when nothing handles the first link, such as a device without a store app.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }

    /** Asks the launcher for a home-screen shortcut that opens uri. */
    public void addShortcut(String uri, Bitmap icon, String name, String packageName) {
        Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // A broadcast to the launcher. With "duplicate" false, the launcher is asked not to add a
        // second copy of the shortcut.
        Intent add = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        add.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        add.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        add.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        add.putExtra("duplicate", false);
        activity.sendBroadcast(add);
    }
}
