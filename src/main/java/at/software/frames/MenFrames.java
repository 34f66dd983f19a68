/*
 * Builds a fixed, ordered catalogue of 104 Photo entries for the men folder. Each entry pairs a
 * path starting with "/Thumb2/" and ending in ".jpg~original" with a path ending in
 * ".png~original", and both are tagged with one shared folder constant. The static init method
 * creates and fills a new ArrayList on every call, adding entries in source order, so every call
 * yields the same sequence. Nothing is stored between calls, so init can be called any number of
 * times, in any order relative to other code.
 */
package at.software.frames;

import at.software.items.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; everything is reached through the static init method, and being final
 * it cannot be subclassed to alter the list.
 */
public final class MenFrames {

  /**
   * Passed as the third argument to every Photo built in init, so changing it moves all 104
   * entries at once, while the per-entry paths stay relative and each starts with "/".
   */
  private static final String FOLDER_MEN = "FrameFaceChange/men";

  /**
   * Returns entries in exactly the order they are added below; any caller picking by position
   * depends on that order, so inserting a line in the middle shifts every later index by one.
   * Example: adding an entry just before the a10 line moves a10 from index 10 to index 11.
   */
  public static List<Photo> init() {
    // A fresh list on each call, never kept in a field, so one caller clearing, sorting or adding
    // to its copy has no effect on the list another call returns.
    List<Photo> list = new ArrayList<>();
    // The first argument is the "/Thumb2/" JPEG path and the second the PNG path; both share the
    // stem before "_zps" ("a0" here), but the characters after "_zps" differ between the two, so
    // neither path can be derived from the other. The second path is two constant literals joined
    // with +, giving the same string as a single literal.
    list.add(new Photo("/Thumb2/a0_zps10a27220.jpg~original", "/a0_zpsc9b741db" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a1_zpsaa66ea52.jpg~original", "/a1_zps52b9c4eb" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a2_zpsda4d1968.jpg~original", "/a2_zps6b5c3579" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a3_zps4b7c19ca.jpg~original", "/a3_zps46a5621d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a4_zps12aa5913.jpg~original", "/a4_zps36c4a8d7" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a5_zpsfe1a5de1.jpg~original", "/a5_zps7cb758aa" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a6_zps63125a97.jpg~original", "/a6_zps443eac7c" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a7_zps546b3d28.jpg~original", "/a7_zps8c75a977" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a8_zpsd5972ab2.jpg~original", "/a8_zpsd6454a42" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a9_zpse7d4aa48.jpg~original", "/a9_zps26788c82" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a10_zps819bfda7.jpg~original", "/a10_zpsaf5e1a13" + ".png~original", FOLDER_MEN));
    // Stem numbers skip values (there is no a11 or a14), so the number in a stem is not its list
    // index: a10 sits at index 10, but a12 is at index 11 and a13 at index 12.
    list.add(new Photo("/Thumb2/a12_zpsa24bdc5f.jpg~original", "/a12_zps1653d0cd" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a13_zpsb7ff9a5f.jpg~original", "/a13_zpsd1f5fa68" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a15_zps3553963a.jpg~original", "/a15_zpsc2e1f2e4" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a16_zpsad2e1de5.jpg~original", "/a16_zpsff847672" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a17_zps83138a32.jpg~original", "/a17_zps43c001d3" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a18_zps3d37d6bb.jpg~original", "/a18_zps13985c5e" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a19_zps84186b1f.jpg~original", "/a19_zps29f55be3" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a20_zps28dcfdcd.jpg~original", "/a20_zpsa5f0e27d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a21_zps98ccfef8.jpg~original", "/a21_zps86b9747a" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a22_zpsf79f9920.jpg~original", "/a22_zpsc81cd379" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a24_zpsb6e6fcdf.jpg~original", "/a24_zps1f32c730" + ".png~original", FOLDER_MEN));
    // Entries are grouped by the stem's leading letters; the a-group continues here with "as1" at
    // index 22 and the bare "a" stem at index 23, before the b-group starts with b1 at index 24.
    list.add(new Photo("/Thumb2/as1_zps72e98bf7.jpg~original", "/as1_zps31498ad5" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/a_zps501f1998.jpg~original", "/a_zps7fce1a3d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/b1_zps7078274d.jpg~original", "/b1_zps7f261829" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/b34_zpsfad4ac33.jpg~original", "/b34_zps08fabed7" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/b47_zps973e348f.jpg~original", "/b47_zps01c727c8" + ".png~original", FOLDER_MEN));
    // e4 at index 27 is the only stem starting with e; the numbered f-group then runs from f1 at
    // index 28 through f71 at index 86.
    list.add(new Photo("/Thumb2/e4_zpsce6d3b08.jpg~original", "/e4_zps3242a49c" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f1_zpsb1c15edb.jpg~original", "/f1_zpscebc9a21" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f2_zps09775de7.jpg~original", "/f2_zpsdd15ff94" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f4_zps30448f4e.jpg~original", "/f4_zps2b4755a0" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f5_zpsb6d03043.jpg~original", "/f5_zpsdebc89e8" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f6_zps3e68c936.jpg~original", "/f6_zps605ca602" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f7_zpsa5fa0180.jpg~original", "/f7_zps6b9f61fa" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f8_zps89124a40.jpg~original", "/f8_zps1e37240b" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f9_zpsb157601a.jpg~original", "/f9_zps265c3a76" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f10_zpsc43b682d.jpg~original", "/f10_zps50ceb6bc" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f11_zps5b887778.jpg~original", "/f11_zpsd5f2f8e4" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f12_zpse0f4de12.jpg~original", "/f12_zps57de0e66" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f14_zpsa9854948.jpg~original", "/f14_zps2d449282" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f15_zps61254e78.jpg~original", "/f15_zps4c6e8ffa" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f16_zps3bd6b3ae.jpg~original", "/f16_zps4def5cda" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f17_zpse265d980.jpg~original", "/f17_zps15b2c105" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f18_zpsc2e20b18.jpg~original", "/f18_zpsce153f0d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f19_zps6e47fcbf.jpg~original", "/f19_zps5da8075e" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f21_zpsef262ffe.jpg~original", "/f21_zps3925813d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f22_zps80b01f78.jpg~original", "/f22_zps0944fb64" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f23_zps48c37444.jpg~original", "/f23_zps3532406e" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f24_zpsb02a2993.jpg~original", "/f24_zps897601ee" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f25_zps8bc36111.jpg~original", "/f25_zps818127e6" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f26_zpsc26264a3.jpg~original", "/f26_zpsadebfa8e" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f27_zps0d856ddf.jpg~original", "/f27_zps8651eef8" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f28_zpsc9eb0087.jpg~original", "/f28_zpsc6546799" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f29_zpsb26cf857.jpg~original", "/f29_zps33012502" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f30_zpse1baf5cc.jpg~original", "/f30_zpsd632857d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f31_zpsd1ec1f66.jpg~original", "/f31_zps28e4b2c6" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f32_zps97426392.jpg~original", "/f32_zpse7c6d5e7" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f34_zpsd1df0081.jpg~original", "/f34_zps09c16a05" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f35_zpsd3b228c2.jpg~original", "/f35_zps42696083" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f36_zps4f11d520.jpg~original", "/f36_zps989e44fb" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f37_zps87969125.jpg~original", "/f37_zps70af965d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f39_zps0199277b.jpg~original", "/f39_zps874ddb7b" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f40_zpsa7faefac.jpg~original", "/f40_zps091cb33a" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f41_zps9982c71f.jpg~original", "/f41_zpsc875298b" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f43_zpsf580fac5.jpg~original", "/f43_zps78fca101" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f45_zps3ec4d22c.jpg~original", "/f45_zpsb2b49169" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f46_zpsc0889608.jpg~original", "/f46_zpsfdf55eb4" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f47_zps8b6a88c0.jpg~original", "/f47_zpsdd140c3b" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f48_zps367910c1.jpg~original", "/f48_zpsdccdd593" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f49_zps273962e0.jpg~original", "/f49_zpsd9e3e38e" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f50_zpsa8f4133c.jpg~original", "/f50_zpse9169a86" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f51_zps6585fdcb.jpg~original", "/f51_zps8e3941cc" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f52_zpsff87204b.jpg~original", "/f52_zps5cbde8a7" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f55_zps93e5b620.jpg~original", "/f55_zpsb4d81dc8" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f57_zpsc42d69d5.jpg~original", "/f57_zpsb804b85d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f58_zps0aec6d19.jpg~original", "/f58_zpsb89c8381" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f59_zps6d1d101f.jpg~original", "/f59_zps55a984aa" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f60_zps69c2c313.jpg~original", "/f60_zpsb6de26b6" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f61_zps37b1b7dc.jpg~original", "/f61_zps328ebb02" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f63_zpsf12549f4.jpg~original", "/f63_zps651a0cf4" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f64_zps70d51961.jpg~original", "/f64_zpsdba8d2c5" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f65_zps450162a5.jpg~original", "/f65_zpsb57e3ef3" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f66_zps5dc3e1fb.jpg~original", "/f66_zpse2a954b2" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f68_zps3be3b9e0.jpg~original", "/f68_zps92d75417" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f69_zpsc54f5a7c.jpg~original", "/f69_zps6650491d" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f70_zps1e3232e9.jpg~original", "/f70_zps86201cfa" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/f71_zpsce8e248e.jpg~original", "/f71_zps6bc5435a" + ".png~original", FOLDER_MEN));
    // fdgd at index 87 follows the numbered f-stems; stems without a number sit wherever the
    // adding order puts them, not in any numeric sequence.
    list.add(new Photo("/Thumb2/fdgd_zps7f110e84.jpg~original", "/fdgd_zps1985928d" + ".png~original", FOLDER_MEN));
    // Stems g1 to g8 also appear in OtherFrames, but there they carry a different folder and
    // different characters after "_zps", so an entry is identified by both paths plus its folder,
    // not by stem alone.
    list.add(new Photo("/Thumb2/g1_zpsbda48ee3.jpg~original", "/g1_zpse828acea" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g2_zps99b00723.jpg~original", "/g2_zpsb5991564" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g3_zps90ace91b.jpg~original", "/g3_zps6d2ea743" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g4_zpsf64b74d2.jpg~original", "/g4_zpsd5163df3" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g7_zps46bef33f.jpg~original", "/g7_zps5954e574" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g8_zps55a31a50.jpg~original", "/g8_zpsb259d092" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g9_zpsbb2ed1ff.jpg~original", "/g9_zps11bd4d02" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g10_zps26b18edc.jpg~original", "/g10_zps5834dacd" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g13_zpsa8ee5f79.jpg~original", "/g13_zpsb75c6c4c" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g14_zpsfe0ac2d3.jpg~original", "/g14_zps5592d8da" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g15_zpsb360e873.jpg~original", "/g15_zps0903ffce" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g16_zps5602a1c3.jpg~original", "/g16_zpsdb9a90a0" + ".png~original", FOLDER_MEN));
    list.add(new Photo("/Thumb2/g17_zps47cb3348.jpg~original", "/g17_zps002c6aaf" + ".png~original", FOLDER_MEN));
    // The bare "g" stem at index 101 closes the g-group.
    list.add(new Photo("/Thumb2/g_zps25ee4145.jpg~original", "/g_zps44c04580" + ".png~original", FOLDER_MEN));
    // The last two entries, at indexes 102 and 103, have longer stems and are wrapped over three
    // lines, but they take the same three arguments in the same order as every other entry.
    list.add(new Photo("/Thumb2/podognennimdogdem_zps6cbf73e4.jpg~original",
                       "/podognennimdogdem_zpsb56eb84a" + ".png~original",
                       FOLDER_MEN));
    list.add(new Photo("/Thumb2/specotryad_zps1e965232.jpg~original",
                       "/specotryad_zps63e4bae5" + ".png~original",
                       FOLDER_MEN));
    // The returned list always holds 104 entries, so valid indexes run from 0 to 103; anything
    // outside that range fails on get.
    return list;
  }

}
