/*
 * Adapts ActionPopup to fonts: items are added and read back as FontItem, and clicks reach a
 * listener typed with FontManager.
 */
package taurus.font;

import android.app.Activity;

import taurus.popup.ActionPopup;

/** The font popup: an {@link ActionPopup} of {@link FontItem}s, each previewed in its font. */
public class FontManager extends ActionPopup {
    public interface OnActionItemClickListener {
        void onItemClick(FontManager source, int pos, int actionId);
    }

    public FontManager(Activity activity, int orientation) {
        super(activity, orientation);
    }

    public void addActionItemFont(FontItem item) {
        addActionItem(item);
    }

    public FontItem getActionItemFont(int pos) {
        // Expects a FontItem at pos; any other item there makes the cast throw.
        return (FontItem) getActionItem(pos);
    }

    public void setOnActionItemFontClickListener(final OnActionItemClickListener listener) {
        // Wraps the listener so it receives this FontManager as the source.
        setOnActionItemClickListener(new ActionItemClickListener() {
            @Override
            public void onItemClick(ActionPopup source, int pos, int actionId) {
                listener.onItemClick(FontManager.this, pos, actionId);
            }
        });
    }
}
