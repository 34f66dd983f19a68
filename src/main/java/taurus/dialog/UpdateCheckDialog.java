/*
 * Runs an update check from one action button and then sends the user to a store detail page. A
 * click shows the checking text and disables the button, then a background thread calls
 * getMenuAppCenter so that work stays off the UI thread. Back on the UI thread the button is
 * re-enabled with the done text, and getMenuAppCenter is called again to read this app's entry. If
 * that entry names an update package other than the literal no, that package's detail page opens;
 * otherwise, including when the entry is null, the app's own page opens.
 */
package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import taurus.appcenter.AppCenterManager;
import taurus.model.AppInfo;
import taurus.resources.AppResources;
import taurus.util.DialogBrightness;

/**
 * Update check dialog
 * 
 */
public final class UpdateCheckDialog extends Dialog {

    Activity activity;

    public UpdateCheckDialog(Activity activity) {
        super(activity, AppResources.StyleIds.DIALOG_THEME);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.UPDATE_CHECK);

        /**
         * Hiệu ứng dialog
         */
        DialogBrightness.screenBrightness(this);
        final Button btAction = (Button) findViewById(AppResources.ViewIds.BUTTON_ACTION);
        btAction.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Disabling the button keeps repeated taps from starting more threads while a
                // check runs.
                btAction.setText(AppResources.StringIds.CHECKING);
                btAction.setEnabled(false);

                new Thread(new Runnable() {

                   public void run() {

                        //load thông tin ấn phẩm sau khi start
                        new AppCenterManager().getMenuAppCenter(activity);

                        // Button changes must run on the main thread, so they are posted back to
                        // the activity.
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                btAction.setText(AppResources.StringIds.CHECK_DONE);
                                btAction.setEnabled(true);



                                AppCenterManager appCenterManager = new AppCenterManager();
                                AppInfo appInfo = appCenterManager.getMenuAppCenter(activity).getThisApp(activity);
                                if(appInfo != null) {

                                    // Example: a package name of no, or null, falls to the else
                                    // branch and opens this app's own page; any other value opens
                                    // that package's page.
                                    if(appInfo.getPackageNameUpdate() != null &&  !appInfo.getPackageNameUpdate().equals("no") ) {
                                        AppCenterManager.gotoDetailApp(activity, appInfo.getPackageNameUpdate());
                                    } else {
                                        AppCenterManager.gotoDetailApp(activity);
                                    }

                                } else {
                                    AppCenterManager.gotoDetailApp(activity);
                                }
                            }
                        });

                   }

               }).start();


            }
        });
    }
}
