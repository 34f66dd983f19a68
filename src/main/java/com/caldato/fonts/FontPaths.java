/*
 * Builds a new list of two font paths, each made by joining the asset prefix to a file under
 * fonts/.
 */
package com.caldato.fonts;

import java.util.ArrayList;
import java.util.List;

public final class FontPaths {

	public static List<String> init() {

		String[] keys = new String[] { "a" , "s" , "s" , "e" , "t" , "s" , ":" , "//" };
		String assetPrefix = keys[0] + keys[1] + keys[2] + keys[3] + keys[4] + keys[5] + keys[6] + keys[7];
		List<String> myList = new ArrayList<String>();

		myList.add(assetPrefix + "fonts/tahoma.ttf");
		myList.add(assetPrefix + "fonts/vntime.ttf");
		
		return myList;
	}
}
