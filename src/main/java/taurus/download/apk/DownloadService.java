/*
 * Downloads one file per intent on the IntentService worker thread and shows progress in a custom
 * notification. onHandleIntent copies the intent extras into fields and then calls download.
 * download builds the notification and streams the URL into a temp_-prefixed file, refreshing the
 * progress bar whenever the whole percentage changes. It then cancels the notification, renames
 * the file into place and opens the installer for APK names. onDestroy clears running, which ends
 * the read loop early, and any exception leaves a non-ongoing notification that carries the
 * failure text.
 */
package taurus.download.apk;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import taurus.file.FileUtils;
import taurus.resources.AppResources;

public class DownloadService extends IntentService {

    private static final String className = DownloadService.class.getName();
    protected String folderPath;
    private Notification notification;
    private NotificationManager notificationManager;
    private String url;
    private String title;
    /**
     * Static, so it holds the name from the most recently handled intent and is shared by every
     * instance.
     */
    public static String fileName;
    private String targetClassName;
    /**
     * Checked before each read in download; onDestroy sets it to false.
     */
    protected boolean running = true;
    private String unzipClassName = "";
    private String tempPrefix = "temp_";
    /**
     * The same id is used for every notify and cancel call, so each update replaces one
     * notification.
     */
    protected int notificationId = 10;

    public DownloadService() {
        super("Downloader");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DownloadService.fileName = intent.getStringExtra("fileName");
        this.folderPath = intent.getStringExtra("folderpath");
        this.url = intent.getStringExtra("url");
        this.title = intent.getStringExtra("title");
        this.targetClassName = intent.getStringExtra("class_name");
        this.unzipClassName = intent.getStringExtra("unzip_class_name");

        this.download();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.running = false;
    }

    public void download() {
        try {
            // targetClassName must name a loadable class; otherwise Class.forName throws before
            // notificationManager is set, and the catch block posts nothing.
            Intent intent = new Intent(this, Class.forName(this.targetClassName));
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

            this.notification = new Notification(AppResources.Drawables.downloadIcon, this.title, System.currentTimeMillis());
            // The ongoing flag keeps the notification from being dismissed during the transfer;
            // the failure path clears it again.
            this.notification.flags |= Notification.FLAG_ONGOING_EVENT;
            this.notification.flags |= Notification.FLAG_AUTO_CANCEL;

            this.notification.contentView = new RemoteViews(getApplicationContext().getPackageName(), AppResources.Layouts.downloadNotification);
            this.notification.contentIntent = contentIntent;
            this.notification.contentView.setTextViewText(AppResources.Ids.notificationTitle, title);
            notificationManager = (NotificationManager) getApplicationContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, notification);

            // Writing under a temp_ name means the final name appears only through the rename
            // after the loop.
            String tempFile = this.folderPath + "/" + this.tempPrefix + DownloadService.fileName;

            URL downloadUrl = new URL(this.url);
            URLConnection conn = downloadUrl.openConnection();
            conn.connect();
            conn.setConnectTimeout(100000 * 60);
            int contentLength = conn.getContentLength();

            // The data is read through a separate stream opened from the URL
            InputStream in = new BufferedInputStream(downloadUrl.openStream());
            OutputStream output = new FileOutputStream(tempFile);

            int lastProgress = 0;
            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((this.running) && ((count = in.read(data)) != -1)) {
                total += count;
                // Percent of contentLength received so far; for example, 512 of 2048 bytes gives
                // 25. The notification is refreshed only when this integer changes.
                int progress = (int) (total * 100 / contentLength);
                if (progress != lastProgress) {
                    notification.contentView.setProgressBar(AppResources.Ids.notificationProgress, 100, (int) (total * 100 / contentLength), false);
                    notificationManager.notify(notificationId, notification);
                    lastProgress = progress;
                }

                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            in.close();

            // The notification is cancelled before the rename and before the installer starts.
            notificationManager.cancel(notificationId);

            FileUtils.renameFile(tempFile, this.folderPath + "/" + DownloadService.fileName);
            // contains matches ".apk" anywhere in the name, not only at the end.
            if (DownloadService.fileName.contains(".apk")) {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // service context, not from an activity.
                Intent installIntent = new Intent().setAction(android.content.Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setDataAndType(
                                Uri.fromFile(new File(this.folderPath + "/" + DownloadService.fileName)),
                                "application/vnd.android.package-archive");
                startActivity(installIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure turns the ongoing progress notification into one that says so.
            if (notificationManager != null) {
                notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
                notification.contentView.setTextViewText(AppResources.Ids.notificationTitle, getString(AppResources.StringIds.downloadFailed, title));
                notificationManager.notify(notificationId, notification);
            }
        }
    }

}
