/*
 * Dispatches main-menu popup choices to the activity: sharing, the app detail page, a separate
 * activity, the tutorial, four secondary-menu contents and a drawing dialog. Each id runs at most
 * one action, and id 1 shares and then returns without any other action. The while loop runs only
 * once; id 9 is the single case that breaks out to the drawing code below it, and unknown ids
 * return with no effect.
 */
package com.caldato.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import at.software.dialog.DrawingDialog;
import at.software.dialog.TutorialDialog;

import taurus.activity.MaketActivity;
import taurus.appcenter.AppCenterManager;
import taurus.popup.ActionPopup;

final class MenuItemClickListener implements ActionPopup.ActionItemClickListener {
    final ItemActivity itemActivity;
    private final View view;

    MenuItemClickListener(ItemActivity activity, View view) {
        this.itemActivity = activity;
        this.view = view;
    }

    @Override
    public final void onItemClick(ActionPopup popup, int position, int actionId) {
        if (actionId == 1)
            this.itemActivity.onShareClick(this.view);
        while (true) {
            if (actionId == 7) {
                AppCenterManager.gotoDetailApp(this.itemActivity);
                return;
            }
            if (actionId == 8) {
                this.itemActivity.startActivity(new Intent(this.itemActivity, MaketActivity.class));
                return;
            }
            if (actionId == 2) {
                // The tutorial flag is set to true on the first click, but the tutorial dialog is
                // shown on every click.
                if (!this.itemActivity.preferences.getBoolean("KEY_TUT", false))
                    this.itemActivity.preferences.set("KEY_TUT", true);
                new TutorialDialog(this.itemActivity).show();
                return;
            }
            if (actionId == 3) {
                // Ids 3 to 6 load content 1 to 4 into the secondary menu grid, show that menu and
                // check its toggle button.
                this.itemActivity.setAdapterGVObject(1);
                this.itemActivity.showSecondaryMenu();
                this.itemActivity.secondaryMenuButton.setChecked(true);
                return;
            }
            if (actionId == 4) {
                this.itemActivity.setAdapterGVObject(2);
                this.itemActivity.showSecondaryMenu();
                this.itemActivity.secondaryMenuButton.setChecked(true);
                return;
            }
            if (actionId == 5) {
                this.itemActivity.setAdapterGVObject(3);
                this.itemActivity.showSecondaryMenu();
                this.itemActivity.secondaryMenuButton.setChecked(true);
                return;
            }
            if (actionId == 6) {
                this.itemActivity.setAdapterGVObject(4);
                this.itemActivity.showSecondaryMenu();
                this.itemActivity.secondaryMenuButton.setChecked(true);
                return;
            }
            if (actionId == 9)
                break;
            return;
        }
				// The drawing dialog is created once and reused
				if (this.itemActivity.drawingDialog == null) {
				    this.itemActivity.drawingDialog = new DrawingDialog(this.itemActivity, new DrawingDialog.DrawingCallback() {
			            @Override
			            public final void onOk(Bitmap bitmap) {
			                // Each confirmed drawing is added to the activity as a new image.
			                itemActivity.addImageBitmap(bitmap);
			            }
			        });
				}
				this.itemActivity.drawingDialog.show();
    }
}
