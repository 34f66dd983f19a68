package taurus.font;

import android.content.Context;
import android.graphics.Typeface;

import taurus.popup.ActionItem;

/** A font row of a {@link FontManager}: its title is drawn in the asset font it offers. */
public class FontItem extends ActionItem {
    private final String font;

    public FontItem(int actionId, int title, int icon, String font) {
        super(actionId, title, icon);
        this.font = font;
    }

    /** Asset path of the font, e.g. "fonts/times.ttf". */
    public String getFont() {
        return font;
    }

    @Override
    protected Typeface getTypeface(Context context) {
        // Loaded again for every row that is built. The path is relative to the assets folder.
        return Typeface.createFromAsset(context.getAssets(), font);
    }
}
