/*
 * Value holder for a named item with a photo and a count. id and name are fixed at construction,
 * while count and photo can be replaced through their setters.
 */
package taurus.model;

public final class ResourceItem
{
    private String id;
    private String name;
    private String photo;
    private int count;

    public ResourceItem(String id, String name, String photo, int count) {
        this.id = id;
        this.name = name;
        this.photo = photo;
        this.count = count;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setCount(final int count) {
        this.count = count;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final void setPhoto(final String photo) {
        this.photo = photo;
    }
}
