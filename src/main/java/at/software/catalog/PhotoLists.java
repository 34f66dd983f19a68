/*
 * Builds fixed catalogues of Photo objects, with one static method per group; each method fills a
 * new ArrayList from string literals in source order and returns it. Every Photo gets two strings:
 * a path that starts with a slash and ends in ".png~original", and a group string starting
 * "PhotoObject/" that is the same for every entry of that method. The class keeps no fields, so
 * the methods share no state and can be called in any order. Every call rebuilds all of its Photo
 * objects. Only listLoveAll combines groups, so its positions depend on the sizes of two other
 * lists.
 */
package at.software.catalog;

import at.software.items.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields. Each method stands alone, so a caller can take one
 * group without building any other. The price is that the whole group is constructed again on
 * every call, for example 121 Photo objects for each listStickyLove call.
 */
public final class PhotoLists {
	
	/**
	 * Joins the two love groups into one list. It holds the 121 entries of listStickyLove followed
	 * by the 62 of listStickyLove2, 183 in all. So the first second-group entry, m1, sits at index
	 * 121 and the last, m62, at index 182.
	 */
	public static List<Photo> listLoveAll(){
        List<Photo> lst = new ArrayList<>();
        // Uses the list that listStickyLove has just built as the result. Appending to it stays
        // local, because each call of that method allocates a new ArrayList, so no other caller of
        // listStickyLove ever sees the extra entries.
        lst = listStickyLove();
        // addAll appends in the source list's iteration order, so the second group keeps its own
        // order after the first. Swapping the two calls would put the second group at indices 0 to
        // 61 and start the first group at 62.
        lst.addAll(listStickyLove2());
        // The caller gets a mutable list it alone holds. Sorting, trimming or adding to it does
        // not change later results, because each call rebuilds both groups from scratch: 183 Photo
        // constructions per call.
        return lst;
    }

    /**
     * Returns the car group of 56 entries, m1 to m56, in plain numeric order. Entry mN sits at
     * index N-1, so m1 is at index 0 and m56 at index 55.
     */
    public static List<Photo> listStickyCar(){
        // Each call allocates its own ArrayList and keeps no reference to it after returning.
        // Lists from two calls are therefore separate objects, and changes to one never show up in
        // the other.
        List<Photo> lst = new ArrayList<>();
        // The path starts with an m-number followed by an underscore segment that differs for each
        // entry. The group string is identical in all 56 entries, so within this list only the
        // path tells entries apart.
        lst.add( new Photo("/m1_zps22620a91.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m2_zps4b2e73cb.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m3_zpsdffbb729.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m4_zps798d39f2.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m5_zpsb7776f18.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m6_zps72b776d5.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m7_zps60cba891.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m8_zpse2927b3a.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m9_zpsd691ce3d.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m10_zpsa6b3deda.png~original", "PhotoObject/StickyCar") );

        // Entries are written in blocks of ten, separated by blank lines. This block starts with
        // m11 at index 10, which keeps the rule index = number - 1 easy to check while editing.
        lst.add( new Photo("/m11_zps8971993e.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m12_zps0e009a09.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m13_zpsb68ba359.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m14_zps1b99eb72.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m15_zpsc670e6c2.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m16_zpsef989756.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m17_zps0398ac69.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m18_zps822e4add.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m19_zps890193a1.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m20_zpse20f96bc.png~original", "PhotoObject/StickyCar") );

        // Third block: m21 to m30 at indices 20 to 29.
        lst.add( new Photo("/m21_zps9b347fba.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m22_zps3eab7eef.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m23_zps230cc468.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m24_zpsc8c85ff2.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m25_zps40c2c997.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m26_zps90fea2a7.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m27_zpsb40a0d03.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m28_zpsfd294e0b.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m29_zps56241a7f.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m30_zpsc0bccf79.png~original", "PhotoObject/StickyCar") );

        // Fourth block: m31 to m40 at indices 30 to 39. Adding or removing a line in an earlier
        // block would break the index = number - 1 rule from that point on.
        lst.add( new Photo("/m31_zps07ac777a.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m32_zps67450825.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m33_zps2ba309ad.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m34_zps6d2ada81.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m35_zpse67a1c7b.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m36_zps50579ff9.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m37_zps515b3437.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m38_zps48b701a8.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m39_zps3909b099.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m40_zpsb39db32e.png~original", "PhotoObject/StickyCar") );

        // Fifth block: m41 to m50 at indices 40 to 49.
        lst.add( new Photo("/m41_zps1e5311cb.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m42_zps52bfadb7.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m43_zps5bb7a254.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m44_zpsda9521f8.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m45_zps40837619.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m46_zps3339b97a.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m47_zpsea29746f.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m48_zps610b0f4a.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m49_zps0e5b97c7.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m50_zpsf64f8bae.png~original", "PhotoObject/StickyCar") );

        // The last block is short: m51 to m56 fill indices 50 to 55. That gives 5 blocks of ten
        // plus 6, which is 56.
        lst.add( new Photo("/m51_zps58f17d11.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m52_zpse1cf0e1c.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m53_zpsed88ca42.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m54_zps3eff1ce9.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m55_zps537ac21e.png~original", "PhotoObject/StickyCar") );
        lst.add( new Photo("/m56_zpsc41df775.png~original", "PhotoObject/StickyCar") );
        // The list comes back in insertion order. Any code that picks an entry by position depends
        // on the sequence above staying as it is.
        return lst;
    }

    /**
     * Returns the second love group: 62 entries, m1 to m62, in numeric order at indices 0 to 61.
     * Its file names reuse the m-numbers of the car group, but the underscore segments and the
     * group string differ. So equal numbers in the two methods do not give equal paths.
     */
    public static List<Photo> listStickyLove2(){
        List<Photo> lst = new ArrayList<>();
        lst.add( new Photo("/m1_zps9e16dc40.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m2_zps276487e4.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m3_zps6dc56fae.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m4_zps5f19bcb2.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m5_zpsf43aafbb.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m6_zps08040344.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m7_zps7ab3f037.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m8_zpsf0eba259.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m9_zpsa5206e56.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m10_zps5ad9b77a.png~original", "PhotoObject/StickyLove2") );

        // Second block: m11 to m20 at indices 10 to 19. When this list is appended in listLoveAll,
        // the same entries sit at 131 to 140, which is 121 higher.
        lst.add( new Photo("/m11_zps8f73e3a8.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m12_zps64ee9cbd.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m13_zps9da4a803.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m14_zps88662bcc.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m15_zps8fd5066c.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m16_zps00e53b53.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m17_zps08ee147f.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m18_zpsd4e22fa3.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m19_zps3b7a5ad9.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m20_zpsf0582722.png~original", "PhotoObject/StickyLove2") );

        // Third block: m21 to m30, indices 20 to 29 here and 141 to 150 in the combined love list.
        lst.add( new Photo("/m21_zps7ad231a1.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m22_zps782b5645.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m23_zps350b3a3f.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m24_zpsfe1607a7.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m25_zps63f5cecc.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m26_zpsabe66e93.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m27_zpsa3a67f45.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m28_zps9ba987b7.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m29_zps2e18d8b6.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m30_zps9c208c10.png~original", "PhotoObject/StickyLove2") );

        // Fourth block: m31 to m40 at indices 30 to 39.
        lst.add( new Photo("/m31_zps8af13cae.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m32_zps83050ea2.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m33_zps226de7fa.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m34_zpsa8ae481c.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m35_zps81852184.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m36_zps3d329ed8.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m37_zps6521bfcb.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m38_zps466cb937.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m39_zps5575401b.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m40_zps647b8eb4.png~original", "PhotoObject/StickyLove2") );

        // Fifth block: m41 to m50 at indices 40 to 49.
        lst.add( new Photo("/m41_zps2251295e.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m42_zpsd88e3f47.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m43_zps6dede1d8.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m44_zps4a27cd34.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m45_zps76ec01bb.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m46_zps5e61cd33.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m47_zps6a1e5937.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m48_zpsa1123d7c.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m49_zps58eec34f.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m50_zpsdd8fc2d1.png~original", "PhotoObject/StickyLove2") );

        // Sixth block: m51 to m60 at indices 50 to 59. This group keeps index = number - 1
        // throughout, with no gaps.
        lst.add( new Photo("/m51_zpseaf04ecf.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m52_zps7489c3f5.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m53_zpsa159c5b7.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m54_zps50e1a213.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m55_zps82af98a3.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m56_zpsa48aa6f3.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m57_zpsae97b8cd.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m58_zps4afd6356.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m59_zps31b8c70d.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m60_zps78714cb1.png~original", "PhotoObject/StickyLove2") );

        // The last two entries, m61 and m62, follow the full block that ends at m60, so the size
        // is 6 × 10 + 2 = 62. listLoveAll places them at indices 181 and 182.
        lst.add( new Photo("/m61_zps59f47db3.png~original", "PhotoObject/StickyLove2") );
        lst.add( new Photo("/m62_zps76288ad0.png~original", "PhotoObject/StickyLove2") );
        // listLoveAll also calls this method and appends its result after the first love group.
        // Entries added here land at the end of that combined list and shift nothing before index
        // 121.
        return lst;
    }
    
	/**
	 * Returns the trace group of 54 entries in three lettered runs. i1 to i19 sit at indices 0 to
	 * 18, j1 to j16 at 19 to 34, and k1 to k19 at 35 to 53. Within each run the numbers go up by
	 * one.
	 */
	public static List<Photo> listStickyTrace(){
        List<Photo> lst = new ArrayList<>();
        // In the i run, iN sits at index N-1, so i10 ends the first block at index 9.
        lst.add( new Photo("/i1_zpsc4583ae7.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i2_zps299d147e.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i3_zpsa4850f18.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i4_zps0af01c41.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i5_zpsf1657d56.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i6_zpsabe649d9.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i7_zps589f1de0.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i8_zpsfb1af7bd.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i9_zps5ef5ebb5.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i10_zps72f81a58.png~original", "PhotoObject/StickyTrace") );

        // This block holds nine entries, i11 to i19, so the i run ends at index 18 rather than on
        // a round number.
        lst.add( new Photo("/i11_zps68c8fe89.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i12_zps80feec15.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i13_zpsbc30dcfa.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i14_zps5082bd29.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i15_zps1fc2aad5.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i16_zps66bb6cf4.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i17_zps830c415d.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i18_zpsb02bfcc3.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/i19_zps592d6873.png~original", "PhotoObject/StickyTrace") );

        // The j run starts here at index 19, because the i run holds 19 entries. So jN sits at
        // index N+18, and j16 lands at 34.
        lst.add( new Photo("/j1_zpse2e3f06b.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j2_zpsca111f4d.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j3_zpse5c21553.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j4_zps2dba98bd.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j5_zps01289b36.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j6_zpse3950060.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j7_zps761fb617.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j8_zpsc8ce8ad2.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j9_zpsa94a70e3.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j10_zps821dd461.png~original", "PhotoObject/StickyTrace") );

        // The j run closes with a six-entry block, j11 to j16, at indices 29 to 34.
        lst.add( new Photo("/j11_zps999a32de.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j12_zps40e09d39.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j13_zpsb68859fe.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j14_zpse021e1a2.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j15_zps12d4c09c.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/j16_zpsa1254a5f.png~original", "PhotoObject/StickyTrace") );

        // The k run begins at index 35, which is 19 + 16. So kN sits at index N+34, and k10 ends
        // this block at 44.
        lst.add( new Photo("/k1_zps1b70cc56.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k2_zpscc0e1f28.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k3_zps2c628e54.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k4_zpsa0019680.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k5_zpsdbc065a0.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k6_zps05697d47.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k7_zps84b89c1f.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k8_zps191f44cc.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k9_zpsfb47377e.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k10_zpse8797a3c.png~original", "PhotoObject/StickyTrace") );

        // The last nine, k11 to k19, take indices 45 to 53, giving 19 + 16 + 19 = 54 entries.
        lst.add( new Photo("/k11_zps62d5bbbc.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k12_zps36775a6a.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k13_zps9da5a727.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k14_zps2cf407ae.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k15_zpsb29562f4.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k16_zps760d3f0e.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k17_zpsa28d4c93.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k18_zpsa2c1f7b5.png~original", "PhotoObject/StickyTrace") );
        lst.add( new Photo("/k19_zps86b6b87f.png~original", "PhotoObject/StickyTrace") );
        return lst;
    }

    /**
     * Returns a group of 21 entries numbered 1 to 22, with 7 skipped. Names 1 to 6 sit at indices
     * 0 to 5. From 8 on, a name N sits at index N-2, so 22 ends at index 20.
     */
    public static List<Photo> listSticky2014(){
        List<Photo> lst = new ArrayList<>();
        lst.add( new Photo("/1_zpscaff56bc.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/2_zps90e74081.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/3_zpsafaf021a.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/4_zps1d100021.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/5_zpsda4729e6.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/6_zpsb55861aa.png~original", "PhotoObject/Sticky2014") );
        // The numbering steps from 6 to 8 here, so from this entry on the index trails the file
        // number by two instead of one. For example, 8 is at index 6.
        lst.add( new Photo("/8_zpsed659daf.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/9_zpsa3e5f607.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/10_zpsd8f9bdcb.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/11_zps79a65c02.png~original", "PhotoObject/Sticky2014") );

        // The second block holds eleven entries, 12 to 22, not ten, so the total is 10 + 11 = 21.
        lst.add( new Photo("/12_zps99dbdb6c.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/13_zps0fcbeeb2.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/14_zps8ca75928.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/15_zps47fe021f.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/16_zps1d35d9f1.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/17_zps6fda39de.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/18_zpsfb8b41ff.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/19_zps3e171aa0.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/20_zpsc368e64c.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/21_zps52067109.png~original", "PhotoObject/Sticky2014") );
        lst.add( new Photo("/22_zps4bcdf109.png~original", "PhotoObject/Sticky2014") );
        return lst;
    }

    /**
     * Returns the tree group of 53 entries in three runs whose numbers are not continuous. m6 and
     * m5 come first, in that descending order. Then come 35 a-entries from a5 to a51, and then 16
     * on-entries from on1 to on21.
     */
    public static List<Photo> listStickyTree() {
        List<Photo> lst = new ArrayList<>();
        // The two m-entries come before the a run, so a5 is at index 2, not 0. Moving or removing
        // them shifts every later entry by the same amount.
        lst.add( new Photo("/m6_zps4b605b1f.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/m5_zpse0d3dcd8.png~original", "PhotoObject/StickyTree") );
        // The a-numbers jump: 5, 6, 9, 11, 14, 15, 19, then 20 to 35, then 38, then 40 to 48, then
        // 50 and 51. An a-number cannot be turned into an index by arithmetic; the position must
        // be counted. For example, a20 is at index 9.
        lst.add( new Photo("/a5_zps61b11096.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a6_zps24e8ea9d.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a9_zps870b5095.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a11_zps3d9924d8.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a14_zpse4a855e2.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a15_zps1fcdc617.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a19_zpseed0cf35.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a20_zps8f8bacde.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a21_zps26a90d4f.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a22_zps6d23dac5.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a23_zpsb608ed1c.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a24_zpsd82035ee.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a25_zps5cd22d08.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a26_zpse964eb44.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a27_zps0cc1000c.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a28_zpse99cf1dd.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a29_zps80b450c3.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a30_zpsce9a00ab.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a31_zpsabe9036a.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a32_zps1b611bd5.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a33_zps6cb81568.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a34_zps7087a161.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a35_zps2baa81e2.png~original", "PhotoObject/StickyTree") );
        // After a35 at index 30 the numbers skip: a38 is at index 31, and a40 to a48 follow at 32
        // to 40.
        lst.add( new Photo("/a38_zps03cfa3f7.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a40_zps37325582.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a41_zps71082262.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a42_zps7ea00c98.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a43_zps3ef8af11.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a44_zps21a70ae9.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a45_zps5147e711.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a46_zps7a1dfe0f.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a47_zps728e8ec7.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a48_zps17d42563.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a50_zps7dbc31d0.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/a51_zps1f08efd8.png~original", "PhotoObject/StickyTree") );
        // The on run starts at index 37, which is 2 + 35. Its numbers also jump: 1, 2, 4 to 7, 9,
        // 10, 12 to 15, 17, 18, 20, 21. So on21 ends the list at index 52.
        lst.add( new Photo("/on1_zpsabc17ac3.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on2_zps947def16.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on4_zpsfb5b62f1.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on5_zps473492d6.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on6_zps2b3a8dc9.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on7_zps341ffa11.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on9_zps0cde4bb0.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on10_zps08ce426b.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on12_zps0e0ec888.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on13_zps99cbc9cf.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on14_zps0c63a0cc.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on15_zps6202ef03.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on17_zpsc409944d.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on18_zpsdaf14592.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on20_zps40157036.png~original", "PhotoObject/StickyTree") );
        lst.add( new Photo("/on21_zps08169b51.png~original", "PhotoObject/StickyTree") );
        return lst;
    }

    /**
     * Returns 37 entries, os1 to os37, in numeric order, so osN is at index N-1. Every entry
     * passes the same group string, so changing it means editing all 37 literals.
     */
    public static List<Photo> listStickySnownman(){
        List<Photo> lst = new ArrayList<>();
        // The extra spaces after the first argument only line up the columns. They sit outside the
        // string literal and change no value.
        lst.add( new Photo("/os1_zps0e5df6fd.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os2_zps2cedb1df.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os3_zpsf76037fb.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os4_zps4db80e13.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os5_zps628ccf6e.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os6_zps47082db1.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os7_zps9a3399c0.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os8_zps5041ea04.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os9_zpsa9a4ee7a.png~original",   "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os10_zpse867420a.png~original",  "PhotoObject/StickySnowman") );

        // Second block: os11 to os20 at indices 10 to 19.
        lst.add( new Photo("/os11_zps8c0f2653.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os12_zps5f7165d3.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os13_zpsaa3f2576.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os14_zps3574b7a5.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os15_zps390ac511.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os16_zpse2c5980a.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os17_zps10002786.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os18_zps0178774d.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os19_zps6b592ac3.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os20_zpsc24f3350.png~original",  "PhotoObject/StickySnowman") );

        // Third block: os21 to os30 at indices 20 to 29.
        lst.add( new Photo("/os21_zps4ec4dc65.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os22_zps60467384.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os23_zpsbadad983.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os24_zps1d614d16.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os25_zps1555f256.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os26_zps2c3c9d20.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os27_zpsd4250df4.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os28_zps0e162a37.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os29_zpsc43589f1.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os30_zpse36c71ac.png~original",  "PhotoObject/StickySnowman") );

        // The last block stops at os37, index 36, giving 3 full blocks of ten plus 7.
        lst.add( new Photo("/os31_zps7bcc693f.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os32_zps1710138f.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os33_zps25f1153c.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os34_zpsf778b595.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os35_zpse17347c4.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os36_zpsc8fbbdc5.png~original",  "PhotoObject/StickySnowman") );
        lst.add( new Photo("/os37_zpsf9f04571.png~original",  "PhotoObject/StickySnowman") );
        return lst;
    }

    /**
     * Returns a group of 77 entries that starts at oc3, not oc1. ocN sits at index N-3 up to oc59,
     * at index 56. The numbering then passes from 59 to 61, so from oc61 on the index is N-4,
     * ending with oc80 at index 76.
     */
    public static List<Photo> listStickyNoen(){
        List<Photo> lst = new ArrayList<>();
        // The first block holds only eight entries, oc3 to oc10. So the blocks of ten after it
        // begin at oc11, at index 8, not at a multiple of ten.
        lst.add( new Photo( "/oc3_zps9ef99159.png~original",    "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc4_zpsfd1749b1.png~original",    "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc5_zpsd63264b4.png~original",    "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc6_zps1b8138be.png~original",    "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc7_zps2cbfe7ed.png~original",    "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc8_zps90285975.png~original",    "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc9_zpsf3b0d10b.png~original",    "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc10_zps11e712be.png~original",   "PhotoObject/StickyNoen" ) );

        // Second block: oc11 to oc20 at indices 8 to 17, following the N-3 rule.
        lst.add( new Photo( "/oc11_zps6fbb2fe8.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc12_zps63a8d672.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc13_zpse7140566.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc14_zps3ce0fd0a.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc15_zpsa9390cbc.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc16_zps97c1874e.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc17_zpse2215be6.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc18_zps7c9778c8.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc19_zps8dc98d3e.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc20_zps776b79b5.png~original",   "PhotoObject/StickyNoen" ) );

        lst.add( new Photo( "/oc21_zps692f8e01.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc22_zps8fab5fbb.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc23_zps634c6066.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc24_zps3ff92fe7.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc25_zpsef969f73.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc26_zpsdf266c3c.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc27_zpsb1337a1d.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc28_zpsc20d0643.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc29_zps2abc45fa.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc30_zps3bc9d2cf.png~original",   "PhotoObject/StickyNoen" ) );

        // Fourth block: oc31 to oc40 at indices 28 to 37.
        lst.add( new Photo( "/oc31_zps7d772adc.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc32_zps7760f729.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc33_zpsd0f5213d.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc34_zps2b9ab7f3.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc35_zps98638015.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc36_zpsd1e00016.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc37_zps1b16ee40.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc38_zps27f4e1d3.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc39_zpsab2a79e7.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc40_zps04a0b2c0.png~original",   "PhotoObject/StickyNoen" ) );

        lst.add( new Photo( "/oc41_zpsc0a75563.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc42_zps6d94cba2.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc43_zps18cd86e5.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc44_zps4fd94380.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc45_zpsa690d03f.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc46_zpse303be3c.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc47_zps5d198c8e.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc48_zps9ad7b6e2.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc49_zps3dc475fd.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc50_zps347fa36b.png~original",   "PhotoObject/StickyNoen" ) );

        // This block ends with oc61 right after oc59 and still holds ten entries. From here on,
        // each later block starts one number higher than the N-3 rule gives: oc62 is at index 58
        // and oc72 at index 68.
        lst.add( new Photo( "/oc51_zpsa59b22e4.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc52_zps3f2cba7e.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc53_zps46720a8f.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc54_zpsd1231328.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc55_zps3ae84816.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc56_zpse4a82aa6.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc57_zpsf08e6148.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc58_zps12981022.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc59_zps3b46e35e.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc61_zpsd2c7970e.png~original",   "PhotoObject/StickyNoen" ) );

        // Block of oc62 to oc71 at indices 58 to 67, using the N-4 rule.
        lst.add( new Photo( "/oc62_zps0aa5ae5c.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc63_zps3cef8116.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc64_zpsa1d89083.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc65_zps1250365d.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc66_zpsab78f28f.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc67_zps331d9046.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc68_zpse73aa21a.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc69_zps47c1adc5.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc70_zps9b027087.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc71_zps7dd9ad72.png~original",   "PhotoObject/StickyNoen" ) );

        // The final block has nine entries, oc72 to oc80, at indices 68 to 76. That makes 8 + 6 ×
        // 10 + 9 = 77.
        lst.add( new Photo( "/oc72_zpse0566b97.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc73_zps173f12fa.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc74_zps5a9517f9.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc75_zps533c6f27.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc76_zps596f158b.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc77_zpsf2e059bf.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc78_zps81ce7da0.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc79_zps61cb2602.png~original",   "PhotoObject/StickyNoen" ) );
        lst.add( new Photo( "/oc80_zps7ff1680d.png~original",   "PhotoObject/StickyNoen" ) );
        return lst;
    }     

    /**
     * Returns the first love group of 121 entries. ol1 to ol100 sit at indices 0 to 99, then ol102
     * to ol122 at 100 to 120, because the numbering passes from 100 straight to 102. listLoveAll
     * uses the list returned here as its own result and appends to it.
     */
    public static List<Photo> listStickyLove(){
        List<Photo> lst = new ArrayList<>();
        // Here the arguments have no space after the comma and a space before the closing
        // parenthesis. This is layout only and does not affect the strings.
        lst.add( new Photo("/ol1_zps1036034a.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol2_zps76c7d047.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol3_zpsa3741661.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol4_zps7322eaf3.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol5_zps03105b5f.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol6_zps0a9520ad.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol7_zps8e61c320.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol8_zpsda778ca6.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol9_zps930601e4.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol10_zps868b0b38.png~original","PhotoObject/StickyLove" ) );

        lst.add( new Photo("/ol11_zpsf7c7d8f7.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol12_zpsfe51f0ac.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol13_zpsa5ad8f34.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol14_zps73fb7f91.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol15_zpse00f7616.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol16_zps6246ba06.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol17_zpsaac35350.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol18_zps126893f4.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol19_zpse90b2db8.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol20_zpsf3a21caf.png~original","PhotoObject/StickyLove" ) );

        lst.add( new Photo("/ol21_zps2308be4c.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol22_zps92be4b8f.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol23_zps935d845d.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol24_zps224f93a5.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol25_zpsf0be70d9.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol26_zps0a8f8254.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol27_zps132d93e2.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol28_zps2b921a5e.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol29_zps95d2035a.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol30_zps468de904.png~original","PhotoObject/StickyLove" ) );

        lst.add( new Photo("/ol31_zpsbc839c79.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol32_zpsbc6dbf4c.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol33_zps6d3787be.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol34_zps688b5c14.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol35_zps490237b0.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol36_zps63358ebb.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol37_zps234150c9.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol38_zpsda7e5b92.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol39_zpsfa1ca04c.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol40_zpsd38ef193.png~original","PhotoObject/StickyLove" ) );

        lst.add( new Photo("/ol41_zps38fa3443.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol42_zps5845c35d.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol43_zps6a91408d.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol44_zps25930010.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol45_zps4204b377.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol46_zps21a0014e.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol47_zps1a15c4a8.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol48_zps2e954b57.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol49_zps6d9ff1fe.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol50_zps6bb305f1.png~original","PhotoObject/StickyLove" ) );

        // Sixth block: ol51 to ol60 at indices 50 to 59. Through ol100 the rule index = number - 1
        // holds for every entry.
        lst.add( new Photo("/ol51_zpsaf026e21.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol52_zps6887d5aa.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol53_zps7b6d463d.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol54_zps4d8d432f.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol55_zps5694c353.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol56_zps69a3c5aa.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol57_zpsdab3a49a.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol58_zpsf5a8391c.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol59_zps6916211f.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol60_zps15d844d8.png~original","PhotoObject/StickyLove" ) );

        lst.add( new Photo("/ol61_zps4d797e6f.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol62_zps72b70ca9.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol63_zpsfb8d201b.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol64_zpsfdaa7294.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol65_zpsc148f4b7.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol66_zps19b4e5b9.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol67_zps173180b1.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol68_zps8ccd9a00.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol69_zps4dbd89fd.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol70_zpsf2b86622.png~original","PhotoObject/StickyLove" ) );

        lst.add( new Photo("/ol71_zps8ed37ac2.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol72_zps7df938d0.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol73_zps3947109d.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol74_zps7a24045d.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol75_zpsc2f0de60.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol76_zpscfc94dba.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol77_zps2584e2fc.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol78_zps4f04edfc.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol79_zpsa2a9acee.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol80_zps18fb8267.png~original","PhotoObject/StickyLove" ) );

        lst.add( new Photo("/ol81_zps9f13b5d9.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol82_zps61ed35f2.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol83_zpsb2b53e15.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol84_zps5d7a4848.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol85_zpsd7f827ab.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol86_zps37f33121.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol87_zps3415d7df.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol88_zps51bc0d37.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol89_zps515429cc.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol90_zpsfaa88c16.png~original","PhotoObject/StickyLove" ) );

        // ol100 closes this block at index 99. It is the last entry for which index = number - 1
        // holds.
        lst.add( new Photo("/ol91_zps9f5ba563.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol92_zpsf32843f2.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol93_zps326f1ce6.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol94_zpsc0192962.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol95_zpsb33924b1.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol96_zpsef094fa5.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol97_zpsabed24f3.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol98_zpsf5585abe.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol99_zps2571add4.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol100_zps415e8efb.png~original","PhotoObject/StickyLove" ) );

        // The numbering resumes at 102, so from here olN sits at index N-2. ol102 is at 100 and
        // ol111 at 109.
        lst.add( new Photo("/ol102_zpsc1e3bf9d.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol103_zps9381321d.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol104_zps92860823.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol105_zpsccd5e927.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol106_zps72064d04.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol107_zps2346bc86.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol108_zpsed0d4dbc.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol109_zpsffde5b97.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol110_zpsa5b79eba.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol111_zps9630842f.png~original","PhotoObject/StickyLove" ) );

        // Block of ol112 to ol121 at indices 110 to 119.
        lst.add( new Photo("/ol112_zpsbbf61f36.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol113_zpsa5396411.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol114_zps99b5c11c.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol115_zps1a1680ad.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol116_zpsd730b109.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol117_zpsc94d7191.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol118_zpsfbfaef07.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol119_zpsfb49ebb0.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol120_zps46dcc7d8.png~original","PhotoObject/StickyLove" ) );
        lst.add( new Photo("/ol121_zpsbb1b6b35.png~original","PhotoObject/StickyLove" ) );

        // A single trailing entry, ol122 at index 120, makes the total 12 blocks of ten plus 1,
        // which is 121.
        lst.add( new Photo("/ol122_zps544b0d8a.png~original","PhotoObject/StickyLove" ) );

        // This is the list that listLoveAll extends. Because each call builds it anew, a direct
        // caller of this method never sees the entries that listLoveAll appends.
        return lst;
    }
    /**
     * Returns 88 entries, oa1 to oa88, in unbroken numeric order with no blank-line blocks. So oaN
     * is at index N-1 and oa88 at 87.
     */
    public static List<Photo> listStickyHalloween(){
        List<Photo> lst = new ArrayList<>();
        // With no block separators, the index rule is the only quick check here: the entry count
        // equals the last number, 88, and oa44 should sit at index 43.
        lst.add( new Photo("/oa1_zps5b690323.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa2_zpsb80ab138.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa3_zps2fd05574.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa4_zps90c99b76.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa5_zpsb1fa32ae.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa6_zps78da7a7c.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa7_zps43958736.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa8_zpsf235322f.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa9_zps7f8f0d52.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa10_zpsa0f84595.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa11_zps394c49a2.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa12_zps2df240fc.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa13_zpsb9d6e7b0.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa14_zps5356d2e3.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa15_zpsc7cc18ac.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa16_zps452de2b1.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa17_zps4e37ca09.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa18_zps8c066dce.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa19_zps558ceb8c.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa20_zpsf99167e5.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa21_zps435d6052.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa22_zps8ee2e44f.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa23_zps5f6a54c5.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa24_zps61d0aac2.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa25_zpsb77fadda.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa26_zps47792ae0.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa27_zpsef697d51.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa28_zpsa46265c6.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa29_zps1bdf9d87.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa30_zps80ad8437.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa31_zpsd543fcf9.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa32_zps821b05ae.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa33_zps30c94da8.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa34_zpsa5ca8321.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa35_zpse6b88cb8.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa36_zps58bed193.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa37_zps3fa2d991.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa38_zpsc640c02c.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa39_zps6f8f0fb1.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa40_zps0c695c48.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa41_zpsbd5f2260.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa42_zps2bc7d8fb.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa43_zpsd6debbea.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa44_zps09cc8c05.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa45_zps8b6e804f.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa46_zps489c4705.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa47_zps46a81430.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa48_zps4fe3bbd1.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa49_zps80a79920.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa50_zps42a9a8ab.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa51_zps06138bd3.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa52_zpsa33f2c1a.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa53_zpsfba21364.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa54_zpsbc784bf0.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa55_zps341662b3.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa56_zps7ef78e11.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa57_zpsd2b4d505.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa58_zps50cd2bce.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa59_zpsbd64e514.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa60_zps0f987ad4.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa61_zpsfeb0ed4b.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa62_zpsa57148c4.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa63_zps875be1c0.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa64_zps84ee3920.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa65_zps0cc07376.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa66_zpsc3cd4204.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa67_zps7a59f541.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa68_zpsec17acae.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa69_zpsdec3a94b.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa70_zps711860ce.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa71_zpsb2df864f.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa72_zpsf1deef30.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa73_zpsee4ab42d.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa74_zpsadeb1365.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa75_zps887eaf0f.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa76_zpsdfe01468.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa77_zpsa021a04d.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa78_zpsab550459.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa79_zpsda3d09a8.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa80_zpse40c6bae.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa81_zps940e7414.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa82_zps45e5d04e.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa83_zps6acff611.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa84_zps8d7f402e.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa85_zps2d8ad979.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa86_zps98788255.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa87_zps2073666d.png~original","PhotoObject/StickyHalloween" ) );
        lst.add( new Photo("/oa88_zps08679295.png~original","PhotoObject/StickyHalloween" ) );
        // The size stays at 88 only while every number from 1 to 88 appears exactly once. Adding
        // or removing a line breaks the index = number - 1 rule from that point on.
        return lst;
    }

    /**
     * Returns 101 entries, of1 to of101, in unbroken numeric order, so ofN is at index N-1. Every
     * entry passes the same group string, so changing it means editing all 101 literals.
     */
    public static List<Photo> listStickyFlower(){
        List<Photo> lst = new ArrayList<>();
        // The first 80 entries form one run without separators. Blank-line blocks start only after
        // of80, at index 79.
        lst.add( new Photo("/of1_zpsf811408d.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of2_zpsd707bd4b.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of3_zps1950923d.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of4_zps4e091785.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of5_zpsfe509f55.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of6_zps339b5707.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of7_zpsb7ea6e7b.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of8_zps9b33e67a.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of9_zpsc3c4b50b.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of10_zps161ee755.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of11_zpscde8c5fd.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of12_zpsc23dbe5a.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of13_zps3b86638d.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of14_zps58ce4fdd.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of15_zpsbe6cdd3d.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of16_zps6bea2cc8.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of17_zpsfacdc92e.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of18_zps3cad8367.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of19_zps8a2ffe77.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of20_zps2e907b16.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of21_zpseea68027.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of22_zps1659cfe5.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of23_zps3b5859fd.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of24_zpse191cda4.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of25_zps3196ef96.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of26_zps2c331b5d.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of27_zpsf0a77e91.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of28_zps56fdc669.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of29_zpsd74d0715.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of30_zps369730ef.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of31_zps9e5b242b.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of32_zps3815f70c.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of33_zps74dd0448.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of34_zps17e87abb.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of35_zpsd6fbe8cc.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of36_zpsb8c319a8.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of37_zps35387235.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of38_zps633ddacb.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of39_zpsfcd2f9fa.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of40_zpsde91c576.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of41_zps93cc8fb7.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of42_zps8b615d5e.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of43_zps9b5901d4.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of44_zps88eebb89.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of45_zps1fe0b522.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of46_zps0e7ab09f.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of47_zpsd58d4a50.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of48_zpsa3815315.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of49_zps0e8b2bfb.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of50_zps64a9d6a9.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of51_zpsfe34c515.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of52_zps55f07679.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of53_zpsff8ea34d.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of54_zpsb79e3101.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of55_zps28f1db01.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of56_zps7e2d3497.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of57_zpsec8489db.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of58_zpse6c218db.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of59_zps298c4550.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of60_zpsc0c66357.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of61_zps9fcf5beb.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of62_zps64133f32.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of63_zps5bb6c959.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of64_zpsd997269b.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of65_zps3f5ce882.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of66_zps046c4bb2.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of67_zps2b89d7a2.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of68_zps5f0d1cc5.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of69_zps351a9678.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of70_zps16d79910.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of71_zpsbf1c37b1.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of72_zps3e0039b3.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of73_zpsd886804b.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of74_zpse188ef3f.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of75_zps693fdbf0.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of76_zpsb2bdc90d.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of77_zpsb32c6798.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of78_zpsb99403d5.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of79_zps7c1ce8f5.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of80_zps12a71aae.png~original","PhotoObject/StickyFllower" ) );

        // of81, at index 80, begins the first ten-entry block. of90 ends it at index 89.
        lst.add( new Photo("/of81_zps9336175f.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of82_zpsde46e0d1.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of83_zpsa22ea5fe.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of84_zpsb607100a.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of85_zps84b7324c.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of86_zpsc6a7522e.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of87_zps67cb2b36.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of88_zpse4cf478f.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of89_zps223e3145.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of90_zpsaf5061a6.png~original","PhotoObject/StickyFllower" ) );

        // Block of of91 to of100 at indices 90 to 99.
        lst.add( new Photo("/of91_zps5f75f84d.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of92_zpsfac52381.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of93_zps500fceb5.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of94_zpscdd3b370.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of95_zps0cec0671.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of96_zps55b8e70e.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of97_zps55609d70.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of98_zps2209b3e4.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of99_zps5381a6c6.png~original","PhotoObject/StickyFllower" ) );
        lst.add( new Photo("/of100_zps5d509d8f.png~original","PhotoObject/StickyFllower" ) );

        // of101 alone ends the list at index 100, so the size is 80 + 10 + 10 + 1 = 101.
        lst.add( new Photo("/of101_zps5dc59acb.png~original","PhotoObject/StickyFllower" ) );
        return lst;
    }

    /**
     * Returns 34 entries with gapped ob-numbers from ob1 to ob53, all with the group string
     * "PhotoObject/StickyBallNoen". An entry's position cannot be worked out from its number; ob53
     * is last, at index 33.
     */
    public static List<Photo> listStickyBall(){
        List<Photo> lst = new ArrayList<>();
        // ob1 to ob6 are consecutive at indices 0 to 5. After that the numbers jump to 10, 13, 16
        // and 17, so ob10 is at index 6 and ob17 at 9.
        lst.add(new Photo("/ob1_zps48f42b16.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob2_zps3ad021f6.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob3_zpsbcb1307d.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob4_zps36b92428.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob5_zpsb5fb0414.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob6_zpsff132319.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob10_zps38088a1f.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob13_zpsfd88e410.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob16_zps55996690.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob17_zps7261e474.png~original", "PhotoObject/StickyBallNoen"));

        // The second block starts at ob21, index 10. Its numbers are 21, 22, 23, 26, 29, 31, 32,
        // 34, 35 and 36.
        lst.add(new Photo("/ob21_zps80197da4.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob22_zps9ca36d7a.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob23_zpsde90c05b.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob26_zpsb87211c3.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob29_zps8a2ca58a.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob31_zps66dfc350.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob32_zps22ca5138.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob34_zpscdc3deb4.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob35_zps4b07eaaa.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob36_zpsc511b150.png~original", "PhotoObject/StickyBallNoen"));

        // Third block, indices 20 to 29: ob37, ob38, ob41, then ob43 to ob49 in a row.
        lst.add(new Photo("/ob37_zps0949f46c.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob38_zps9d8c1613.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob41_zps70679a6c.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob43_zps9d181305.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob44_zpscaabc621.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob45_zps3341c9ad.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob46_zpsc52dc43d.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob47_zps3eb720cd.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob48_zpsf981a00c.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob49_zpsa5d81990.png~original", "PhotoObject/StickyBallNoen"));

        // The last four, ob50 to ob53, sit at indices 30 to 33, for 3 × 10 + 4 = 34 entries.
        lst.add(new Photo("/ob50_zpsd015c514.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob51_zps621c6f6f.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob52_zps585efe92.png~original", "PhotoObject/StickyBallNoen"));
        lst.add(new Photo("/ob53_zpse9b8fee9.png~original", "PhotoObject/StickyBallNoen"));
        return lst;
    }

    /**
     * Returns 68 entries numbered e1 to e68, but not in numeric order. e67 and e68 come first, e66
     * sits between e11 and e12, and the rest run upward. Positions must be read from the order
     * below, not from the number.
     */
    public static List<Photo> listStickyFunny(){
        List<Photo> lst = new ArrayList<>();
        // e67 at index 0 and e68 at index 1 push the run e1 to e11 to indices 2 to 12, so there eN
        // sits at index N+1.
        lst.add(new Photo("/e67_zpsd735201c.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e68_zpsb168ee2f.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e1_zps0b4f603c.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e2_zps8e4532cd.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e3_zps39ad747c.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e4_zps391dc82d.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e5_zps7be1a362.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e6_zps6a77378a.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e7_zps1bf00b3b.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e8_zps3a4253b7.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e9_zps83cf7b55.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e10_zps8fab36fb.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e11_zps8b7d519e.png~original", "PhotoObject/StickyFunny"));
        // e66 at index 13 adds one more shift: from e12, at index 14, to e65, at index 67, the
        // index is N+2.
        lst.add(new Photo("/e66_zpsd9c5775d.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e12_zps7d856325.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e13_zpsb3cc4fbd.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e14_zpsd4330132.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e15_zps8e281783.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e16_zps5972cfb9.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e17_zps75373303.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e18_zps075c1088.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e19_zps3f53bb26.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e20_zpsfb7db4d1.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e21_zps81977ee1.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e22_zpsaea74071.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e23_zpsf83d18b6.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e24_zps77a2ab7e.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e25_zpsbed25352.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e26_zps13fd9ef5.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e27_zps1144ffe8.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e28_zpsed6400ad.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e29_zps2796ae53.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e30_zpsc2edde75.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e31_zps4165aee9.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e32_zps3757690f.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e33_zps44c5c97c.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e34_zpscb1a5e5d.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e35_zps6b140bbc.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e36_zps473371f0.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e37_zpsdb9f556c.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e38_zps43827a8b.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e39_zps3e5d996d.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e40_zps208eb186.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e41_zpsb301d7d2.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e42_zpsd279ee4c.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e43_zps12325eb5.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e44_zpsf1c8d14d.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e45_zpscfa62226.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e46_zps44ce122b.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e47_zps55d26850.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e48_zps69e31fe8.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e49_zps718eec7c.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e50_zps3033c2e3.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e51_zps256fd0e1.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e52_zps0058c48f.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e53_zps67dfc754.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e54_zps75ac4fa8.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e55_zpsf5d4abef.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e56_zpscbf9ad5d.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e57_zps8e0f18cc.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e58_zps1d04d159.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e59_zps82bf515a.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e60_zps67aba0d5.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e61_zps8b5fd28f.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e62_zpse696db43.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e63_zps12f9b164.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e64_zps251edf0d.png~original", "PhotoObject/StickyFunny"));
        lst.add(new Photo("/e65_zps1a96913a.png~original", "PhotoObject/StickyFunny"));
        // The size is 2 + 11 + 1 + 54 = 68, and the list is returned in the written order, not
        // sorted.
        return lst;
    }

    /**
     * Returns 60 entries with the group string "PhotoObject/SickyValentine". The leading b-number
     * does not identify an entry: the first nine reuse b1, b2, b3 and b4, with b1 and b2 appearing
     * three times each and b3 twice. Those entries differ only in the underscore segment.
     */
    public static List<Photo> listStickyValentine(){
        List<Photo> lst = new ArrayList<>();
        // The first nine come in the order b1, b2, b3, b4, b3, b1, b2, b1, b2. A lookup keyed on
        // the number before the underscore would map three of these paths to b1; only the full
        // path tells them apart.
        lst.add(new Photo("/b1_zps95b54685.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b2_zps8492eb79.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b3_zps1df382f7.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b4_zps54562a64.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b3_zpsb050a929.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b1_zps724a45b2.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b2_zps57ddbebe.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b1_zps1b0f3699.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b2_zps7cfb9e5e.png~original", "PhotoObject/SickyValentine"));
        // From b5 at index 9, the numbering runs without repeats to b55 at index 59, so here bN
        // sits at index N+4. That gives 9 + 51 = 60 entries.
        lst.add(new Photo("/b5_zps7410b951.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b6_zpsc45b0b4e.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b7_zps00bdb3a1.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b8_zps61cce85e.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b9_zps525261b9.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b10_zpsb331b43c.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b11_zpsf5255393.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b12_zpsac7b2783.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b13_zps5295fc6a.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b14_zps806bc2db.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b15_zpsf800592b.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b16_zpsf02c88e3.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b17_zps4ee6b21d.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b18_zps5cd9336b.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b19_zps3a4eaba3.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b20_zps21261c0f.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b21_zps853b497e.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b22_zps063f34b4.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b23_zpsb58de23e.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b24_zps20359481.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b25_zpsa9e30ecc.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b26_zps8a7b5c79.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b27_zps826952e7.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b28_zps9e30befe.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b29_zps1f3ed268.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b30_zps20e33bb8.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b31_zpsf471251d.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b32_zpsdae14009.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b33_zps2dc35732.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b34_zps3452947a.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b35_zps8f2bc041.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b36_zpsf159f5d5.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b37_zpsc08ce6b4.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b38_zpsc181f012.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b39_zps7a03160f.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b40_zpse55542db.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b41_zps95895041.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b42_zpsc85a573d.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b43_zpsf0f5f8a5.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b44_zps6ab62de5.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b45_zps875ab9c4.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b46_zps95323eb3.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b47_zps2adc850a.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b48_zps75620e87.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b49_zps51afe5ce.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b50_zps56cef33c.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b51_zpsf7720951.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b52_zpsb04ed49a.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b53_zpsf28cccc3.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b54_zps16df6440.png~original", "PhotoObject/SickyValentine"));
        lst.add(new Photo("/b55_zpseaf56ee4.png~original", "PhotoObject/SickyValentine"));
        // As in every method of this class, the list is new on each call and keeps the source
        // order, repeated b-numbers included.
        return lst;
    }
}
