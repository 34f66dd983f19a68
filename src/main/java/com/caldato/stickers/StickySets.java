/*
 * Defines the Sticky sticker sets as static Category constants, each built from drawable and
 * string resource IDs and an item list from PhotoLists, all created in declaration order when the
 * class first initializes. Most sets pair their own key with a sort string named after them. The
 * exceptions are stickyNoen, which takes defaultSort and the noen drawables, and stickyValentine,
 * which reuses stickyLove2Sort and the int 62 from stickyLove2. The loveAll set after the marker
 * copies stickyLove's key, drawables, sort string and int 121, and differs only in taking
 * listLoveAll.
 */
package com.caldato.stickers;

import at.software.catalog.PhotoLists;
import at.software.items.Category;

/**
 * Only public static final fields, so each list method below is called once, at class
 * initialization.
 */
public final class StickySets {
	
	public static final Category stickyFunny      = new Category(com.photo.sticker.app.R.drawable.sticky_funny   , PhotoLists.listStickyFunny()     , "KEY_STICKY_FUNNY"   , com.photo.sticker.app.R.drawable.sticky_funny_display   , com.photo.sticker.app.R.string.stickyFunnySort ,   68);
	
	public static final Category stickyBall        = new Category(com.photo.sticker.app.R.drawable.sticky_ball     , PhotoLists.listStickyBall()     , "KEY_STICKY_BALL"    , com.photo.sticker.app.R.drawable.sticky_ball_display     , com.photo.sticker.app.R.string.stickyBallSort ,   34);
	
	/**
	 * Uses the same noen drawables as EnimoStickerSets.enimoNoenFull but has its own key.
	 */
	public static final Category stickyNoen        = new Category(com.photo.sticker.app.R.drawable.noen     , PhotoLists.listStickyNoen()     , "KEY_STICKY_NOEN"   , com.photo.sticker.app.R.drawable.noen_display   , com.photo.sticker.app.R.string.defaultSort ,   77);

	public static final Category stickyHalo        = new Category(com.photo.sticker.app.R.drawable.sticky_halo     , PhotoLists.listStickyHalloween(), "KEY_STICKY_HALO"   , com.photo.sticker.app.R.drawable.sticky_halo_display , com.photo.sticker.app.R.string.stickyHaloSort, 88);

	public static final Category stickyFlower      = new Category(com.photo.sticker.app.R.drawable.sticky_flower   , PhotoLists.listStickyFlower()  , "KEY_STICKY_FLOWER" , com.photo.sticker.app.R.drawable.sticky_flower_display, com.photo.sticker.app.R.string.stickyFlowerSort,101);

	/**
	 * loveAll repeats this key, these drawables, this sort string and 121, so keep both in step
	 * when changing any of them.
	 */
	public static final Category stickyLove        = new Category(com.photo.sticker.app.R.drawable.sticky_love     , PhotoLists.listStickyLove()     , "KEY_STICKY_LOVE"   , com.photo.sticker.app.R.drawable.sticky_love_display     , com.photo.sticker.app.R.string.stickyLoveSort ,   121);
	
	public static final Category stickyTree        = new Category(com.photo.sticker.app.R.drawable.sticky_tree     , PhotoLists.listStickyTree()     , "KEY_STICKY_TREE"   , com.photo.sticker.app.R.drawable.sticky_tree_display     , com.photo.sticker.app.R.string.stickyTreeSort ,   53);
	
	public static final Category stickySnowman     = new Category(com.photo.sticker.app.R.drawable.sticky_snowman  , PhotoLists.listStickySnownman() , "KEY_STICKY_SNOWNMAN", com.photo.sticker.app.R.drawable.sticky_snowman_display  , com.photo.sticker.app.R.string.stickySnowmanSort,37);
	
	/**
	 * Has the smallest int in this class, 21, while the largest is 121.
	 */
	public static final Category sticky2014        = new Category(com.photo.sticker.app.R.drawable.sticky2014  , PhotoLists.listSticky2014() , "KEY_STICKY_2014", com.photo.sticker.app.R.drawable.sticky2014_display  , com.photo.sticker.app.R.string.sticky2014Sort,21);
	
	public static final Category stickyCar   = new Category(com.photo.sticker.app.R.drawable.sticky_car  , PhotoLists.listStickyCar()    , "KEY_STICKY_CAR", com.photo.sticker.app.R.drawable.sticky_car_display  , com.photo.sticker.app.R.string.stickyCarSort,56);

	public static final Category stickyTrace = new Category(com.photo.sticker.app.R.drawable.sticky_trace  , PhotoLists.listStickyTrace() , "KEY_STICKY_TRACE", com.photo.sticker.app.R.drawable.sticky_trace_display  , com.photo.sticker.app.R.string.stickyTraceSort,54);

	public static final Category stickyLove2 = new Category(com.photo.sticker.app.R.drawable.sticky_love2  , PhotoLists.listStickyLove2() , "KEY_STICKY_LOVE2", com.photo.sticker.app.R.drawable.sticky_love2_display  , com.photo.sticker.app.R.string.stickyLove2Sort,62);

	/**
	 * Borrows stickyLove2's sort string and 62 but keeps its own key and list.
	 */
	public static final Category stickyValentine = new Category(com.photo.sticker.app.R.drawable.sticky_valentine  , PhotoLists.listStickyValentine() , "KEY_STICKY_VALENTIN", com.photo.sticker.app.R.drawable.sticky_valentine_display  , com.photo.sticker.app.R.string.stickyLove2Sort,62);

	// ANOTHER

	public static final Category loveAll        = new Category(com.photo.sticker.app.R.drawable.sticky_love     , PhotoLists.listLoveAll()     , "KEY_STICKY_LOVE"   , com.photo.sticker.app.R.drawable.sticky_love_display     , com.photo.sticker.app.R.string.stickyLoveSort ,   121);
	
}
