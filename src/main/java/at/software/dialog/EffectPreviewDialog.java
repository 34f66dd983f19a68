/*
 * Lets the user preview effects on a bitmap before accepting one. onCreate shows the original in a
 * zoomable view and adds one thumbnail per entry of ItemCatalog.listEffect. A thumbnail tap runs
 * ApplyEffectTask with that effect's id: the task shows a loading dialog first, then stores its
 * result in effectBitmap, displays it with an animation and reveals the reset button. OK hands
 * effectBitmap to EffectListener.onOk and reset goes back to the original, while cancelling the
 * dialog calls onCanel instead.
 */
package at.software.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.software.editor.app.R;
import at.software.items.Item;
import at.software.catalog.ItemCatalog;

import taurus.customview.imagezoom.ImageZoom;
import taurus.dialog.LoadingDialog;
import taurus.util.DialogBrightness;

public final class EffectPreviewDialog extends Dialog {

    /**
     * The latest task result and the value OK passes on; it is null until a task finishes and
     * again after reset.
     */
    Bitmap effectBitmap;
    /**
     * Never replaced after construction, so reset can always show it again.
     */
    Bitmap originalBitmap;

    private LinearLayout effectList;
    EffectListener listener;

    ImageZoom imageView;

    private Button resetButton;

    private Activity activity;

    /**
     * Created on the first effect tap and reused for later ones; it is made non-cancelable so the
     * user cannot dismiss it while a task runs.
     */
    private LoadingDialog progressDialog;

    public EffectPreviewDialog(Activity activity, EffectListener listener, Bitmap bitmap) {
        super(activity, R.style.DialogTheme);
        this.activity = activity;
        this.listener = listener;
        this.originalBitmap = bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_effect);

        DialogBrightness.screenBrightness(this);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageView = ((ImageZoom) findViewById(R.id.image));
        effectList = (LinearLayout) findViewById(R.id.effect_list);
        // Removes whatever the layout placed in the list, so only catalog entries remain.
        effectList.removeAllViews();

        imageView.setImageBitmap(originalBitmap);
        // one thumbnail per available effect

        for (final Item effect : ItemCatalog.listEffect()) {
            // With a null parent, the item root's layout_* attributes are not applied, so
            // effectList lays each item out with its defaults.
            View rootView = inflater.inflate(R.layout.item_effect, null);

            ImageView imgEffect = (ImageView) rootView.findViewById(R.id.image);
            TextView effectName = (TextView) rootView.findViewById(R.id.effect_name);
            effectName.setText(effect.getName());
            imgEffect.setImageResource(effect.getRes());
            imgEffect.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each tap starts a new task and passes the effect id as its only parameter.
                    new ApplyEffectTask().execute(effect.getId());
                }
            });

            effectList.addView(rootView);
        }

        ((Button) findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes effectBitmap as it is, which is null if no effect result has arrived or
                // reset was pressed last.
                listener.onOk(effectBitmap);
                dismiss();
            }
        });

        resetButton = (Button) findViewById(R.id.btn_reset);
        // Hidden until the first effect result arrives, in onPostExecute.
        resetButton.setVisibility(View.GONE);

        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imageView.setImageBitmap(originalBitmap);
                effectBitmap = null;
            }
        });

    }

    /**
     * Tells the listener about the cancel before the normal cancel runs; the OK button closes the
     * dialog through dismiss and does not reach this method.
     */
    @Override
    public void cancel() {
        listener.onCanel();
        super.cancel();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, so they can touch
     * the image view and dialogs directly.
     */
    final class ApplyEffectTask extends AsyncTask<Integer, Bitmap, Bitmap> {
        @Override
        protected void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(activity);
                progressDialog.setCancelable(false);
            }
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // The stored result replaces any earlier one, so OK always returns the last effect
            // applied, not a combination of effects.
            effectBitmap = result;
            imageView.setImageBitmap(result);
            imageView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.effect_applied));
            progressDialog.dismiss();
            // The reset button is revealed on the first result and stays visible after that, even
            // after a reset.
            if (resetButton.getVisibility() != View.VISIBLE) {
                resetButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * onOk gets the accepted bitmap; onCanel is called only from cancel.
     */
    public interface EffectListener {
        public void onOk(Bitmap bitmap);

        public void onCanel();
    }

}
