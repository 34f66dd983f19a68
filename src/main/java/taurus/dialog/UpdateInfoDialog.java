/*
 * Compares the installed version with the version published for this app and offers either an
 * update or a close action. onCreate sets the description to the checking text and starts a thread
 * that calls getMenuAppCenter off the UI thread, then posts the comparison back to the UI thread.
 * The comparison reads AppCenterManager.menuAppCenter directly and sets the message, the button
 * label and hasUpdate together. The click listener is attached only after that, and it reads
 * hasUpdate to choose between opening the store page and dismissing.
 */
package taurus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import taurus.appcenter.AppCenterManager;
import taurus.resources.AppResources;
import taurus.util.DialogBrightness;

public final class UpdateInfoDialog extends Dialog {

    Activity activity;

    public UpdateInfoDialog(Activity activity) {
        super(activity, AppResources.StyleIds.DIALOG_THEME);
        this.activity = activity;
    }

    private TextView description;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.UPDATE_INFO);

        /**
         * Hiệu ứng dialog
         */
        DialogBrightness.screenBrightness(this);
        description = (TextView) findViewById(AppResources.ViewIds.TEXT_DESCRIPTION);
        description.setText(AppResources.StringIds.CHECKING);

        new Thread(new Runnable() {

            public void run() {

                //load thông tin ấn phẩm sau khi start
                new AppCenterManager().getMenuAppCenter(activity);

                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        final Button btUpdate = (Button) findViewById(AppResources.ViewIds.BUTTON_ACTION); // button đuọc tạo trong layout này
                        final String remoteVersion;
                        String text = "";


                        int curVersion = 0;
                        // Any exception in this block, such as a missing package, a non-numeric
                        // remote version code or a null entry for this app, falls to the catch,
                        // which shows the up-to-date text with a close button.
                        try {
                            //lấy version code của app đang cài trong thiết bị
                            final PackageInfo pInfo = activity.getPackageManager().getPackageInfo(
                                    activity.getPackageName(), 0);
                            // The next test parses the remote version code with Integer.valueOf,
                            // and the else-if is its exact opposite, so one branch always runs.
                            // Example: installed 12 against remote 15 gives the new-version text
                            // and the update button; installed 15 or 16 against remote 15 gives up
                            // to date.
                            curVersion = pInfo.versionCode;


                            // kiểm tra số version
                            if (curVersion >= Integer.valueOf(AppCenterManager.menuAppCenter.getThisApp(activity).getVersionCode())) {
                                text = activity.getString(AppResources.StringIds.UP_TO_DATE);
                                btUpdate.setText(AppResources.StringIds.CLOSE);
                                hasUpdate = false;
                            } else if (curVersion < Integer.valueOf(AppCenterManager.menuAppCenter.getThisApp(activity).getVersionCode())) {
                                // Only this branch assigns remoteVersion; the format string
                                // receives the remote version name, not its code.
                                remoteVersion = AppCenterManager.menuAppCenter.getThisApp(activity).getVersionName();
                                text = String.format(activity.getResources().getString(AppResources.StringIds.NEW_VERSION_FORMAT), remoteVersion);
                                btUpdate.setText(AppResources.StringIds.UPDATE_NOW);
                                hasUpdate = true;
                            }


                            // A description that is only whitespace also counts as empty; any
                            // other description follows the status text under an Update logs
                            // heading.
                            final String finalText;
                            // A null description, like an empty one, adds no update log.
                            if(AppCenterManager.menuAppCenter.getThisApp(activity).getDesc() != null
                                    && !AppCenterManager.menuAppCenter.getThisApp(activity).getDesc().trim().equals("")) {
                                finalText = text + "\n\n**Update logs**\n"
                                        + AppCenterManager.menuAppCenter.getThisApp(activity).getDesc();

                            } else finalText = text;

                            description.setText(finalText);
                        } catch (Exception e) {
                            // Treats the app as current, so the button still closes the dialog.
                            description.setText(AppResources.StringIds.UP_TO_DATE);
                            btUpdate.setText(AppResources.StringIds.CLOSE);
                            hasUpdate = false;
                        }

                        // bắt sự kiện click cho button
                        btUpdate.setOnClickListener(new View.OnClickListener() {

                            // With hasUpdate true the store page opens and the dialog stays open;
                            // otherwise the dialog closes.
                            public void onClick(View v) {
                                if (hasUpdate) {
                                    AppCenterManager.gotoDetailApp(activity);
                                } else {
                                    dismiss();
                                }
                            }
                        });


                    }
                });
            }
        }).start();


    }

    /**
     * Written and read only on the UI thread: it is set in the posted runnable and read in the
     * click listener.
     */
    boolean hasUpdate = false; // biến tạm để xác định nút action. nếu hasUpdate == true thì button action sẽ là update, nếu hasUpdate == false thì button action sẽ là close, chỉ sử dụng trong dialog



}
