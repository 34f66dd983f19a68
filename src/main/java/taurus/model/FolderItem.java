/*
 * Mutable UI model for one folder entry. Title, thumbnail, path and id are fixed by the
 * constructor. The selected flag and an attached preview View can be changed by the caller. title
 * has no getter in this class.
 */
package taurus.model;

import android.view.View;

public final class FolderItem {
    private String title;
    private String thumb;
    private String sdcardPath;
    private boolean selected = false;
    private View preview;
    private String idFolder;

    public FolderItem(String title, String sdcardPath, String idFolder, String thumb) {
        this.title = title;
        this.sdcardPath = sdcardPath;
        this.selected = false;
        this.idFolder = idFolder;
        this.thumb = thumb;
    }

    public final String getThumb() {
        return thumb;
    }

    public final String getSdcardPath() {
        return sdcardPath;
    }

    public final boolean isSeleted() {
        return selected;
    }

    public final void setSeleted(final boolean selected) {
        this.selected = selected;
    }

    public final String getIdFolder() {
        return this.idFolder;
    }

    public final View getvPreview() {
        return this.preview;
    }

    public final void setvPreview(final View preview) {
        this.preview = preview;
    }
}
