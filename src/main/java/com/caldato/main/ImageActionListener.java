/*
 * Handles the popup menu for one image view by editing that view's bitmap in place, then marking
 * the activity unsaved and notifying its image adapter. Ids 1 to 5 choose effect preview, removal,
 * two flips and rotation, and any other id does nothing. Every editing branch reads the current
 * bitmap by casting the view's drawable to BitmapDrawable, so the view must hold one or the cast
 * throws. Rotation also schedules a delayed frame refresh through a one-shot Timer whose task
 * posts back to the UI thread.
 */
package com.caldato.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Timer;
import java.util.TimerTask;

import at.software.dialog.EffectPreviewDialog;
import at.software.photo.PhotoUtils;

import taurus.customview.ScaleImageView;
import taurus.popup.ActionPopup;

final class ImageActionListener implements ActionPopup.ActionItemClickListener {
    /**
     * Gives access to the owning activity, whose image list, container, selection and adapter this
     * listener changes.
     */
    final ItemActivity.ImageEditor imageEditor;
    /**
     * The image view the popup was opened for; ScaleImageView and plain ImageView are read and
     * written through separate casts.
     */
    private final View view;

    ImageActionListener(ItemActivity.ImageEditor imageEditor,
            View view) {
        this.imageEditor = imageEditor;
        this.view = view;
    }

    @Override
    public final void onItemClick(ActionPopup popup, int position, int actionId) {
        if (actionId == 1) {
            Bitmap bitmap;
            if ((this.view instanceof ScaleImageView))
                bitmap = ((BitmapDrawable)((ScaleImageView)this.view).getDrawable()).getBitmap();
            else
                bitmap = ((BitmapDrawable)((ImageView)this.view).getDrawable()).getBitmap();
            // The dialog works on the current bitmap, and the view changes only when the user
            // confirms with a result.
            EffectPreviewDialog effectDialog = new EffectPreviewDialog(this.imageEditor.itemActivity, new EffectPreviewDialog.EffectListener() {
                @Override
                public final void onOk(Bitmap resultBitmap) {
                    // A null result leaves the image unchanged, but the activity is still marked
                    // unsaved and the adapter is still refreshed.
                    if (resultBitmap != null) {
                        if (view instanceof ScaleImageView)
                            ((ScaleImageView)view).setImageBitmap(resultBitmap);
                        else if ((view instanceof ImageView))
                            ((ImageView)view).setImageBitmap(resultBitmap);
                    }
                    imageEditor.itemActivity.setSaved(false);
                    imageEditor.itemActivity.imageAdapter.notifyDataSetChanged();
                }

                @Override
                public final void onCanel() {
                }
            }
            , bitmap);
            effectDialog.show();
            return;
        }
        if (actionId == 2) {
            // The selection is cleared before the view is removed, so the activity's selection
            // never names a view that has left the container.
            if (((this.view instanceof ScaleImageView)) && (this.view.equals(this.imageEditor.itemActivity.selectedImage)))
                this.imageEditor.itemActivity.clearSelectedImage();
            this.imageEditor.itemActivity.imageViews.remove(this.view);
            this.imageEditor.itemActivity.imageContainer.removeView(this.view);
            this.imageEditor.itemActivity.imageAdapter.notifyDataSetChanged();
            this.imageEditor.itemActivity.setSaved(false);
        } else if ((actionId == 3) || (actionId == 4)) {
            // Id 3 passes direction 2 to PhotoUtils.flip and id 4 passes direction 1.
            int direction = 2;
            if (actionId == 4)
                direction = 1;
            // Any exception from the casts or the flip is swallowed and leaves the image as it
            // was, while the unsaved flag and adapter refresh below still run.
            try {
                Bitmap bitmap;
                if ((this.view instanceof ScaleImageView))
                    bitmap = ((BitmapDrawable)((ScaleImageView)this.view).getDrawable()).getBitmap();
                else
                    bitmap = ((BitmapDrawable)((ImageView)this.view).getDrawable()).getBitmap();
                Bitmap flipped = PhotoUtils.flip(bitmap, direction);
                if (bitmap != null) {
                    if ((this.view instanceof ScaleImageView))
                        ((ScaleImageView)this.view).setImageBitmap(flipped);
                    else if ((this.view instanceof ImageView))
                        ((ImageView)this.view).setImageBitmap(flipped);
                }
            } catch (Exception e) {
            }
            this.imageEditor.itemActivity.setSaved(false);
            this.imageEditor.itemActivity.imageAdapter.notifyDataSetChanged();
        } else if (actionId == 5) {
            Bitmap oldBitmap;
            if ((this.view instanceof ScaleImageView))
                oldBitmap = ((BitmapDrawable)((ScaleImageView)this.view).getDrawable()).getBitmap();
            else
                oldBitmap = ((BitmapDrawable)((ImageView)this.view).getDrawable()).getBitmap();
            // Unlike flip, a failure here is not caught.
            Bitmap newBitmap = PhotoUtils.rotate(oldBitmap);
            if (oldBitmap != null) {
                if ((this.view instanceof ScaleImageView))
                    ((ScaleImageView)this.view).setImageBitmap(newBitmap);
                else if ((this.view instanceof ImageView))
                    ((ImageView)this.view).setImageBitmap(newBitmap);
            }
            this.imageEditor.itemActivity.setSaved(false);
            // Refresh the frame on the UI thread after a short delay
            final Timer timer = new Timer(false);
            // Timer(false) runs this task on a non-daemon thread; the task cancels that timer
            // first, then hands refreshFrame to the UI thread, because the views may only be
            // changed there.
            TimerTask refreshTask = new TimerTask()
            {
                @Override
                public final void run()
                {
                    timer.cancel(); // its one task has run: the timer's thread ends
                    imageEditor.itemActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public final void run() {
                            new PhotoUtils().refreshFrame(imageEditor.itemActivity.imageContainer, imageEditor.itemActivity.selectedImage, imageEditor.itemActivity.imageViews);
                        }
                    });
                }
            };
            // refreshFrame runs about 300 ms after this call, while the adapter on the next line
            // is notified at once.
            timer.schedule(refreshTask, 300L);
            this.imageEditor.itemActivity.imageAdapter.notifyDataSetChanged();
        }
    }
}
