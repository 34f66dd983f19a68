/*
 * Checks connectivity and, when offline, shows a ConfirmDialog that offers to open Wi-Fi settings.
 * show() returns the connection state, so callers can go ahead when it is true. The dialog is
 * created once per instance and reused on later offline checks.
 */
package taurus.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;

import taurus.resources.AppResources;
import taurus.customview.FestiveToast;
import taurus.util.NetworkUtils;

public final class NetworkCheckDialog {

    /**
     * -1 selects the default no-connection text in show.
     */
    private int contentRes = -1;
    private ConfirmDialog dialog;
    private Activity activity;

    public NetworkCheckDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Builds the dialog only on the first offline call. On each offline call it sets the content
     * again, then shows the dialog unless it is already visible. Example: calling show twice while
     * offline shows one dialog, and both calls return false.
     */
    public boolean show() {
        boolean isConected = NetworkUtils.hasConnection(activity);
        if (!isConected) {
            if (dialog == null) {
                dialog = new ConfirmDialog(activity,
                        new WifiSettingsCallback());
            }
            if (contentRes != -1) {
                dialog.setContent(contentRes);
            } else {
                dialog.setContent(AppResources.StringIds.noConnectionContent);
            }
            dialog.setTitle(AppResources.StringIds.noConnectionTitle);
            dialog.setNameBtnOk(AppResources.StringIds.openSettings);
            // -2 hides the No button, leaving open settings and close.
            dialog.setNameBtnNo(-2);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        return isConected;
    }

    private final class WifiSettingsCallback implements
            ConfirmDialog.DialogCallback {

        @Override
        public void onNo() {

        }

        @Override
        public void onOkProgress() {

        }

        @Override
        public void onOkDone() {
            try {
                activity.startActivity(new Intent(
                        Settings.ACTION_WIFI_SETTINGS));
            }
            catch(ActivityNotFoundException ex) {
                FestiveToast.showRandom(activity, "Activity Not Found");
            }
        }

        @Override
        public void onClose() {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onRating() {

        }

        @Override
        public void onRememberChecked(boolean isChecked) {

        }
    }

}
