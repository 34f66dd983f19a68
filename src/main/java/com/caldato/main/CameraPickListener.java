/*
 * Routes a choice from an ActionPopup to the activity: action id 1 starts picking from the camera,
 * and every other id picks from the gallery.
 */
package com.caldato.main;

import taurus.popup.ActionPopup;

final class CameraPickListener implements ActionPopup.ActionItemClickListener {
    final ItemActivity itemActivity;

    CameraPickListener(ItemActivity activity) {
        this.itemActivity = activity;
    }

    @Override
    public final void onItemClick(ActionPopup popup, int position, int actionId) {
        if (actionId == 1) {
            this.itemActivity.pickFromCamera();
            return;
        }
        this.itemActivity.pickFromGallery();
    }
}
