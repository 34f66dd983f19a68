package taurus.model;

public final class ResourceEntry {
    private int id;
    private String iconUrl;
    private int iconRes;
    private String nameString;
    private int nameRes;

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
