/*
 * Holds an id plus either resource ids or a URL and a text for an icon and a name. Each
 * constructor fills one pair, and the other pair keeps Java defaults: 0 for the int fields and
 * null for the strings.
 */
package taurus.model;

public final class ResourceEntry {
    private int id;
    private String iconUrl;
    private int iconRes;
    private String nameString;
    private int nameRes;

    public ResourceEntry(int id, int iconRes, int nameRes) {
        this.id = id;
        this.iconRes = iconRes;
        this.nameRes = nameRes;
    }

    public ResourceEntry(int id, String iconUrl, String nameString) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.nameString = nameString;
    }

    public final int getId() {
        return this.id;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final int getNameRes() {
        return this.nameRes;
    }
    
    public final String getNameString() {
        return nameString;
    }
}
