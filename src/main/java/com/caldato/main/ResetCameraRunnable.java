/*
 * Stops the camera preview and releases the camera, re-enables and shows the camera button when it
 * exists, then checks the main-menu button and shows the menu.
 */
package com.caldato.main;

import android.view.View;

final class ResetCameraRunnable implements Runnable {
    final ItemActivity itemActivity;

    ResetCameraRunnable(ItemActivity activity) {
        this.itemActivity = activity;
    }

    @Override
    public final void run() {
        this.itemActivity.StopPreview();
        this.itemActivity.ReleaseCamera();
        if (this.itemActivity.cameraButton != null) {
            this.itemActivity.cameraButton.setVisibility(View.VISIBLE);
            this.itemActivity.cameraButton.setEnabled(true);
        }
        this.itemActivity.mainMenuButton.setChecked(true);
        this.itemActivity.showMenu();
    }
}
