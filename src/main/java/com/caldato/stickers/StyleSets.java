package com.caldato.stickers;

import at.software.catalog.PhotoStyles;
import at.software.items.Category;

/**
 * Style categories. All use defaultSort.
 */
public final class StyleSets {

	/**
	 * Uses "KEY_STICKY_FUNNY", the same key as StickySets.stickyFunny, so the two share whatever
	 * is stored under it.
	 */
	public static final Category styleGlass = new Category(com.photo.sticker.app.R.string.styleGlass, PhotoStyles.listStyleGlass(), "KEY_STICKY_FUNNY", com.photo.sticker.app.R.string.styleGlassDisplay, com.photo.sticker.app.R.string.defaultSort,16);

	public static final Category styleRau = new Category(com.photo.sticker.app.R.string.styleRau, PhotoStyles.listStyleRau(), "KEY_STYLE_RAU", com.photo.sticker.app.R.string.styleRauDisplay, com.photo.sticker.app.R.string.defaultSort,24);

	public static final Category styleToc = new Category(com.photo.sticker.app.R.string.styleToc, PhotoStyles.listStyleToc(), "KEY_STYLE_TOC", com.photo.sticker.app.R.string.styleTocDisplay, com.photo.sticker.app.R.string.defaultSort,14);
	
	public static final Category styleMu = new Category(com.photo.sticker.app.R.string.styleMu, PhotoStyles.listStyleMu(), "KEY_STYLE_MU", com.photo.sticker.app.R.string.styleMuDisplay, com.photo.sticker.app.R.string.defaultSort,40);
	
	public static final Category tattoo = new Category(com.photo.sticker.app.R.string.tattoo, PhotoStyles.listTattoo(), "KEY_STYLE_TATTOO", com.photo.sticker.app.R.string.tattooDisplay, com.photo.sticker.app.R.string.defaultSort,40);
	
	// ANOTHER

	public static final Category styleAll = new Category(com.photo.sticker.app.R.string.styleToc, PhotoStyles.listStyleAll(), "KEY_STYLE_TOC", com.photo.sticker.app.R.string.styleTocDisplay, com.photo.sticker.app.R.string.defaultSort,14);

	
}
