/*
 * Shows a painting dialog built around a DrawingView: twelve palette buttons set the paint color,
 * two pop-up pickers set the brush or eraser size, a confirmation dialog clears the canvas, and
 * the save button turns the view into a Bitmap and passes it to DrawingCallback. onCreate must run
 * before any click, because it looks up every view, loads the three sizes from integer resources
 * and attaches every listener. The dialog and the view share two pieces of state.
 * selectedColorButton marks which palette button is highlighted. The view's "last brush size"
 * remembers the drawing size, so that leaving the eraser brings the brush back to that size.
 */
package at.software.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import at.software.customeview.view.DrawingView;
import at.software.editor.app.R;

import taurus.advertiser.NewAdmobAds;
import taurus.customview.ButtonImage;
import taurus.util.DialogBrightness;

public final class DrawingDialog extends Dialog implements View.OnClickListener {

    /**
     * Supplies resources and strings, and serves as the context for the size and confirmation
     * dialogs opened from onClick.
     */
    private Activity activity;

    private DrawingView drawingView;

    private ImageButton colorButton1;
    private ImageButton colorButton2;
    private ImageButton colorButton3;
    private ImageButton colorButton4;
    private ImageButton colorButton5;
    private ImageButton colorButton6;
    private ImageButton colorButton7;
    private ImageButton colorButton8;
    private ImageButton colorButton9;
    private ImageButton colorButton10;
    private ImageButton colorButton11;
    private ImageButton colorButton12;

    private ButtonImage brushButton;
    private ButtonImage eraseButton;
    private ButtonImage clearButton;

    private Button saveButton;

    private ImageButton selectedColorButton; // highlighted color button

    /**
     * Read once in onCreate and shared by the brush and eraser pickers; they stay 0 until onCreate
     * has run.
     */
    private float smallBrushSize, mediumBrushSize, largeBrushSize;

    /**
     * Receives the saved bitmap; it is called only from the save branch of onClick, just before
     * the dialog closes.
     */
    private DrawingCallback listener;

    /**
     * Gets the finished drawing as a Bitmap built from the view's drawing cache.
     */
    public interface DrawingCallback {
        public void onOk(Bitmap bitmap);
    }

    /**
     * Only stores its arguments; no view is looked up until onCreate, so the fields below are null
     * until then.
     */
    public DrawingDialog(Activity activity, DrawingCallback listener) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_drawing);

        DialogBrightness.screenBrightness(this);

        drawingView = (DrawingView) findViewById(R.id.drawing);

        // The first child of the palette is cast to ImageButton and marked as the current color,
        // so the layout must put an ImageButton first or the cast throws ClassCastException.
        LinearLayout paintLayout = (LinearLayout) findViewById(R.id.paint_colors); // get the palette and first color button
        selectedColorButton = (ImageButton) paintLayout.getChildAt(0);
        selectedColorButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.color_selected));

        // brush sizes from integer resources
        smallBrushSize = activity.getResources().getInteger(R.integer.small_size);
        mediumBrushSize = activity.getResources().getInteger(R.integer.medium_size);
        largeBrushSize = activity.getResources().getInteger(R.integer.large_size);

        brushButton = (ButtonImage) findViewById(R.id.btn_brush);
        brushButton.setOnClickListener(this);

        // The initial brush is medium, and so is the last brush size.
        drawingView.setBrushSize(mediumBrushSize);
        // The last size has to be set here because paintClicked restores the brush from it; a
        // color tap before any size choice therefore gives the medium brush.
        drawingView.setLastBrushSize(mediumBrushSize);

        eraseButton = (ButtonImage) findViewById(R.id.btn_erase);
        eraseButton.setOnClickListener(this);

        clearButton = (ButtonImage) findViewById(R.id.btn_new);
        clearButton.setOnClickListener(this);

        saveButton = (Button) findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        // One listener serves all twelve palette buttons and sends each tap to paintClicked with
        // the tapped view.
        View.OnClickListener paintListener = new View.OnClickListener() {
            public void onClick(View v) {
                paintClicked(v);
            }
        };

        // Each palette button is found by its own id; the fields keep the references, but taps
        // reach the dialog only through paintListener.
        colorButton1 = (ImageButton) findViewById(R.id.color_1);
        colorButton1.setOnClickListener(paintListener);

        colorButton2 = (ImageButton) findViewById(R.id.color_2);
        colorButton2.setOnClickListener(paintListener);

        colorButton3 = (ImageButton) findViewById(R.id.color_3);
        colorButton3.setOnClickListener(paintListener);

        colorButton4 = (ImageButton) findViewById(R.id.color_4);
        colorButton4.setOnClickListener(paintListener);

        colorButton5 = (ImageButton) findViewById(R.id.color_5);
        colorButton5.setOnClickListener(paintListener);

        colorButton6 = (ImageButton) findViewById(R.id.color_6);
        colorButton6.setOnClickListener(paintListener);

        colorButton7 = (ImageButton) findViewById(R.id.color_7);
        colorButton7.setOnClickListener(paintListener);

        colorButton8 = (ImageButton) findViewById(R.id.color_8);
        colorButton8.setOnClickListener(paintListener);

        colorButton9 = (ImageButton) findViewById(R.id.color_9);
        colorButton9.setOnClickListener(paintListener);

        colorButton10 = (ImageButton) findViewById(R.id.color_10);
        colorButton10.setOnClickListener(paintListener);

        colorButton11 = (ImageButton) findViewById(R.id.color_11);
        colorButton11.setOnClickListener(paintListener);

        colorButton12 = (ImageButton) findViewById(R.id.color_12);
        colorButton12.setOnClickListener(paintListener);

        ((NewAdmobAds) findViewById(R.id.ads)).show();

    }

    /**
     * Every tap leaves eraser mode and restores the last brush size, even a tap on the color
     * already chosen; only a different button changes the color and moves the highlight. For
     * example, with the eraser set to large and a small last brush, tapping the current color
     * draws small again in the same color.
     */
    public void paintClicked(View view) {
        drawingView.setErase(false);
        drawingView.setBrushSize(drawingView.getLastBrushSize());

        if (view != selectedColorButton) // check if a different color is selected
        {
            ImageButton pressed = (ImageButton) view;
            // The tag must be set on every palette button, since toString on a null tag throws;
            // its text goes to setColor as it is.
            String color = view.getTag().toString(); // the tag holds the color definition
            drawingView.setColor(color);
            pressed.setImageDrawable(activity.getResources().getDrawable(R.drawable.color_selected)); // highlight the pressed button
            selectedColorButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.color_normal)); // unhighlight the previous one
            selectedColorButton = (ImageButton) view; // remember the pressed color button
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_brush) {
            // A new size dialog is built on each tap and is not cached, and it uses the same
            // dialog_brush_size layout as the eraser picker below.
            final Dialog brushDialog = new Dialog(activity);
            brushDialog.setTitle(activity.getString(R.string.brush) + " " + activity.getString(R.string.size) + ":");
            brushDialog.setContentView(R.layout.dialog_brush_size);

            // listen for clicks on the three sizes
            ImageButton smallBtn = (ImageButton) brushDialog.findViewById(R.id.small_brush);
            // Each brush choice sets both the current and the last size, so later color taps keep
            // the chosen size.
            smallBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    drawingView.setErase(false);
                    drawingView.setBrushSize(smallBrushSize);
                    drawingView.setLastBrushSize(smallBrushSize);
                    brushDialog.dismiss();
                }
            });

            ImageButton mediumBtn = (ImageButton) brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    drawingView.setErase(false);
                    drawingView.setBrushSize(mediumBrushSize);
                    drawingView.setLastBrushSize(mediumBrushSize);
                    brushDialog.dismiss();
                }
            });

            ImageButton largeBtn = (ImageButton) brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    drawingView.setErase(false);
                    drawingView.setBrushSize(largeBrushSize);
                    drawingView.setLastBrushSize(largeBrushSize);
                    brushDialog.dismiss();
                }
            });

            brushDialog.show();

        } else if (v.getId() == R.id.btn_erase) {
            // The eraser picker sets erase mode and the current size but never the last size. The
            // brush size therefore survives erasing: after brush medium and eraser large, a color
            // tap draws at medium again.
            final Dialog brushDialog = new Dialog(activity);
            brushDialog.setTitle(activity.getString(R.string.eraser) + " " + activity.getString(R.string.size) + ":");
            brushDialog.setContentView(R.layout.dialog_brush_size);

            ImageButton smallBtn = (ImageButton) brushDialog.findViewById(R.id.small_brush);
            smallBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    drawingView.setErase(true);
                    drawingView.setBrushSize(smallBrushSize);
                    brushDialog.dismiss();
                }
            });

            ImageButton mediumBtn = (ImageButton) brushDialog.findViewById(R.id.medium_brush);
            mediumBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    drawingView.setErase(true);
                    drawingView.setBrushSize(mediumBrushSize);
                    brushDialog.dismiss();
                }
            });

            ImageButton largeBtn = (ImageButton) brushDialog.findViewById(R.id.large_brush);
            largeBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    drawingView.setErase(true);
                    drawingView.setBrushSize(largeBrushSize);
                    brushDialog.dismiss();
                }
            });

            brushDialog.show();
        } else if (v.getId() == R.id.btn_new) {
            // The canvas is cleared by startNew only when the user picks the positive button; the
            // negative button just cancels the alert.
            AlertDialog.Builder newDialog = new AlertDialog.Builder(activity);
            newDialog.setTitle(R.string.new_drawing_title);
            newDialog.setMessage(R.string.new_drawing_message);
            newDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    drawingView.startNew();
                    dialog.dismiss();
                }
            });
            newDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            newDialog.show();
        } else if (v.getId() == R.id.btn_save) {

            // The cache has to be on before getDrawingCache is read. The bitmap is built from it
            // before destroyDrawingCache and the disable call below, so these steps must stay in
            // this order.
            drawingView.setDrawingCacheEnabled(true);

            Bitmap bitmap = Bitmap.createBitmap(drawingView.getDrawingCache());
            // The callback gets the bitmap while the dialog is still open; the dialog is dismissed
            // only after the cache is cleaned up.
            listener.onOk(bitmap);

            drawingView.destroyDrawingCache();
            drawingView.setDrawingCacheEnabled(false);
            dismiss();
        }
    }
}
