/*
 * Starts an APK download, or installs one already on disk, from an activity. startDownload takes
 * the file name from the URL and acts only when no DownloadService is running and storage is
 * present. If the file is missing, it starts DownloadService with the URL, folder, name and a
 * target activity class; if the file exists, it opens it with the package installer. Each refusal
 * shows a toast instead.
 */
package taurus.download.apk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import taurus.customview.FestiveToast;
import taurus.customview.FestiveToastAlt;
import taurus.file.FileUtils;
import taurus.resources.AppResources;

public final class DownloadLauncher {

    public final void startDownload(Activity activity, String url, String folderapk, String className) {
        new File(folderapk).mkdirs();

        // Takes everything after the last slash, so "a/b/app.apk" gives "app.apk"; with no slash,
        // lastIndexOf returns -1 and the whole URL is kept.
        String nameSave = url.substring(
                url.lastIndexOf("/") + 1, url.length());

        // Allows one download at a time: while a DownloadService is listed as running, only the
        // busy toast is shown.
        if (! new ServiceChecker(activity).isRunning(DownloadService.class.getName())) {

            if (FileUtils.isPresent()) {
                // The path is folderapk followed directly by nameSave, with no separator added
                // between them.
                if (!FileUtils.isExistingFile(folderapk + nameSave)) {

                    // DownloadService.onHandleIntent reads these keys back; class_name names the
                    // activity that its notification opens.
                    Intent intent = new Intent();
                    intent.putExtra("fileName", nameSave);
                    intent.putExtra("folderpath", folderapk);
                    intent.putExtra("url", url);
                    intent.putExtra("title", nameSave);
                    intent.putExtra("class_name", className);

                    intent.setClass(activity, DownloadService.class);
                    activity.startService(intent);
                    FestiveToastAlt.showRandom(activity, "Connecting! please wait a moment.");

                } else {

                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    intent.setDataAndType(
                            Uri.fromFile(new File(folderapk + nameSave)),
                            "application/vnd.android.package-archive");
                    activity.startActivity(intent);

                }
            } else {
                FestiveToast.showRandom(activity, AppResources.StringIds.storageUnavailable);
            }
        } else {
            FestiveToastAlt.showRandom(activity, AppResources.StringIds.downloadRunning);
        }

    }
}
