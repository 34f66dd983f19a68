/*
 * Serializable description of one catalog app: icon URL, display name, package names, version
 * strings, description and an install flag. The constructor resolves a relative icon path against
 * AppCenterManager.baseUrl and copies the rest. install starts false and is the only field with a
 * setter; AppManager.getListMenuApp writes it after checking the device.
 */
package taurus.model;

import android.app.Activity;

import java.io.Serializable;

import taurus.appcenter.AppCenterManager;

public final class AppInfo implements Serializable {
    private String icon;
    private String name;
    private String packageName;
    private boolean install = false;
    /**
     * Set by the constructor but not readable through any getter in this class.
     */
    private boolean enabled = true;
    private String versionCode = "";
    private String versionName = "";
    private String desc = "";
    private String packageNameUpdate;

    public AppInfo(
            final Activity activity,
            final String iconUrl,
            final String packageName,
            final String name,
            final boolean enable,
            final String versionCode,
            final String versionName,
            final String desc,
            final String packageNameUpdate) {
        
        // iconUrl must be non-null. Because contains is used, any value with "http" in it is kept,
        // while "icons/a.png" becomes baseUrl + "icons/a.png".
        if (iconUrl.contains("http")) {
            this.icon = iconUrl;
        } else {
            this.icon = AppCenterManager.baseUrl + iconUrl;
        }
        
        this.packageName = packageName;
        this.packageNameUpdate = packageNameUpdate;
        this.name = name;
        this.enabled = enable;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.desc = desc;

    }

    public final String getPackageNameUpdate() {
        return this.packageNameUpdate;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isInstall() {
        return this.install;
    }

    public final String getName() {
        return this.name;
    }

    public final void setInstall(final boolean install) {
        this.install = install;
    }

    public final String getVersionCode() {
        return this.versionCode;
    }

    public final String getVersionName() {
        return this.versionName;
    }

    public final String getDesc() {
        return this.desc;
    }

}
