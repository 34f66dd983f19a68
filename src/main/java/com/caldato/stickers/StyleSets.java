/*
 * Defines style sets as static Category constants whose items come from PhotoStyles, created in
 * declaration order when the class initializes, and each passing defaultSort. The styleAll set
 * after the marker repeats styleToc's key, drawables and int 14, and differs only in using
 * listStyleAll.
 */
package com.caldato.stickers;

import at.software.catalog.PhotoStyles;
import at.software.items.Category;

public final class StyleSets {

	public static final Category styleGlass = new Category(com.photo.sticker.app.R.drawable.style_glass, PhotoStyles.listStyleGlass(), "KEY_STICKY_FUNNY", com.photo.sticker.app.R.drawable.style_glass_display, com.photo.sticker.app.R.string.defaultSort,16);

	public static final Category styleRau = new Category(com.photo.sticker.app.R.drawable.style_rau, PhotoStyles.listStyleRau(), "KEY_STYLE_RAU", com.photo.sticker.app.R.drawable.style_rau_display, com.photo.sticker.app.R.string.defaultSort,24);

	/**
	 * styleAll copies this key, these drawables and 14, so mirror any change to them there.
	 */
	public static final Category styleToc = new Category(com.photo.sticker.app.R.drawable.style_toc, PhotoStyles.listStyleToc(), "KEY_STYLE_TOC", com.photo.sticker.app.R.drawable.style_toc_display, com.photo.sticker.app.R.string.defaultSort,14);
	
	/**
	 * styleMu and tattoo both pass 40 as the last argument.
	 */
	public static final Category styleMu = new Category(com.photo.sticker.app.R.drawable.style_mu, PhotoStyles.listStyleMu(), "KEY_STYLE_MU", com.photo.sticker.app.R.drawable.style_mu_display, com.photo.sticker.app.R.string.defaultSort,40);
	
	public static final Category tattoo = new Category(com.photo.sticker.app.R.drawable.tattoo, PhotoStyles.listTattoo(), "KEY_STYLE_TATTOO", com.photo.sticker.app.R.drawable.tattoo_display, com.photo.sticker.app.R.string.defaultSort,40);
	
	// ANOTHER

	public static final Category styleAll = new Category(com.photo.sticker.app.R.drawable.style_toc, PhotoStyles.listStyleAll(), "KEY_STYLE_TOC", com.photo.sticker.app.R.drawable.style_toc_display, com.photo.sticker.app.R.string.defaultSort,14);

	
}
