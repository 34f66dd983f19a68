/*
 * Runs the APK download end to end. DownloadLauncher records a service start, and the test hands
 * that intent to DownloadService.onHandleIntent directly. The test then checks the saved file and
 * the installer start. The same intent, pointed at an address that refuses connections, must leave
 * notification 10 without its ongoing flag.
 */
package taurus.download.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.StandInServer;
import taurus.activity.MaketActivity;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
	// A6: the APK is downloaded into the folder, then the installer is started
	@Test
	public void downloadsApkIntoFolderThenStartsInstaller() throws Exception {
		StandInServer.start();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The folder lies under the shadow external storage root, which was just marked mounted.
		String folder = Environment.getExternalStorageDirectory() + "/Android/files/";
		new DownloadLauncher().startDownload(activity, "http://appcenter.example/base/apk/photogrid.apk", folder,
				MaketActivity.class.getCanonicalName());

		// Handing the recorded intent to onHandleIntent runs the download synchronously on the
		// test thread.
		DownloadService service = Robolectric.setupService(DownloadService.class);
		Intent launch = shadowOf(activity).getNextStartedService();
		service.onHandleIntent(launch);

		File apk = new File(folder, "photogrid.apk");
		// A non-empty file under the url's own name shows that bytes were written into the given
		// folder.
		assertTrue(apk.length() > 0);
		Intent install = shadowOf(service).getNextStartedActivity();
		// The installer is an activity started with the APK MIME type and the saved file's path as
		// its data.
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());

		// a download that cannot connect leaves a notification that is no longer ongoing
		service.onHandleIntent(launch.putExtra("url", "http://127.0.0.1:1/photogrid.apk"));
		NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
		// Masking with FLAG_ONGOING_EVENT and expecting 0 means the failure left the notification
		// dismissible.
		assertEquals(0, shadowOf(nm).getNotification(10).flags & Notification.FLAG_ONGOING_EVENT);
	}
}
