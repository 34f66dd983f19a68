/*
 * Builds the fixed list of frame entries: each Photo gets a thumbnail path, a second path and one
 * shared subfolder string, added in a set order. Nothing is read from disk or network here; the
 * strings are only passed to the Photo constructor, so what they resolve to depends on Photo and
 * its callers. Each call to init rebuilds the whole list, 86 entries in total.
 */
package at.software.frames;

import at.software.items.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the static init method and no state, so the catalog is the same on every call.
 */
public final class FrameCatalog {
	
	/**
	 * Returns a new mutable ArrayList on every call; callers may sort or remove entries without
	 * affecting later calls, but each call pays for 86 allocations. List position is the only
	 * index the entries have, so inserting or removing a line shifts every later position, which
	 * matters to any caller that stores a position rather than the Photo itself.
	 */
	public static List<Photo> init() {
		// Insertion order is kept, so entries come back grouped by the letter prefix of their
		// names, in the order written below.
		List<Photo> mElements = new ArrayList<Photo>();
		// Holds the one subfolder string passed to every entry; a list is used so that get(0)
		// below can pick it, and adding a second group would mean adding its string here and using
		// its index.
		List<String> subFolders = new ArrayList<String>();
		
		// Index 0 is the only element; every entry below reads it, so changing this string moves
		// all 86 entries to another subfolder at once.
		subFolders.add("FrameFaceChange/baby");
		
		// Argument order is thumbnail path first, then the second path, then the subfolder.
		// Thumbnail paths sit under /Thumb2/ and end in .jpg~original, second paths sit at the
		// root and end in .png~original; each pair starts with the same leading token, here a0,
		// and that pairing must be kept when an entry is edited. The a-group runs from a0 to a19
		// in twenty consecutive lines.
		mElements.add(new Photo("/Thumb2/a0_zpsa88540ee.jpg~original", "/a0_zps2f7a9ed8.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a1_zpsd301a33d.jpg~original", "/a1_zps326b43de.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a2_zps715fc25a.jpg~original", "/a2_zps6f3fb701.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a3_zps0d9e774f.jpg~original", "/a3_zps6baba171.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a4_zpsaf059ea3.jpg~original", "/a4_zps32b461a7.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a5_zps70c5a75d.jpg~original", "/a5_zpsbe4ab993.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a6_zps4ca5bd2e.jpg~original", "/a6_zps583660ac.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a7_zps76fce8d6.jpg~original", "/a7_zpseacbb4d4.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a8_zps64025a52.jpg~original", "/a8_zpsd1f9e5f2.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a9_zps4aba0957.jpg~original", "/a9_zps49e3c977.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a10_zps52ad6303.jpg~original", "/a10_zpsfff36b1b.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a11_zps19d0e7cc.jpg~original", "/a11_zps5a953803.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a12_zps6a522fcb.jpg~original", "/a12_zps7f7f48f1.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a13_zpsfe85b47f.jpg~original", "/a13_zpsd1e236d3.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a14_zps022b4e90.jpg~original", "/a14_zps2145f32d.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a15_zps3124aafd.jpg~original", "/a15_zpsbe8adf30.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a16_zps5e71f5af.jpg~original", "/a16_zps5d7b750a.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a17_zps1f4dc3a2.jpg~original", "/a17_zps4e35931e.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a18_zps3442610c.jpg~original", "/a18_zpsd31a89a1.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a19_zps43cd0f26.jpg~original", "/a19_zpsbcb194c5.png~original", subFolders.get(0)));
		
		// Continues the a-group from a20 to a23; the blank line above only separates source lines
		// and adds nothing to the list, so these follow a19 directly.
		mElements.add(new Photo("/Thumb2/a20_zpsf43d0bed.jpg~original", "/a20_zpsdcb9c123.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a21_zpsc3eb51c0.jpg~original", "/a21_zps84e79138.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a22_zpsc7163d3d.jpg~original", "/a22_zps1ee69025.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/a23_zpsd9df9506.jpg~original", "/a23_zps234bc687.png~original", subFolders.get(0)));
		
		// The single entry of the e-group, e3; no other e-numbers are listed.
		mElements.add(new Photo("/Thumb2/e3_zpsf9d69122.jpg~original", "/e3_zps6f0eefa9.png~original", subFolders.get(0)));
		
		// The f-group starts here; its numbers are not consecutive, for example f1, f2, f5, f7, so
		// a missing number is simply not in the list rather than an empty slot.
		mElements.add(new Photo("/Thumb2/f1_zps42a6d1f5.jpg~original", "/f1_zps324becff.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f2_zpsaba6a561.jpg~original", "/f2_zpsa37e2b20.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f5_zps35c3190d.jpg~original", "/f5_zpsfa08d92d.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f7_zps1f7a5bee.jpg~original", "/f7_zps07b1edf2.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f8_zps011ab78f.jpg~original", "/f8_zps4bae5aeb.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f10_zpsf8ebacc1.jpg~original", "/f10_zps5ae9384e.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f12_zps0ad19023.jpg~original", "/f12_zpsffcca532.png~original", subFolders.get(0)));
		
		// The f-group continues from f15 to f56, still with gaps such as f28 to f30 and f34 to f36
		// not appearing, for 34 entries in this block and 41 in the whole f-group.
		mElements.add(new Photo("/Thumb2/f15_zps0f2636ed.jpg~original", "/f15_zps859b859c.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f17_zps5765e364.jpg~original", "/f17_zpsead09fa5.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f18_zpsa69d6d4b.jpg~original", "/f18_zpsacda1978.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f19_zps50a1c3ad.jpg~original", "/f19_zps6b6294dd.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f20_zpsc8364e78.jpg~original", "/f20_zps98ab9203.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f21_zps1325e7ea.jpg~original", "/f21_zpsf452fa70.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f22_zps5bbad597.jpg~original", "/f22_zps5c645662.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f23_zps4dabfa8b.jpg~original", "/f23_zps2e9b949b.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f24_zps149ec728.jpg~original", "/f24_zps4e43373c.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f25_zps25223f36.jpg~original", "/f25_zpsdc5e5782.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f26_zps03352138.jpg~original", "/f26_zps3a4b9970.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f27_zps42e65b1d.jpg~original", "/f27_zps9e31ff9b.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f31_zpsce045bd0.jpg~original", "/f31_zpsa5f14874.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f32_zpsdc4fc9fd.jpg~original", "/f32_zps7b33d59d.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f33_zps463e2e5b.jpg~original", "/f33_zps458e3224.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f37_zps41f16ffc.jpg~original", "/f37_zps95f4d644.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f38_zps5007a9f3.jpg~original", "/f38_zps718953bb.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f39_zps11a047b8.jpg~original", "/f39_zps55ac6d68.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f40_zpsdb681f31.jpg~original", "/f40_zpsda8725bf.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f41_zpsa8d84030.jpg~original", "/f41_zpsc7ddb78c.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f42_zps63b88be5.jpg~original", "/f42_zps69a1ff76.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f44_zps20047c28.jpg~original", "/f44_zpsa29b0b83.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f45_zps04219130.jpg~original", "/f45_zps71df87ae.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f46_zpsb8401d64.jpg~original", "/f46_zpsff047b54.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f47_zpsea0e32bc.jpg~original", "/f47_zps2a1bfe71.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f48_zpscc58ff5a.jpg~original", "/f48_zpscfef7b8f.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f49_zps953831b8.jpg~original", "/f49_zpsa91c7a5b.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f50_zpsaf38e1bb.jpg~original", "/f50_zps4defc861.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f51_zps420a447f.jpg~original", "/f51_zps549d47ec.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f52_zpsdd1f16c7.jpg~original", "/f52_zps0c722962.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f53_zps779ee38d.jpg~original", "/f53_zps4dfa0ff7.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f54_zps1a408767.jpg~original", "/f54_zpsdef5194b.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f55_zps059a870d.jpg~original", "/f55_zps6eb17f91.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/f56_zps4c4ad920.jpg~original", "/f56_zps50b14b91.png~original", subFolders.get(0)));
		
		// The g-group starts with g1 to g4; these lines end in a tab after the semicolon, which
		// has no effect on the list.
		mElements.add(new Photo("/Thumb2/g1_zpsfc8cea5b.jpg~original", "/g1_zps37b2ec60.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g2_zps8f248e13.jpg~original", "/g2_zpse6ddf571.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g3_zpsc0da9cfa.jpg~original", "/g3_zps0deda3ab.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g4_zps548a4f55.jpg~original", "/g4_zpsc547c37d.png~original", subFolders.get(0)));	
		
		// Continues the g-group from g8 to g16 in nine consecutive lines.
		mElements.add(new Photo("/Thumb2/g8_zpsa6ef7662.jpg~original", "/g8_zps76b4d220.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g9_zps4e95f53b.jpg~original", "/g9_zps950af723.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/g10_zps223eb6ee.jpg~original", "/g10_zpsb15b7749.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g11_zpsc57a333c.jpg~original", "/g11_zps547dbe36.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g12_zps25e766f6.jpg~original", "/g12_zps512b32c8.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g13_zps23b3ddf7.jpg~original", "/g13_zps33267208.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g14_zpsdf22eee1.jpg~original", "/g14_zps6851cd11.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/g15_zps0236acb5.jpg~original", "/g15_zpsf68f3b30.png~original", subFolders.get(0)));	
		mElements.add(new Photo("/Thumb2/g16_zpsfb2ec1ea.jpg~original", "/g16_zps5def2e48.png~original", subFolders.get(0)));	
		
		// Ends the g-group from g19 to g26, leaving out g22, for seven entries and 20 in the whole
		// g-group.
		mElements.add(new Photo("/Thumb2/g19_zps7406ad67.jpg~original", "/g19_zps1cc54dff.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/g20_zps516300f8.jpg~original", "/g20_zps597f7295.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/g21_zpsb1db8c2a.jpg~original", "/g21_zps3f408655.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/g23_zpse0f973a9.jpg~original", "/g23_zpse05a5ab6.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/g24_zps22bdc370.jpg~original", "/g24_zps007511e5.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/g25_zps376eb5ca.jpg~original", "/g25_zpsff9f47db.png~original", subFolders.get(0)));
		mElements.add(new Photo("/Thumb2/g26_zpsd2fbbbb6.jpg~original", "/g26_zpsc0e2caf9.png~original", subFolders.get(0)));

		// Counts by block: 20, 4, 1, 7, 34, 4, 9 and 7, giving 86 entries.
		return mElements;
	}

}
