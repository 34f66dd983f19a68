/*
 * Builds in-memory catalogs for the app: a hard-coded list of message backgrounds, plus effect and
 * app lists that the methods here return empty. Every method is static and creates a fresh
 * ArrayList on each call, so callers own the result and may change it without affecting later
 * calls. getListAppforRecomand takes the list from getListApp and sorts it with
 * NotInstalledFirstComparator, so AppInfo entries that report not installed come ahead of
 * installed ones. No state is shared between calls and no call order is required.
 */
package at.software.catalog;

import android.app.Activity;
import android.graphics.Color;

import at.software.resources.ids.AppResourceIds.DrawableR;
import at.software.items.AppInfo;
import at.software.items.BackgroundItem;
import at.software.items.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every member is static, so the catalog is used through the class itself rather than through
 * instances.
 */
public final class ItemCatalog
{
	// sorts apps that are not installed before installed ones
	public static final class NotInstalledFirstComparator implements Comparator<AppInfo>
	{
		/**
		 * Maps each argument to 1 if installed and 0 if not, then subtracts, giving -1, 0 or 1.
		 * For example, a not-installed lhs against an installed rhs gives 0 - 1 = -1, so lhs sorts
		 * first, and two apps in the same state give 0. The operands are only ever 0 or 1, so the
		 * subtraction cannot overflow. isInstalled is called on both arguments, so neither may be
		 * null.
		 */
		@Override
		public final int compare(AppInfo lhs, AppInfo rhs)
		{
			return (lhs.isInstalled() ? 1 : 0) - (rhs.isInstalled() ? 1 : 0);
		}
	}

	/**
	 * Returns 119 BackgroundItem entries in a fixed order, paired by suffix: entry n uses
	 * message_thumb_n and message_background_n, so list index i holds suffix i + 1. Nothing is
	 * cached, so each call allocates a new list and new items.
	 */
	public static List<BackgroundItem> listMessage()
	{
		// A fresh mutable list; inserting, removing or reordering entries below shifts the indices
		// that callers see.
		List<BackgroundItem> listItem = new ArrayList<BackgroundItem>();

		// The third argument is Color.WHITE for suffixes 1, 35, 42, 50, 66 and 69 through 75,
		// twelve entries in all, and Color.BLACK for the other 107. When adding entries, keep each
		// color on the same line as its thumb and background pair.
		listItem.add((new BackgroundItem(DrawableR.message_thumb_1, DrawableR.message_background_1, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_2, DrawableR.message_background_2, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_3, DrawableR.message_background_3, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_4, DrawableR.message_background_4, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_5, DrawableR.message_background_5, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_6, DrawableR.message_background_6, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_7, DrawableR.message_background_7, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_8, DrawableR.message_background_8, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_9, DrawableR.message_background_9, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_10, DrawableR.message_background_10, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_11, DrawableR.message_background_11, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_12, DrawableR.message_background_12, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_13, DrawableR.message_background_13, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_14, DrawableR.message_background_14, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_15, DrawableR.message_background_15, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_16, DrawableR.message_background_16, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_17, DrawableR.message_background_17, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_18, DrawableR.message_background_18, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_19, DrawableR.message_background_19, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_20, DrawableR.message_background_20, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_21, DrawableR.message_background_21, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_22, DrawableR.message_background_22, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_23, DrawableR.message_background_23, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_24, DrawableR.message_background_24, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_25, DrawableR.message_background_25, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_26, DrawableR.message_background_26, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_27, DrawableR.message_background_27, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_28, DrawableR.message_background_28, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_29, DrawableR.message_background_29, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_30, DrawableR.message_background_30, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_31, DrawableR.message_background_31, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_32, DrawableR.message_background_32, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_33, DrawableR.message_background_33, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_34, DrawableR.message_background_34, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_35, DrawableR.message_background_35, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_36, DrawableR.message_background_36, Color.BLACK)));
		// Suffixes 69 through 75 form the only run of consecutive Color.WHITE entries.
		listItem.add((new BackgroundItem(DrawableR.message_thumb_37, DrawableR.message_background_37, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_38, DrawableR.message_background_38, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_39, DrawableR.message_background_39, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_40, DrawableR.message_background_40, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_41, DrawableR.message_background_41, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_42, DrawableR.message_background_42, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_43, DrawableR.message_background_43, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_44, DrawableR.message_background_44, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_45, DrawableR.message_background_45, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_46, DrawableR.message_background_46, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_47, DrawableR.message_background_47, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_48, DrawableR.message_background_48, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_49, DrawableR.message_background_49, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_50, DrawableR.message_background_50, Color.WHITE)));

		// Blank lines between groups only split the source visually; the list stays one continuous
		// sequence, and no suffix is skipped.
		listItem.add((new BackgroundItem(DrawableR.message_thumb_51, DrawableR.message_background_51, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_52, DrawableR.message_background_52, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_53, DrawableR.message_background_53, Color.BLACK)));

		listItem.add((new BackgroundItem(DrawableR.message_thumb_54, DrawableR.message_background_54, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_55, DrawableR.message_background_55, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_56, DrawableR.message_background_56, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_57, DrawableR.message_background_57, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_58, DrawableR.message_background_58, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_59, DrawableR.message_background_59, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_60, DrawableR.message_background_60, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_61, DrawableR.message_background_61, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_62, DrawableR.message_background_62, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_63, DrawableR.message_background_63, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_64, DrawableR.message_background_64, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_65, DrawableR.message_background_65, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_66, DrawableR.message_background_66, Color.WHITE)));

		listItem.add((new BackgroundItem(DrawableR.message_thumb_67, DrawableR.message_background_67, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_68, DrawableR.message_background_68, Color.BLACK)));

		listItem.add((new BackgroundItem(DrawableR.message_thumb_69, DrawableR.message_background_69, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_70, DrawableR.message_background_70, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_71, DrawableR.message_background_71, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_72, DrawableR.message_background_72, Color.WHITE)));

		listItem.add((new BackgroundItem(DrawableR.message_thumb_73, DrawableR.message_background_73, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_74, DrawableR.message_background_74, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_75, DrawableR.message_background_75, Color.WHITE)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_76, DrawableR.message_background_76, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_77, DrawableR.message_background_77, Color.BLACK)));

		listItem.add((new BackgroundItem(DrawableR.message_thumb_78, DrawableR.message_background_78, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_79, DrawableR.message_background_79, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_80, DrawableR.message_background_80, Color.BLACK)));

		listItem.add((new BackgroundItem(DrawableR.message_thumb_81, DrawableR.message_background_81, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_82, DrawableR.message_background_82, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_83, DrawableR.message_background_83, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_84, DrawableR.message_background_84, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_85, DrawableR.message_background_85, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_86, DrawableR.message_background_86, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_87, DrawableR.message_background_87, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_88, DrawableR.message_background_88, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_89, DrawableR.message_background_89, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_90, DrawableR.message_background_90, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_91, DrawableR.message_background_91, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_92, DrawableR.message_background_92, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_93, DrawableR.message_background_93, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_94, DrawableR.message_background_94, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_95, DrawableR.message_background_95, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_96, DrawableR.message_background_96, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_97, DrawableR.message_background_97, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_98, DrawableR.message_background_98, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_99, DrawableR.message_background_99, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_100, DrawableR.message_background_100, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_101, DrawableR.message_background_101, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_102, DrawableR.message_background_102, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_103, DrawableR.message_background_103, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_104, DrawableR.message_background_104, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_105, DrawableR.message_background_105, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_106, DrawableR.message_background_106, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_107, DrawableR.message_background_107, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_108, DrawableR.message_background_108, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_109, DrawableR.message_background_109, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_110, DrawableR.message_background_110, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_111, DrawableR.message_background_111, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_112, DrawableR.message_background_112, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_113, DrawableR.message_background_113, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_114, DrawableR.message_background_114, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_115, DrawableR.message_background_115, Color.BLACK)));

		listItem.add((new BackgroundItem(DrawableR.message_thumb_116, DrawableR.message_background_116, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_117, DrawableR.message_background_117, Color.BLACK)));
		listItem.add((new BackgroundItem(DrawableR.message_thumb_118, DrawableR.message_background_118, Color.BLACK)));
		// The last entry, suffix 119, ends up at index 118.
		listItem.add((new BackgroundItem(DrawableR.message_thumb_119, DrawableR.message_background_119, Color.BLACK)));

		// Returns the list itself rather than a read-only view, so callers may add, remove or sort
		// entries.
		return listItem;
	}

	/**
	 * Returns a new empty mutable list on each call, so callers that iterate it see no entries and
	 * may add their own without affecting other callers.
	 */
	public static List<Item> listEffect()
	{
		return new ArrayList<Item>();
	}

	/**
	 * Returns a new empty AppInfo list on each call. getListAppforRecomand sorts this list in
	 * place, which disturbs no other caller only because each call hands out its own instance.
	 */
	public static List<AppInfo> getListApp(Activity act)
	{
		return new ArrayList<AppInfo>();
	}

	/**
	 * Sorts the list from getListApp in place with NotInstalledFirstComparator and returns that
	 * same list object. Collections.sort is stable, so apps keep their original relative order
	 * within the not-installed group and within the installed group. For example, [A installed, B
	 * not, C installed, D not] becomes [B, D, A, C]. An empty list, which is what getListApp
	 * returns here, comes back unchanged.
	 */
	public static List<AppInfo> getListAppforRecomand(Activity act)
	{
		List<AppInfo> listApp = getListApp(act);
		// Sorting changes the list object getListApp returned. If that list were shared, the new
		// order would show for every holder; if it were unmodifiable, this call would throw
		// UnsupportedOperationException.
		Collections.sort(listApp, new NotInstalledFirstComparator());
		return listApp;
	}
}
