/*
 * A dialog for writing text on a chosen background. The user types in an EditText and sets its
 * background, typeface, style, alignment, color and size, and OK draws the EditText into a Bitmap
 * that goes to BitmapCallback. Text and size are kept in Preferences: onCreate restores both,
 * dismiss and cancel save the text, and each size step saves the size. The previous and next
 * buttons walk the given background list and stop at either end. The font menu is built on first
 * use, and the typeface picked there is kept in currentTypeface so the style buttons can combine
 * with it.
 */
package at.software.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import at.software.editor.app.R;
import at.software.items.BackgroundItem;

import taurus.customview.ButtonImage;
import taurus.dialog.ColorPickerDialog;
import taurus.font.FontItem;
import taurus.font.FontManager;
import taurus.preference.Preferences;
import taurus.util.DialogBrightness;

public final class FontDialog extends Dialog implements View.OnClickListener {

    private Activity activity;

    private EditText textEditor;

    private Button okButton;
    private Button resetButton;
    private Button boldButton;
    private Button boldItalicButton;
    private Button normalStyleButton;
    private Button italicButton;
    private ButtonImage alignVerticalButton;
    private ButtonImage alignCenterButton;
    private Button fontButton;
    private Button nextBackgroundButton;
    private Button previousBackgroundButton;
    private ButtonImage colorButton;

    private ButtonImage sizeUpButton;
    private ButtonImage sizeDownButton;

    private TextView sizeLabel;
    /**
     * Null until a font is picked from the menu; the style buttons pass it along, and a null
     * typeface means the default family in that style.
     */
    Typeface currentTypeface;

    private BitmapCallback listener;

    /**
     * Built on the first font-button tap and reused after that, so the font list is assembled only
     * once per dialog.
     */
    FontManager fontManager;

    /**
     * Restored from preferences with a default of 17 and never allowed below 1 by the size-down
     * button.
     */
    private int textSize;
    private Preferences preferences;

    /**
     * Must be an element of backgrounds, because the arrow buttons find its position with indexOf.
     */
    private BackgroundItem currentBackground;
    private List<BackgroundItem> backgrounds;

    public interface BitmapCallback {
        public void onOk(Bitmap bitmap);
    }

    /**
     * Only stores its arguments; views and preferences are set up in onCreate.
     */
    public FontDialog(Activity activity, BitmapCallback listener, BackgroundItem bgItem, List<BackgroundItem> backgroundItems) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        this.currentBackground = bgItem;
        this.backgrounds = backgroundItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text);

        DialogBrightness.screenBrightness(this);

        preferences = new Preferences(activity);

        textEditor = (EditText) findViewById(R.id.edit_text);

        okButton = (Button) findViewById(R.id.btn_ok);
        resetButton = (Button) findViewById(R.id.btn_reset);
        boldButton = (Button) findViewById(R.id.btn_bold);
        italicButton = (Button) findViewById(R.id.btn_italic);
        boldItalicButton = (Button) findViewById(R.id.btn_bold_italic);
        normalStyleButton = (Button) findViewById(R.id.btn_normal);
        alignVerticalButton = (ButtonImage) findViewById(R.id.btn_center_vertical);
        alignCenterButton = (ButtonImage) findViewById(R.id.btn_center);
        colorButton = (ButtonImage) findViewById(R.id.btn_color);
        fontButton = (Button) findViewById(R.id.btn_font);

        sizeUpButton = (ButtonImage) findViewById(R.id.btn_size_up);
        sizeDownButton = (ButtonImage) findViewById(R.id.btn_size_down);

        previousBackgroundButton = (Button) findViewById(R.id.btn_previous);
        nextBackgroundButton = (Button) findViewById(R.id.btn_next);

        sizeLabel = (TextView) findViewById(R.id.txt_size);

        textSize = preferences.getInt("KEY_TEXTSIZE", 17);

        textEditor.setBackgroundResource(currentBackground.getRes());
        // The text color comes from the first background only; the arrow buttons later change the
        // drawable but not the text color.
        textEditor.setTextColor(currentBackground.getColor());
        textEditor.setTextSize(textSize);
        // Restores the draft saved by the last dismiss or cancel, or an empty text if there is
        // none.
        textEditor.setText(preferences.getString("KEY_SMSTEXT_DIALOG", ""));

        sizeLabel.setText(activity.getString(R.string.text_size) + ": " + textSize);

        // Every control sends its clicks to onClick, which tells them apart by the view that was
        // clicked.
        nextBackgroundButton.setOnClickListener(this);
        previousBackgroundButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);
        boldItalicButton.setOnClickListener(this);
        normalStyleButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        alignVerticalButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        sizeUpButton.setOnClickListener(this);
        sizeDownButton.setOnClickListener(this);
    }

    /**
     * The null check covers a dismiss before onCreate. preferences is assigned before textEditor,
     * so whenever textEditor is set, preferences is set too.
     */
    @Override
    public void dismiss() {
        if (textEditor != null) {
            preferences.set("KEY_SMSTEXT_DIALOG", textEditor.getText().toString());
        }
        super.dismiss();
    }

    /**
     * Saves the draft the same way as dismiss, so text typed before a back press or an outside tap
     * is kept.
     */
    @Override
    public void cancel() {
        if (textEditor != null) {
            preferences.set("KEY_SMSTEXT_DIALOG", textEditor.getText().toString());
        }
        super.cancel();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(okButton)) {
            // The composing span and focus are dropped before the drawing cache is turned on and
            // read.
            textEditor.clearComposingText();

            textEditor.setFocusable(false);
            textEditor.setFocusableInTouchMode(false);
            textEditor.setDrawingCacheEnabled(true);

            Bitmap bitmap = Bitmap.createBitmap(textEditor.getDrawingCache());

            // The cache is switched off only after the bitmap has been built from it.
            textEditor.setDrawingCacheEnabled(false);

            // The callback runs first, then dismiss, which also saves the text to preferences.
            listener.onOk(bitmap);

            this.dismiss();
        }
        if (v.equals(previousBackgroundButton)) {
            // Stops at the first entry: with three backgrounds, index 2 goes to 1 and index 0
            // stays at 0.
            int currentIndex = backgrounds.indexOf(currentBackground);
            if (currentIndex != 0) {
                currentIndex--;
            }
            currentBackground = backgrounds.get(currentIndex);
            textEditor.setBackgroundResource(currentBackground.getRes());
        }
        if (v.equals(nextBackgroundButton)) {
            // Stops at the last entry: with three backgrounds, index 0 goes to 1 and index 2 stays
            // at 2.
            int currentIndex = backgrounds.indexOf(currentBackground);
            if (currentIndex != backgrounds.size() - 1) {
                currentIndex++;
            }
            currentBackground = backgrounds.get(currentIndex);
            textEditor.setBackgroundResource(currentBackground.getRes());
        }
        if (v.equals(resetButton)) {
            // Resets only the typeface and the alignment. currentTypeface, size, color and
            // background are kept, so the next style tap brings the chosen font back.
            textEditor.setTypeface(null, Typeface.NORMAL);
            textEditor.setGravity(Gravity.LEFT);
        }
        if (v.equals(boldButton)) {
            // Each style button applies its style on top of currentTypeface and replaces any style
            // set before.
            textEditor.setTypeface(currentTypeface, Typeface.BOLD);
        }
        if (v.equals(italicButton)) {
            textEditor.setTypeface(currentTypeface, Typeface.ITALIC);
        }
        if (v.equals(normalStyleButton)) {
            textEditor.setTypeface(currentTypeface, Typeface.NORMAL);
        }
        if (v.equals(boldItalicButton)) {
            textEditor.setTypeface(currentTypeface, Typeface.BOLD_ITALIC);
        }
        if (v.equals(alignVerticalButton)) {
            textEditor.setGravity(Gravity.CENTER_VERTICAL);
        }
        if (v.equals(alignCenterButton)) {
            textEditor.setGravity(Gravity.CENTER);
        }
        if (v.equals(fontButton)) {
            onTextFontChange(v);
        }
        // A TRANSPARENT result from the picker leaves the text color as it is.
        if (v.equals(colorButton)) {
            new ColorPickerDialog(activity, new ColorPickerDialog.OnColorOkListener() {

                @Override
                public void onOk(int color) {
                    if (color != Color.TRANSPARENT) {
                        textEditor.setTextColor(color);
                    }
                }
            }).show();
        }

        if (v.equals(sizeUpButton)) {
            // No upper bound (size-down stops at 1), and each step is saved to preferences.
            textSize++;
            preferences.set("KEY_TEXTSIZE", textSize);
            sizeLabel.setText(activity.getString(R.string.text_size) + ": " + textSize);
            textEditor.setTextSize(textSize);
        }

        // At 1 the size stays at 1, but it is still saved and the label and the editor are set
        // again.
        if (v.equals(sizeDownButton)) {
            if (textSize > 1)
                textSize--;
            preferences.set("KEY_TEXTSIZE", textSize);
            sizeLabel.setText(activity.getString(R.string.text_size) + ": " + textSize);
            textEditor.setTextSize(textSize);
        }
    }

    /**
     * Builds the menu on the first call only; later calls just show the existing one next to the
     * anchor view.
     */
    public void onTextFontChange(View anchor) {

        if (fontManager == null) {

            fontManager = new FontManager(activity, LinearLayout.VERTICAL);

            // Each FontItem carries an id, a label, an icon and an asset path; the click handler
            // below finds the font by its position in the list, not by id.
            FontItem item1 = new FontItem(1, R.string.font, R.drawable.ic_font, "fonts/Roboto-Condensed.ttf");
            FontItem item2 = new FontItem(2, R.string.font, R.drawable.ic_font, "fonts/amazone.ttf");
            FontItem item3 = new FontItem(3, R.string.font, R.drawable.ic_font, "fonts/GRGAREF.TTF");
            FontItem item4 = new FontItem(4, R.string.font, R.drawable.ic_font, "fonts/Roboto-Thin.ttf");
            FontItem item5 = new FontItem(4, R.string.font, R.drawable.ic_font, "fonts/verdanai.ttf");
            FontItem item6 = new FontItem(8, R.string.font, R.drawable.ic_font, "fonts/victoria.ttf");
            FontItem item7 = new FontItem(9, R.string.font, R.drawable.ic_font, "fonts/zapfchmi.ttf");
            FontItem item8 = new FontItem(10, R.string.font, R.drawable.ic_font, "fonts/FiolexGirlVH.ttf");
            FontItem item9 = new FontItem(11, R.string.font, R.drawable.ic_font, "fonts/UVF SouciSansNF.ttf");
            FontItem item10 = new FontItem(12, R.string.font, R.drawable.ic_font, "fonts/UVF Frosting-for-Breakfast_regular.otf");
            FontItem item11 = new FontItem(14, R.string.font, R.drawable.ic_font, "fonts/UVF DartangnonStd.ttf");
            FontItem item12 = new FontItem(15, R.string.font, R.drawable.ic_font, "fonts/UVF Porcelain.ttf");
            FontItem item13 = new FontItem(16, R.string.font, R.drawable.ic_font, "fonts/UVF Quattrocento-Regular.ttf");
            FontItem item14 = new FontItem(17, R.string.font, R.drawable.ic_font, "fonts/UVF Daddys Girl.ttf");
            FontItem item15 = new FontItem(18, R.string.font, R.drawable.ic_font, "fonts/UVF MussicaSwash.ttf");
            FontItem item16 = new FontItem(20, R.string.font, R.drawable.ic_font, "fonts/brushsbi.ttf");
            FontItem item17 = new FontItem(21, R.string.font, R.drawable.ic_font, "fonts/times.ttf");

            // The order of these calls sets the positions that the click handler receives as pos.
            fontManager.addActionItemFont(item1);
            fontManager.addActionItemFont(item2);
            fontManager.addActionItemFont(item3);
            fontManager.addActionItemFont(item4);
            fontManager.addActionItemFont(item5);
            fontManager.addActionItemFont(item6);
            fontManager.addActionItemFont(item7);
            fontManager.addActionItemFont(item8);
            fontManager.addActionItemFont(item9);
            fontManager.addActionItemFont(item10);
            fontManager.addActionItemFont(item11);
            fontManager.addActionItemFont(item12);
            fontManager.addActionItemFont(item13);
            fontManager.addActionItemFont(item14);
            fontManager.addActionItemFont(item15);
            fontManager.addActionItemFont(item16);
            fontManager.addActionItemFont(item17);

            fontManager.setOnActionItemFontClickListener(new FontManager.OnActionItemClickListener() {
                @Override
                public void onItemClick(FontManager source, int pos, int actionId) {
                    // Loads the face from assets using the path of the item at pos; it is kept in
                    // currentTypeface so later style taps combine with this font.
                    currentTypeface = Typeface.createFromAsset(activity.getAssets(), fontManager.getActionItemFont(pos).getFont());
                    textEditor.setTypeface(currentTypeface);
                }
            });
        }
        // Shows the menu next to the tapped font button.
        fontManager.show(anchor);
    }
}
