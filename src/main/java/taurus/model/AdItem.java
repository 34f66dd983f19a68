/*
 * Serializable record of one promoted app, read by AppManager to filter and order ad lists. The
 * constructor resolves three image URLs against AppCenterManager.baseUrl and copies every other
 * argument as given. The class has no setters, so no field changes after construction. Only some
 * fields have getters: sortOrder, checked, showTitle, title, subtitle, link, bannerUrlSmall,
 * name3, name4 and keywords are stored but cannot be read through this class.
 */
package taurus.model;

import java.io.Serializable;
import java.util.List;

import taurus.appcenter.AppCenterManager;

public final class AdItem implements Serializable {

    private int id;
    private int sortOrder;
    private boolean checked = false;
    private boolean shortcut = false;
    private boolean showTitle = false;
    private boolean bannerBig = false;
    private String title;
    private boolean icon = false;
    /**
     * AppManager's ad-list methods remove items with this set to false from their shared ads list.
     */
    private boolean enable = true;
    /**
     * AppManager puts ads with priority exactly 2 in a front group, and PriorityComparator sorts
     * larger values first.
     */
    private int priority;
    private String subtitle;
    
    private String iconUrl;
    private String bannerUrlSmall;
    private String bannerUrlBig;
    private String link;
    private String packageName;
    private String packageId;

    private String name1;
    private String name2;
    private String name3;
    private String name4;

    /**
     * Holds the list reference that was passed in, so later changes to that list show through
     * here.
     */
    private List<String> keywords;

    /**
     * iconUrl, bannerUrlSmall and bannerUrlBig must be non-null, because contains is called on
     * each. The parameter iconBool sets the icon field and showtitle sets showTitle.
     */
    public AdItem(
            final int id,
            final int sortOrder,
            final boolean checked,
            final boolean shortcut,
            final boolean enable,
            final boolean iconBool,
            final String iconUrl,
            final String link,
            final String packageName,
            final String packageId,
            final String name1,
            final String name2,
            final String name3,
            final String name4,
            final List < String > keywords,
            final int priority,
            final String title,
            final String subtitle,
            final boolean showtitle,
            final String bannerUrlSmall,
            final boolean bannerBig,
            final String bannerUrlBig) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.checked = checked;
        this.showTitle = showtitle;
        this.bannerBig = bannerBig;
        this.shortcut = shortcut;
        this.icon = iconBool;
        this.enable = enable;
        this.priority = priority;
        this.title = title;
        this.subtitle = subtitle;
        // A value containing "http" anywhere is kept as given; any other value, such as
        // "img/a.png", becomes AppCenterManager.baseUrl + "img/a.png" with no separator added. The
        // same rule is applied to both banner URLs below.
        if (iconUrl.contains("http")) {
            this.iconUrl = iconUrl;
        } else {
            this.iconUrl = AppCenterManager.baseUrl + iconUrl;
        }
        
        if (bannerUrlSmall.contains("http")) {
            this.bannerUrlSmall = bannerUrlSmall;
        } else {
            this.bannerUrlSmall = AppCenterManager.baseUrl + bannerUrlSmall;
        }
        
        if (bannerUrlBig.contains("http")) {
            this.bannerUrlBig = bannerUrlBig;
        } else {
            this.bannerUrlBig = AppCenterManager.baseUrl + bannerUrlBig;
        }
        
        this.link = link;
        this.packageName = packageName;
        this.packageId = packageId;
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.keywords = keywords;
    }

    public final int getId() {
        return this.id;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getPackageId() {
        return this.packageId;
    }

    public final String getName1() {
        return this.name1;
    }

    public final String getName2() {
        return this.name2;
    }

    public final boolean isShortcut() {
        return this.shortcut;
    }

    public final boolean isEnable() {
        return this.enable;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean isIcon() {
        return this.icon;
    }

    public final boolean isBannerBig() {
        return this.bannerBig;
    }

    public final String getBannerUrlBig() {
        return this.bannerUrlBig;
    }

}
