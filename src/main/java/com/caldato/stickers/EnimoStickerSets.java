/*
 * Defines the Enimo sticker sets as shared static Category constants, each built from drawable and
 * string resource IDs plus an item list taken from PhotoCatalog. Java sets these fields in textual
 * order the first time the class is used, so every list method runs then, before any field can be
 * read. The first ten sets each have their own key. The four listed after them reuse keys of
 * earlier sets: enimoVangDen takes enimoVang's key, icons and int unchanged but gets its list from
 * listVangDen. Every set passes the same enimoSort string.
 */
package com.caldato.stickers;

import at.software.catalog.PhotoCatalog;
import at.software.items.Category;

/**
 * Holds only public static final fields, so each Category is created once, when the class
 * initializes, and every read returns that same instance.
 */
public final class EnimoStickerSets {
	
	/**
	 * Arguments in order: tab icon, item list, key, locked icon (drawables), sort string, and an int
	 * whose meaning is set by Category.
	 */
	public static final Category enimoVang      = new Category(com.photo.sticker.app.R.drawable.enimo_vang   , PhotoCatalog.listEnimoVang()     , "KEY_ENIMO_VANG"  , com.photo.sticker.app.R.drawable.enimo_vang_display   , com.photo.sticker.app.R.string.enimoSort ,   50);

	/**
	 * Declaration order does not follow the int argument, which runs 50, 30, 72, 68 down the first
	 * four sets.
	 */
	public static final Category enimoDen       = new Category(com.photo.sticker.app.R.drawable.enimo_den     , PhotoCatalog.listEnimoDen()      , "KEY_ENIMO_DEN"   , com.photo.sticker.app.R.drawable.enimo_den_display     , com.photo.sticker.app.R.string.enimoSort ,   30);

	public static final Category enimoMeme      = new Category(com.photo.sticker.app.R.drawable.enimo_me_me    , PhotoCatalog.listEnimoMeme()    , "KEY_ENIMO_MEME"  , com.photo.sticker.app.R.drawable.enimo_meme_display    , com.photo.sticker.app.R.string.enimoSort ,   72);

	public static final Category enimoChibi     = new Category(com.photo.sticker.app.R.drawable.enimo_chibi    , PhotoCatalog.listEnimoChibi()    , "KEY_ENIMO_CHIBI" , com.photo.sticker.app.R.drawable.enimo_chibi_display   , com.photo.sticker.app.R.string.enimoSort ,   68);

	/**
	 * Takes its items from listEnimoHalloween. enimoHalloFull below copies every argument except
	 * the list, so change both together to keep them matched.
	 */
	public static final Category enimoHallo     = new Category(com.photo.sticker.app.R.drawable.enimo_hallo    , PhotoCatalog.listEnimoHalloween()    , "KEY_ENIMO_HALLO" , com.photo.sticker.app.R.drawable.enimo_hallo_display   , com.photo.sticker.app.R.string.enimoSort ,   20);

	/**
	 * enimoNoenFull uses this key string with the noen drawables swapped in, so edit the key in
	 * both places or they stop matching.
	 */
	public static final Category enimoCbnoen    = new Category(com.photo.sticker.app.R.drawable.enimo_cbnoen   , PhotoCatalog.listEnimoCBNoen()   , "KEY_ENIMO_CBNOEN", com.photo.sticker.app.R.drawable.enimo_cbnoen_display  , com.photo.sticker.app.R.string.enimoSort ,   42);

	public static final Category enimoAnimal    = new Category(com.photo.sticker.app.R.drawable.enimo_animal   , PhotoCatalog.listEnimoAnimal()   , "KEY_ENIMO_ANIMAL", com.photo.sticker.app.R.drawable.enimo_animal_display  , com.photo.sticker.app.R.string.enimoSort ,   57);

	/**
	 * enimo2, enimo3 and enimoHallo all pass 20 as the last argument, so that value alone does not
	 * tell these sets apart.
	 */
	public static final Category enimo2  = new Category(com.photo.sticker.app.R.drawable.enimo2  , PhotoCatalog.listEnimo2()  , "KEY_ENIMO_2", com.photo.sticker.app.R.drawable.enimo2_display  , com.photo.sticker.app.R.string.enimoSort ,   20);
	
	public static final Category enimo3  = new Category(com.photo.sticker.app.R.drawable.enimo3  , PhotoCatalog.listEnimo3()  , "KEY_ENIMO_3", com.photo.sticker.app.R.drawable.enimo3_display  , com.photo.sticker.app.R.string.enimoSort ,   20);
	
	/**
	 * This is the last set with its own key, and it has the smallest int in the class, 14.
	 */
	public static final Category enimo4  = new Category(com.photo.sticker.app.R.drawable.enimo4  , PhotoCatalog.listEnimo4()  , "KEY_ENIMO_4", com.photo.sticker.app.R.drawable.enimo4_display  , com.photo.sticker.app.R.string.enimoSort ,   14);

	
	// ANOTHER

	public static final Category enimoVangDen      = new Category(com.photo.sticker.app.R.drawable.enimo_vang   , PhotoCatalog.listVangDen()     , "KEY_ENIMO_VANG"  , com.photo.sticker.app.R.drawable.enimo_vang_display   , com.photo.sticker.app.R.string.enimoSort ,   50);
	
	/**
	 * Shares "KEY_ENIMO_HALLO" and its icons with enimoHallo.
	 */
	public static final Category enimoHalloFull      = new Category(com.photo.sticker.app.R.drawable.enimo_hallo   , PhotoCatalog.listHalloFull()     , "KEY_ENIMO_HALLO"  , com.photo.sticker.app.R.drawable.enimo_hallo_display   , com.photo.sticker.app.R.string.enimoSort ,   20);
	
	/**
	 * Shares "KEY_ENIMO_CBNOEN" with enimoCbnoen but uses the noen icons.
	 */
	public static final Category enimoNoenFull      = new Category(com.photo.sticker.app.R.drawable.noen   , PhotoCatalog.listNoenFull()     , "KEY_ENIMO_CBNOEN"  , com.photo.sticker.app.R.drawable.noen_display   , com.photo.sticker.app.R.string.enimoSort ,   42);
	
	/**
	 * Shares "KEY_ENIMO_2" and the enimo2 icons with enimo2.
	 */
	public static final Category enimoMessFull      = new Category(com.photo.sticker.app.R.drawable.enimo2   , PhotoCatalog.listMessFull()     , "KEY_ENIMO_2"  , com.photo.sticker.app.R.drawable.enimo2_display   , com.photo.sticker.app.R.string.enimoSort ,   20);
}
