/*
 * Dismiss handler for an ActionPopup that keeps the activity but does nothing when the popup
 * closes.
 */
package com.caldato.main;

import taurus.popup.ActionPopup;

final class MenuDismissListener implements ActionPopup.DismissListener {
    final ItemActivity itemActivity;

    MenuDismissListener(ItemActivity activity) {
        this.itemActivity = activity;
    }

    @Override
    public final void onDismiss() {
    }
}
