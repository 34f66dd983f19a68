/*
 * Reports whether a service with a given class name is among those that ActivityManager lists as
 * running. It compares each entry's component class name with the argument; DownloadLauncher uses
 * it to allow one download at a time.
 */
package taurus.download.apk;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;

import java.util.List;

public final class ServiceChecker {
    private Context context;

    public ServiceChecker(final Context context) {
        this.context = context;
    }

    public final boolean isRunning(final String serviceClassName) {
        final ActivityManager activityManager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry the system will return.
        final List<RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);

        for (RunningServiceInfo runningServiceInfo : services) {
            if (serviceClassName.equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;

    }
}
