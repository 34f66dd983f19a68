/*
 * Builds fixed catalogs of Photo entries, one static method per category, each filling a new
 * ArrayList from hard-coded path strings and a category tag string. listStyleAll joins four style
 * catalogs in a fixed order; listTattoo is kept separate and is not part of that result. The class
 * has no fields, so calls share no state and can run in any order, and every call allocates new
 * lists and new Photo objects. Style entries pass two strings to Photo, while tattoo entries pass
 * three, the first carrying a /Thumb/ prefix.
 */
package at.software.catalog;

import at.software.items.Photo;
import taurus.appcenter.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared final and given only static methods and no fields. The implicit public constructor
 * still exists, but an instance holds nothing these methods read.
 */
public final class PhotoStyles {

	/**
	 * Returns the four style catalogs joined into one list of 191 entries. StyleMu fills positions
	 * 0 to 79, StyleToc 80 to 125, StyleGlass 126 to 154 and StyleRau 155 to 190. Adding or
	 * removing an entry in an earlier catalog moves the start of every later block, so any code
	 * that picks entries here by position would see them shift.
	 */
	public static List<Photo> listStyleAll() {
		// A new target list on each call. The caller owns it and can add to it or trim it without
		// affecting later calls, because the sub-lists below are rebuilt each time as well.
		List<Photo> listPhotos = new ArrayList<Photo>();

		// The order of these four addAll calls sets the block order in the result. addAll copies
		// the element references out of each temporary list, which is then dropped. One call here
		// therefore allocates five lists and 191 Photo objects.
		listPhotos.addAll(listStyleMu());
		listPhotos.addAll(listStyleToc());
		listPhotos.addAll(listStyleGlass());
		listPhotos.addAll(listStyleRau());
		// No tattoo entries are included here; they come only from listTattoo.
		return listPhotos;
	}

	/**
	 * Builds the tattoo catalog of 68 entries with the three-argument Photo constructor. The
	 * arguments are a path under /Thumb/, a second path without that prefix, and the tag
	 * PhotoObject/Tattoo. In each pair the two paths share a leading name such as a8 but differ
	 * after it, so neither can be derived from the other and both must be edited together. The
	 * final entry takes its second argument from AppConstants.tattooPackage instead of a literal.
	 */
	public static List<Photo> listTattoo() {
		// A fresh list on each call, so callers may reorder or filter it without affecting any
		// other call.
		List<Photo> listPhotos = new ArrayList<Photo>();
		// First of eight blocks separated by blank lines, holding 8, 7, 6, 18, 7, 1, 14 and 7
		// entries. The blank lines only aid reading, and the list order is just the order of the
		// add calls. This block fills indices 0 to 7.
		listPhotos.add(new Photo("/Thumb/a8_zpsvousfxwv.png~original", "/a8_zps9ntky4ew.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a10_zpsvxdjfml6.png~original", "/a10_zpsqzdjn6fx.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a13_zpshc9xjqlg.png~original", "/a13_zpspgfw5a1y.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a16_zpsodnavgs4.png~original", "/a16_zpss2hml5bl.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a18_zpsmejhq084.png~original", "/a18_zps6lyzgbyz.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a22_zps744oiwhj.png~original", "/a22_zpsp4l3jwer.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a31_zpsqmxi55bf.png~original", "/a31_zpsgghatqs7.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g96_zpsef9ahwua.png~original", "/g96_zpsx3bpymmk.png~original","PhotoObject/Tattoo"));

		// Second block, indices 8 to 14.
		listPhotos.add(new Photo("/Thumb/a35_zpswsboxziq.png~original", "/a35_zpsvmr8hhts.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a38_zpsjzmjabdc.png~original", "/a38_zpstrqhqsyf.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a50_zpsxw31lyfi.png~original", "/a50_zpsmz48xsoz.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a198_zpsj4und9bb.png~original", "/a198_zpszjeo9rlf.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a232_zpslrr8uklp.png~original", "/a232_zpsyarfv3gi.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a233_zpsp4cogfpu.png~original", "/a233_zpscqyxaepj.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/a234_zps8xmjisyb.png~original", "/a234_zpsp7a5jg5b.png~original","PhotoObject/Tattoo"));

		// The b block, six entries at indices 15 to 20.
		listPhotos.add(new Photo("/Thumb/b12_zpsnfeibjum.png~original", "/b12_zpsujnznvpy.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/b15_zpsaejp8ke1.png~original", "/b15_zpsm5hlxlpc.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/b16_zpsbie9abbb.png~original", "/b16_zpshjlekvhr.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/b42_zpsxfshkter.png~original", "/b42_zpsq5rnngiv.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/b61_zpsu4rtkgtl.png~original", "/b61_zpsz071s6q5.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/b62_zpskm7zv9zy.png~original", "/b62_zpsk2sh6wt7.png~original","PhotoObject/Tattoo"));

		// The c block is the largest, eighteen entries at indices 21 to 38. Inserting a line here
		// moves every later tattoo, including the final entry, up by one position.
		listPhotos.add(new Photo("/Thumb/c27_zpstdckrdiw.png~original", "/c27_zpsvphul286.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c33_zpsp3bdl38b.png~original", "/c33_zpspusuw4cg.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c36_zpswcgvdhbu.png~original", "/c36_zpsk8godu0j.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c42_zpstlwphijf.png~original", "/c42_zpstoubixcj.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c43_zpsrk08zk5l.png~original", "/c43_zpsglykacv2.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c45_zpstbnhcgnz.png~original", "/c45_zpsdrf71r5a.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c74_zpsnrhbdmcd.png~original", "/c74_zps2fltue9u.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c94_zps7inmqeek.png~original", "/c94_zpssfhmaiha.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c99_zpsbsj5xsht.png~original", "/c99_zpszb69grou.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c101_zpsxx1a6ylw.png~original", "/c101_zpsyqy5defy.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c144_zps700bdj9s.png~original", "/c144_zps1zm5r7wt.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c145_zpszj3lutxp.png~original", "/c145_zpsmanl0ych.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c151_zpsuyh00t9i.png~original", "/c151_zps4ydgd5zd.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c152_zpsajwodinx.png~original", "/c152_zpsngbl6xtu.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c161_zpstyorwl48.png~original", "/c161_zpsn9ytpgzz.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c163_zpsqcyjdqrc.png~original", "/c163_zpsoehq64ve.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c175_zps6o74mb75.png~original", "/c175_zpsekug1dno.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/c176_zps1lbig4sx.png~original", "/c176_zpsiyumsq6r.png~original","PhotoObject/Tattoo"));

		// The e block, seven entries at indices 39 to 45.
		listPhotos.add(new Photo("/Thumb/e17_zpsdjoeccp4.png~original", "/e17_zps8f4b05t2.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/e61_zps64ibg4lw.png~original", "/e61_zpswgn0cozl.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/e62_zps0vz2jj6f.png~original", "/e62_zpsubtvhse7.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/e74_zpsegw3exgr.png~original", "/e74_zpsdxu88vwz.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/e75_zpspmuqqr53.png~original", "/e75_zpst50z9pwu.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/e76_zpsz9tw1rzg.png~original", "/e76_zpsuibrsydp.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/e85_zpsk6jhqbkg.png~original", "/e85_zpsntsxilrn.png~original","PhotoObject/Tattoo"));
		
		// A single f entry at index 46.
		listPhotos.add(new Photo("/Thumb/f16_zps1mzlltmm.png~original", "/f16_zpslpcnatdv.png~original","PhotoObject/Tattoo"));
		
		// The g block, fourteen entries at indices 47 to 60.
		listPhotos.add(new Photo("/Thumb/g15_zpsrqvxds3f.png~original", "/g15_zpsseccafqk.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g31_zpsffiof59h.png~original", "/g31_zpso8rsd40k.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g35_zps09avye8n.png~original", "/g35_zpskup8tpus.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g64_zpsyjljilj6.png~original", "/g64_zpswu0u7c3r.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g78_zpsmhx3uojs.png~original", "/g78_zpsn9gfqllh.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g95_zpsigngwmgp.png~original", "/g95_zpswoncynbl.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g128_zpsu9euixb3.png~original", "/g128_zpskizbfiwa.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g138_zpspiibqzdm.png~original", "/g138_zps8hrravvo.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g139_zpsnmgmyim1.png~original", "/g139_zpsguafzfon.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g140_zpsffop9bmd.png~original", "/g140_zpslqonw6ev.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g147_zpsgjgbkfoa.png~original", "/g147_zpsax782brr.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g158_zpsox0jny6m.png~original", "/g158_zpsqgbrgezr.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g159_zpsd3uf7srw.png~original", "/g159_zpsoqb8ckpm.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/g160_zpsnubazudm.png~original", "/g160_zpshp5wpqkd.png~original","PhotoObject/Tattoo"));
		
		// The h block, six literal pairs at indices 61 to 66, followed directly by the final
		// entry.
		listPhotos.add(new Photo("/Thumb/h2_zpsnsazhxtd.png~original", "/h2_zpsmhy192k3.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/h10_zpsjmsvrzkb.png~original", "/h10_zpsjipg4ity.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/h11_zps1lgv2adb.png~original", "/h11_zpslfvrmb3h.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/h13_zpslciprnfu.png~original", "/h13_zpsqsg2owp2.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/h18_zpspognpbrm.png~original", "/h18_zpsh0vjt10i.png~original","PhotoObject/Tattoo"));
		listPhotos.add(new Photo("/Thumb/h34_zpscdvmswwe.png~original", "/h34_zpsbawprmq8.png~original","PhotoObject/Tattoo"));
		// Index 67, the last element. The first argument is a literal like the others, but the
		// second is read from AppConstants.tattooPackage, whose value is set elsewhere. Changing
		// that constant changes this entry without touching this file, and appending new tattoos
		// after this line moves this entry off the final position.
		listPhotos.add(new Photo("/Thumb/a_zpsxziiwigt.png~original", AppConstants.tattooPackage,"PhotoObject/Tattoo"));

		// The returned list holds exactly 68 entries, as counted block by block above.
		return listPhotos;
	}

	/**
	 * Builds the StyleGlass catalog of 29 entries with the two-argument Photo constructor: one
	 * path string plus the tag PhotoObject/StyleGlass. Inside listStyleAll these entries sit at
	 * positions 126 to 154, after the Mu and Toc blocks.
	 */
	public static List<Photo> listStyleGlass() {
		List<Photo> listPhotos = new ArrayList<Photo>();
		// glass1 to glass13 appear once each at indices 0 to 12. They are in the order written,
		// such as glass1, glass13, glass8, rather than in numeric order, and that written order is
		// the order callers receive.
		listPhotos.add(new Photo("/glass1_zps87a1cf6a.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass13_zps51675078.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass8_zps2832ce83.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass12_zps2cf62d78.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass7_zpsaf85b871.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass9_zps6489617a.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass11_zpsbb6a5391.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass10_zps17073ffe.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass6_zpse82de624.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass2_zps7a09b77e.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass4_zpsb26df7b8.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass5_zpsa71fb20e.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/glass3_zps525f760d.png~original", "PhotoObject/StyleGlass"));
		// Six m entries at indices 13 to 18. File name prefixes are not tied to one catalog: m and
		// d names also occur in other style lists, each under that list's own tag string.
		listPhotos.add(new Photo("/m12_zps31934c9f.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/m10_zps566e8b5a.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/m11_zpse3b2b2ff.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/m13_zpsa60ce806.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/m9_zpsabeb42a7.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/m3_zps61e1c6c9.png~original", "PhotoObject/StyleGlass"));
		// Ten d entries at indices 19 to 28, d1 to d8 followed by d74 and d75. The other lists
		// take other d numbers: StyleRau uses numbers between d9 and d26, StyleToc d27 to d36 and
		// StyleMu d37 to d72.
		listPhotos.add(new Photo("/d1_zpsf9c8c5ba.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d2_zpse20d000a.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d3_zps03087052.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d4_zpsf28f9f91.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d5_zps0d8dd02c.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d6_zpsd804528f.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d7_zps0c7ec1f2.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d8_zps64a7557e.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d74_zps6b1eaac9.png~original", "PhotoObject/StyleGlass"));
		listPhotos.add(new Photo("/d75_zps04dd1912.png~original", "PhotoObject/StyleGlass"));
		// The returned list holds 29 entries.
		return listPhotos;
	}

	/**
	 * Builds the StyleRau catalog of 36 entries, two-argument Photo calls tagged
	 * PhotoObject/StyleRau, split into blocks of 23 and 13 by a blank line. listStyleAll adds this
	 * catalog last, so its entries occupy positions 155 to 190 there, and changes here move no
	 * other style block.
	 */
	public static List<Photo> listStyleRau() {
		List<Photo> listPhotos = new ArrayList<Photo>();
		// First block, indices 0 to 22: six m names, then seventeen d names between d9 and d26.
		listPhotos.add(new Photo("/m18_zpsef1c6962.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/m14_zps6b071dc1.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/m1_zps9e4eeccf.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/m2_zpsa3f57aee.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/m8_zps882cbbc8.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/m16_zps9cd042f6.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d9_zpsa178ce07.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d10_zps4e9f6710.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d11_zps2cade2ed.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d12_zps25682729.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d13_zps35669687.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d14_zpsf26d4456.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d15_zpsdfbf499e.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d16_zps66aba303.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d17_zps21cdd8ac.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d18_zpsb59f22f9.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d19_zps1209500b.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d20_zpsf29cd7ef.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d21_zps29718935.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d22_zpsd154f87e.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d23_zpsff9a4dc7.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d25_zps0a2e4831.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/d26_zps7d44e644.png~original", "PhotoObject/StyleRau"));
		
		// Thirteen n names, n1 to n13 once each, at indices 23 to 35. They are written out of
		// numeric order, and the returned list keeps that written order.
		listPhotos.add(new Photo("/n12_zps864f1986.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n9_zps3dcc1507.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n11_zps2219005a.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n10_zps68c93228.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n13_zpsffd0e40c.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n7_zps2f300826.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n8_zpsc4431231.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n2_zpsea3d78e7.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n1_zps807b1b42.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n3_zpsbfebbf21.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n5_zps3872291e.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n6_zps6f2da391.png~original", "PhotoObject/StyleRau"));
		listPhotos.add(new Photo("/n4_zps515d1aa9.png~original", "PhotoObject/StyleRau"));
		// The returned list holds 36 entries.
		return listPhotos;
	}

	/**
	 * Builds the StyleToc catalog of 46 entries tagged PhotoObject/StyleToc, in blocks of 32 and
	 * 14. In listStyleAll they follow the 80 StyleMu entries, at positions 80 to 125. A change in
	 * size here shifts the Glass and Rau blocks.
	 */
	public static List<Photo> listStyleToc() {
		List<Photo> listPhotos = new ArrayList<Photo>();

		// hair1 to hair14 appear once each, in written order, at indices 0 to 13.
		listPhotos.add(new Photo("/hair8_zpsefccfa3e.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair14_zps585eddf8.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair13_zps1d408c91.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair12_zps9c2aa35c.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair10_zpsf57bd2ec.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair11_zps3471c9f8.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair9_zpsb17fc73c.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair7_zps8bcaabe0.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair4_zps4ecfa8cb.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair2_zps8f2f5a36.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair6_zpse5855901.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair5_zps1335d725.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair1_zpsf13ec165.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/hair3_zps524ebf32.png~original", "PhotoObject/StyleToc"));
		// Eighteen entries named by bare numbers 1 to 18, each once, at indices 14 to 31. They
		// follow the written order, not numeric order.
		listPhotos.add(new Photo("/14_zpsbb27040e.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/18_zpsa77c039b.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/17_zps259f1fac.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/11_zps77fa8647.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/16_zps84a5b91e.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/15_zps81104967.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/13_zps28556c97.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/12_zps1a09a383.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/10_zpse9d17b2d.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/7_zpsdeedd1a7.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/8_zps4e45155f.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/9_zps8a280be5.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/6_zps9271954e.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/2_zps4c0b4cc2.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/5_zpsf56daf95.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/3_zps81c9b297.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/1_zps84843a20.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/4_zpse86c273b.png~original", "PhotoObject/StyleToc"));

		// Fourteen entries at indices 32 to 45: d27 to d36, then g160 to g163. A g160 name also
		// appears in listTattoo with different suffixes and the three-argument constructor, so the
		// two are unrelated Photo objects in separate lists.
		listPhotos.add(new Photo("/d27_zpsaaa9dece.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d28_zps6afe7a9a.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d29_zps037116c9.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d30_zps7b81ceee.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d31_zps49ebe3b0.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d32_zpsc757df06.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d33_zps47b2f037.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d34_zpsd9b01e93.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d35_zps8a7ebf1a.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/d36_zpsb7f3a319.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/g160_zpsa0850733.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/g161_zpsa87a1ca9.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/g162_zpsce414254.png~original", "PhotoObject/StyleToc"));
		listPhotos.add(new Photo("/g163_zps1936b74d.png~original", "PhotoObject/StyleToc"));
		// The returned list holds 46 entries.
		return listPhotos;
	}

	/**
	 * Builds the StyleMu catalog, the largest at 80 entries, tagged PhotoObject/StyleMu.
	 * listStyleAll adds it first, so its size sets the offset of every other style block there;
	 * one extra entry here moves Toc, Glass and Rau each up by one.
	 */
	public static List<Photo> listStyleMu() {
		List<Photo> listPhotos = new ArrayList<Photo>();
		// hat1 to hat33 appear once each in this block, at indices 0 to 32, in written rather than
		// numeric order.
		listPhotos.add(new Photo("/hat33_zpsa58c1663.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat30_zpsc2f3c49b.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat32_zps147d3045.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat26_zpsec4cde86.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat29_zpsf61f2075.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat27_zpsc66fef7b.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat31_zpse4d4d1b7.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat28_zpsfc7c4dd8.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat25_zpsaa3244a5.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat23_zpsf8d3c3aa.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat18_zps40b9a20b.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat22_zpsdf2e0a92.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat24_zps2ec76204.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat19_zpsa12c7fde.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat21_zpsb923906e.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat20_zpsd3645021.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat17_zps4b56fba4.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat11_zps0b086272.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat14_zpsf126d261.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat15_zps4e6c06e1.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat16_zpsdd03f358.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat12_zpse4bb3043.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat13_zps8ab72edc.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat10_zps6352e9f1.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat8_zpsfda52f7e.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat9_zps7c2177ce.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat1_zpsb11bd95a.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat3_zpsd431f47d.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat7_zps7a41dff1.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat5_zps7faa5e59.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat2_zps09d70db0.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat4_zps790118fb.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat6_zps2500ecba.png~original", "PhotoObject/StyleMu"));
		// Four m entries close the first block, at indices 33 to 36.
		listPhotos.add(new Photo("/m15_zpsc3627256.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/m4_zpsa142b25d.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/m17_zpse749d05c.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/m7_zps6dfeed00.png~original", "PhotoObject/StyleMu"));

		// Thirty-six d names in ascending order, d37 through d72. With 37 entries before them,
		// each dN lands at index N; for example, d37 is at index 37 and d72 at 72. Because Mu
		// comes first in listStyleAll, the same indices hold there too.
		listPhotos.add(new Photo("/d37_zps89a91d82.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d38_zps1984daca.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d39_zpsb0954576.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d40_zpsf34e2fea.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d41_zps3c89564a.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d42_zpsa4e38e2d.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d43_zps5fcfd6dd.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d44_zpsd5413088.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d45_zps1cf5c50e.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d46_zpsfab3c6b4.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d47_zpsdb58c1c6.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d48_zps316913c4.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d49_zps6e2e68e3.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d50_zps375dab23.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d51_zps59529a6d.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d52_zps47011707.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d53_zpsf227b425.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d54_zps8bd9aaf0.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d55_zpsd745173d.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d56_zpsb45cde82.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d57_zps2ae21fc8.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d58_zps2f79f405.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d59_zps4e2cc17c.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d60_zps183f0b19.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d61_zpsfeae52f7.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d62_zps2f989332.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d63_zps545f05fe.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d64_zps5f368355.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d65_zps082ab31c.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d66_zpsc091b718.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d67_zpscb22497e.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d68_zps76705262.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d69_zpsb9c660a9.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d70_zps5d11f4e1.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d71_zpsd5479a27.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/d72_zpsc058cb65.png~original", "PhotoObject/StyleMu"));

		// Seven more entries named hat1 to hat7, with suffixes that differ from the ones above. An
		// ArrayList keeps every element added, so both sets remain, at indices 73 to 79, and the
		// list reaches 80 entries rather than 73.
		listPhotos.add(new Photo("/hat7_zps72da3bf7.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat5_zps8991bb2a.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat3_zps55efa486.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat6_zpsd7d5a63b.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat4_zps4d7d70f4.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat1_zpscf336a63.png~original", "PhotoObject/StyleMu"));
		listPhotos.add(new Photo("/hat2_zps1fb0b6f8.png~original", "PhotoObject/StyleMu"));

		// The returned list holds 80 entries, owned by the caller like every list built here.
		return listPhotos;
	}
}
