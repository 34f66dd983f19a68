package taurus.popup;

import android.content.Context;
import android.graphics.Typeface;

/**
 * One row of an {@link ActionPopup}: an id handed back on click, a title string and an icon
 * drawable. A sticky item leaves the popup open after it is tapped, so an action such as rotate
 * can be repeated.
 */
public class ActionItem {
    private final int actionId;
    /**
     * String resource id.
     */
    private final int title;
    /**
     * Drawable resource id.
     */
    private final int icon;
    private boolean sticky;

    public ActionItem(int actionId, int title, int icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    /**
     * Package-private; only ActionPopup reads these.
     */
    boolean isSticky() {
        return sticky;
    }

    int getActionId() {
        return actionId;
    }

    int getTitle() {
        return title;
    }

    int getIcon() {
        return icon;
    }

    /** Typeface of the row's title; null keeps the default. */
    protected Typeface getTypeface(Context context) {
        // Asked once per row, when the item is added.
        return null;
    }
}
