package taurus.download.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
		String folder = Environment.getExternalStorageDirectory() + "/Android/files/";
		new DownloadLauncher().startDownload(activity, "http://appcenter.example/base/apk/photogrid.apk", folder,
				MaketActivity.class.getCanonicalName());

		DownloadService service = Robolectric.setupService(DownloadService.class);
		service.onHandleIntent(shadowOf(activity).getNextStartedService());

		File apk = new File(folder, "photogrid.apk");
		assertTrue(apk.length() > 0);
		Intent install = shadowOf(service).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());
	}
}
