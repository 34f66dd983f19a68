package taurus;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

/** For tests whose work runs on background threads that post back to the (paused) main looper. */
public final class Idle {
	/** Runs the main looper until done answers true, at most about 20 s. */
	public static void until(Callable<Boolean> done) throws Exception {
		// 2000 rounds of 10 ms is about 20 s. The timeout passes silently, so callers assert
		// afterwards. The sleep lets background threads post.
		for (int i = 0; i < 2000 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	public static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// After this the package manager reports the package as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}
}
