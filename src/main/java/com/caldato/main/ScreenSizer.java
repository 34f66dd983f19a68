/*
 * Widens a sliding menu's side navigation to the shared SideMenuDimens width when the screen size
 * class is large or extra-large.
 */
package com.caldato.main;

import android.app.Activity;
import android.content.res.Configuration;

import com.sidemenu.layout.dimens.SideMenuDimens;

import taurus.menufuntion.SlidingMenu;

public final class ScreenSizer {
	public static void fillSizeToScreen(Activity activity, SlidingMenu menu) {
		// Masking keeps only the size bits, so small and normal screens leave the menu width as it
		// was.
		int screenLayout = activity.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			menu.setSideNavigationWidth(SideMenuDimens.navigationWidth);
		}
		if (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			menu.setSideNavigationWidth(SideMenuDimens.navigationWidth);
		}
	}
}
