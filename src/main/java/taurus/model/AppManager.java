/*
 * Holds the app catalog and the ad list, and builds from them the lists that screens display.
 * Lookups scan apps in order and use the first entry whose name or package contains a marker; this
 * app and the focus app are cached in fields. The ad methods remove disabled entries from the
 * shared ads list itself, and check each entry's install state through AppLauncher. Results are
 * ordered by the index lists that RandomUtil returns and, in one method, by priority. The list
 * fields are the references passed to the constructor, so removals made here also reach the
 * caller's lists.
 */
package taurus.model;

import android.app.Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import taurus.appcenter.AppLauncher;
import taurus.util.RandomUtil;

public final class AppManager implements Serializable {

    private List<AppInfo> apps;
    private List<AdItem> ads;
    private List<AdItem> iconAds;
    private List<AdItem> bigBanners;
    private boolean hideBanner;
    private String devName;
    private GregorianCalendar dateTime;
    private AppInfo thisApp;
    private AppInfo focusApp;

    public AppManager(final Activity activity, final List<AppInfo> apps, final List<AdItem> ads, final boolean hideBanner, final String devName) {
        this.apps = apps;
        this.ads = ads;
        this.hideBanner = hideBanner;
        this.devName = devName;

        Calendar now = Calendar.getInstance();
        this.dateTime = new GregorianCalendar();
        // Sets today's year, month and day; set leaves the time-of-day fields of the new calendar
        // at their current values.
        this.dateTime.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

    }

    /**
     * Compares after removing "-focus" from the stored package name, so an entry "com.x.app-focus"
     * matches an app whose package is "com.x.app". It stops at the first match; if nothing
     * matches, thisApp keeps its previous value.
     */
    public final void initThisApp(final Activity activity) {

        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (app.getPackageName().replace("-focus", "").equals(activity.getApplicationContext().getPackageName())) {
                this.thisApp = app;
                break;
            }
        }

    }

    /**
     * Unlike initThisApp, this looks for "-focus" in the display name, not the package name. The
     * first match wins, and no match leaves focusApp unchanged.
     */
    public final void initForcusApp(final Activity activity) {

        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (app.getName().contains("-focus")) {
                this.focusApp = app;
                break;
            }
        }

    }

    /**
     * Returns the first app whose name contains "-tattoo", or null when none does; getMemeApp
     * below works the same way for "-meme".
     */
    public final AppInfo getTattooApp(final Activity activity) {

        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (app.getName().contains("-tattoo")) {
                return app;
            }
        }

        return null;

    }

    public final AppInfo getMemeApp(final Activity activity) {

        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (app.getName().contains("-meme")) {
                return app;
            }
        }

        return null;

    }

    /**
     * First refreshes the install flag of every app except the current package. It then builds the
     * result from the apps at the indices that getRamdomNotDupcati returns for the list size,
     * leaving out the current package.
     */
    public final List<AppInfo> getListMenuApp(final Activity activity) {

        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            if (!app.getPackageName().equals(activity.getApplicationContext().getPackageName())) {
                app.setInstall(new AppLauncher(activity).isInstalled(app.getPackageName()));
            }
        }

        final List<AppInfo> listApp = new ArrayList<AppInfo>();
        if (this.apps != null && this.apps.size() > 0) {
            List<Integer> indexApps = new RandomUtil().getRamdomNotDupcati(this.apps.size(), this.apps.size());
            final String thisName = activity.getApplicationContext().getPackageName();
            for (int in : indexApps) {
                if (!this.apps.get(in).getPackageName().equals(thisName)) {
                    listApp.add(this.apps.get(in));
                }
            }
        }

        return listApp;

    }

    /**
     * Sorts by descending priority: compare(left=1, right=2) returns 2 - 1 = 1, so the priority-2
     * item comes first.
     */
    public static final class PriorityComparator implements Comparator<AdItem> {
        @Override
        public final int compare(final AdItem left, final AdItem right) {
            return right.getPriority() - left.getPriority();
        }
    }

    /**
     * Returns only ads that are not installed. Priority-2 ads come first and the rest follow, each
     * group in RandomUtil index order. The iterator removal deletes disabled ads from this.ads
     * permanently. A ConcurrentModificationException during the scan makes the method return null,
     * so callers must handle null.
     */
    public final List<AdItem> getListAdsApp(final Activity activity) {

        try {
            for (Iterator<AdItem> iterator = this.ads.iterator(); iterator.hasNext(); ) {
                if (!iterator.next().isEnable()) {
                    iterator.remove();
                }
            }

            final List<AdItem> priorityAds = new ArrayList<AdItem>();
            final List<AdItem> otherAds = new ArrayList<AdItem>();
            for (int i = 0; i < this.ads.size(); i++) {
                AdItem app = this.ads.get(i);
                if (!new AppLauncher(activity).isInstalled(app.getPackageName())) {
                    // Only priority exactly 2 joins the front group; any other value, higher or
                    // lower, goes with the rest.
                    if (app.getPriority() == 2) {
                        priorityAds.add(app);
                    } else {
                        otherAds.add(app);
                    }
                }
            }

            final List<AdItem> listApp = new ArrayList<AdItem>();
            if (priorityAds.size() > 0) {
                List<Integer> indexApps = new RandomUtil().getRamdomNotDupcati(priorityAds.size(), priorityAds.size());
                for (int in : indexApps) {
                    listApp.add(priorityAds.get(in));
                }
            }

            if (otherAds.size() > 0) {
                List<Integer> indexApps = new RandomUtil().getRamdomNotDupcati(otherAds.size(), otherAds.size());
                for (int in : indexApps) {
                    listApp.add(otherAds.get(in));
                }
            }

            return listApp;

        } catch (ConcurrentModificationException ex) {
            return null;
        }

    }

    /**
     * Like getListAdsApp, but installed ads are kept. Not-installed ads are placed in RandomUtil
     * index order and then sorted by descending priority; Collections.sort is stable, so equal
     * priorities keep that order. Installed ads are appended afterward in list order. Like
     * getListAdsApp, it returns null on ConcurrentModificationException.
     */
    public final List<AdItem> getListAdsAppFull(final Activity activity) {

        try {
            for (Iterator<AdItem> iterator = this.ads.iterator(); iterator.hasNext(); ) {
                if (!iterator.next().isEnable()) {
                    iterator.remove();
                }
            }

            final List<AdItem> notInstalledAds = new ArrayList<AdItem>();
            final List<AdItem> installedAds = new ArrayList<AdItem>();
            for (int i = 0; i < this.ads.size(); i++) {
                AdItem app = this.ads.get(i);
                if (!new AppLauncher(activity).isInstalled(app.getPackageName())) {
                    notInstalledAds.add(app);
                } else {
                    installedAds.add(app);
                }
            }

            final List<AdItem> listApp = new ArrayList<AdItem>();

            if (notInstalledAds.size() > 0) {
                List<Integer> indexApps = new RandomUtil().getRamdomNotDupcati(notInstalledAds.size(), notInstalledAds.size());
                for (int in : indexApps) {
                    listApp.add(notInstalledAds.get(in));
                }
            }
            Collections.sort(listApp, new PriorityComparator());

            listApp.addAll(installedAds);

            return listApp;

        } catch (ConcurrentModificationException ex) {
            return null;
        }

    }

    /**
     * Selects ads flagged as icons whose package is not installed, and does not check enable here.
     * The same list object is cleared and refilled on every call, so a list returned earlier
     * changes when this method runs again.
     */
    public final List<AdItem> getListIconInAPp(final Activity activity) {

        if (this.iconAds == null) {
            this.iconAds = new ArrayList<AdItem>();
        }
        this.iconAds.clear();

        for (int i = 0; i < this.ads.size(); i++) {
            final AdItem ad = this.ads.get(i);
            if (ad.isIcon() && !new AppLauncher(activity).isInstalled(ad.getPackageName())) {
                this.iconAds.add(ad);
            }
        }

        return iconAds;

    }

    /**
     * Follows the same pattern as getListIconInAPp, using the bannerBig flag; the cached
     * bigBanners list is reused and refilled on each call.
     */
    public final List<AdItem> getListBigBanner(final Activity activity) {

        if (this.bigBanners == null) {
            this.bigBanners = new ArrayList<AdItem>();
        }
        this.bigBanners.clear();

        for (int i = 0; i < this.ads.size(); i++) {
            final AdItem ad = this.ads.get(i);
            if (ad.isBannerBig() && !new AppLauncher(activity).isInstalled(ad.getPackageName())) {
                this.bigBanners.add(ad);
            }
        }

        return bigBanners;

    }

    public final GregorianCalendar getDateTime() {
        return this.dateTime;
    }

    /**
     * Rescans when nothing is cached, or when the cached app's package name differs from the
     * activity's package.
     */
    public final AppInfo getThisApp(final Activity activity) {
        if (this.thisApp == null || !this.thisApp.getPackageName().equals(activity.getPackageName())) {
            this.initThisApp(activity);
        }
        return this.thisApp;
    }

    /**
     * Scans only while focusApp is null; once an app is found, it stays cached.
     */
    public final AppInfo getFocusApp(final Activity activity) {
        if (this.focusApp == null) {
            this.initForcusApp(activity);
        }
        return this.focusApp;
    }

    public final boolean isHideBanner() {
        return this.hideBanner;
    }

    public final String getDevName() {
        return this.devName;
    }

}
