/*
 * Builds in-memory lists of Photo entries, each made from a path string and a "PhotoObject/..."
 * label that names the entry's group. Each single-group method allocates a fresh ArrayList and
 * fills it with add calls in a fixed order, so an element's index comes only from where its add
 * call sits. The combining methods take one group's list as the base and append further groups
 * with addAll, so a position in a combined list is an offset into that concatenation.
 * listHalloFull and listNoenFull also pull blocks from PhotoLists, whose sizes are not fixed in
 * this class. The class keeps no fields, so calls need no particular order.
 */
package at.software.catalog;

import at.software.items.Photo;
import taurus.appcenter.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared final and holding only static methods with no fields, so there is nothing to initialise
 * and no call order to respect. Each single-group method creates new Photo objects and a new
 * ArrayList every time it runs, so a caller may sort, trim or append to a returned list without
 * affecting what any later call returns.
 */
public final class PhotoCatalog {
    /**
     * Returns the 20 Enimo2 entries followed by the 14 Enimo4 entries, 34 in all. Enimo2 fills
     * indices 0 to 19 and Enimo4 begins at index 20 with /chat-013, ending with /chat-001 at index
     * 33.
     */
    public static List<Photo> listMessFull() {
        List<Photo> list = new ArrayList<>();
        // The list built by listEnimo2 becomes the result itself; because listEnimo2 allocates a
        // new ArrayList on each call, appending to it here touches nothing another caller holds.
        list = listEnimo2();
        // addAll copies the Enimo4 elements onto the end in their own order, so changing the
        // Enimo4 list moves only indices 20 onward, while adding or removing an Enimo2 entry
        // shifts every Enimo4 index by the same amount.
        list.addAll(listEnimo4());
        return list;
    }

    /**
     * Concatenates the 50 EnimoVang entries and the 30 EnimoDen entries into a list of 80. A path
     * /aN lands at index N-1 and /bNN at index NN+49, so /b01 is at 50 and /b30 closes the list at
     * 79.
     */
    public static List<Photo> listVangDen() {
        List<Photo> list = new ArrayList<>();
        // As in listMessFull, the fresh list from listEnimoVang is the base, so the Vang block
        // always leads and its size decides where the Den block starts.
        list = listEnimoVang();
        // Den entries follow in /b01 to /b30 order; the Den offset stays 50 only while
        // listEnimoVang keeps exactly 50 add calls.
        list.addAll(listEnimoDen());
        return list;
    }

    /**
     * The 20 EnimoHalloween entries come first, followed by whatever
     * PhotoLists.listStickyHalloween returns. The Sticky items therefore always start at index
     * 20 while the Halloween group keeps its size.
     */
    public static List<Photo> listHalloFull() {
        List<Photo> list = new ArrayList<>();
        // listEnimoHalloween returns a new ArrayList on each call, so the Sticky items appended
        // next go into a list that no other caller holds.
        list = listEnimoHalloween();
        // Only the target list grows; addAll reads the list returned by PhotoLists and leaves it
        // unchanged, so the Sticky block keeps the order PhotoLists gives it.
        list.addAll(PhotoLists.listStickyHalloween());
        return list;
    }

    /**
     * Concatenation order is Noen stickies, snowman stickies, the 42 EnimoChibiNoen entries, ball
     * stickies, then tree stickies. Only the chibi block has a size fixed in this class, so the
     * positions of the later blocks depend on PhotoLists.
     */
    public static List<Photo> listNoenFull() {
        List<Photo> list = new ArrayList<>();
        // The first block comes from PhotoLists, and the following addAll calls append to that
        // returned list. This requires listStickyNoen to return a list that accepts additions. An
        // unmodifiable list would make the first addAll throw UnsupportedOperationException.
        list = PhotoLists.listStickyNoen();
        // Snowman stickies follow directly after however many Noen stickies PhotoLists returned,
        // so their first index equals the size of that list.
        list.addAll(PhotoLists.listStickySnownman());
        // The 42 chibi entries start at the combined size of the two sticky blocks before them; if
        // those held 10 and 8 items, /cb49 would sit at index 18 and /cb6 at 59.
        list.addAll(listEnimoCBNoen());
        // Ball stickies begin exactly 42 positions after the chibi block starts, because
        // listEnimoCBNoen always adds 42 entries.
        list.addAll(PhotoLists.listStickyBall());
        // Tree stickies come last, so their offset is the sum of all four earlier blocks, three of
        // which are sized by PhotoLists.
        list.addAll(PhotoLists.listStickyTree());

        // Whether a second call starts from a list that already holds these appended blocks
        // depends on whether listStickyNoen builds a new list each time, since the base object
        // here is the one it returned.
        return list;
    }


    /**
     * Builds 20 entries labelled PhotoObject/Enimo2 in the order written, /vomit at index 0 to
     * /burn at 19; listMessFull uses this list as the base that fills its indices 0 to 19.
     */
    public static List<Photo> listEnimo2() {
        List<Photo> photoList = new ArrayList<>();
        photoList.add(new Photo("/vomit_zpsac765266.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/shout_zpse62bdbce.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/sweat_zps36ad6d70.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/thirst_zpsa4245622.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/surprise_zpsa2ba78a1.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/startle_zpsb3132732.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/spook_zps946d4cec.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/slobber_zps7c5f9441.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/smile_zps48256abc.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/question_zpsecb32511.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/prettiness_zps9d634851.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/miao_zps0f8a4f6f.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/grimace_zps05c67973.png~original", "PhotoObject/Enimo2"));
        // An entry with the /cry_ prefix also exists in listEnimo3; the suffix and the label
        // differ, so the two Photo objects carry different strings and a lookup by prefix alone
        // would match both.
        photoList.add(new Photo("/cry_zpse815ff2b.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/anger_zpse05ff29c.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/love_zpsf16a033c.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/cool_zpsaf62786a.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/fire_zpsdd6eee79.png~original", "PhotoObject/Enimo2"));
        photoList.add(new Photo("/confused_zpsee9915f4.png~original", "PhotoObject/Enimo2"));
        // /burn at index 19 is the last Enimo2 entry; in listMessFull the element right after it,
        // at index 20, is the first Enimo4 entry.
        photoList.add(new Photo("/burn_zpsf34107c9.png~original", "PhotoObject/Enimo2"));
        return photoList;
    }

    /**
     * Builds 20 entries labelled PhotoObject/Enimo3, indexed by insertion order from /sorry at 0
     * to /asleep at 19.
     */
    public static List<Photo> listEnimo3() {
        List<Photo> photoList = new ArrayList<>();
        photoList.add(new Photo("/sorry_zpsc0dcc9fb.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/shy_zpsbc4d62ab.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/scared_zps1f69dd00.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/strive_zps280749d5.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/sad_zpsc6a8e72f.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/pleasantsuprise_zps741b0b05.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/rage_zps53594aa9.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/laugh_zpsb03e5bd9.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/puzzled_zpsdca4c4ff.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/grin_zps34928c5a.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/happy_zps690be1ef.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/painful_zps842a0c2f.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/impatient_zps12ce7d0d.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/faint_zpsdc673949.png~original", "PhotoObject/Enimo3"));
        // This /cry_ entry differs from the one in listEnimo2 in both suffix and label, so the two
        // are separate items even though they share the prefix.
        photoList.add(new Photo("/cry_zps01880cac.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/bother_zps631d64a9.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/amative_zps947c46c3.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/angry_zps8f745233.png~original", "PhotoObject/Enimo3"));
        photoList.add(new Photo("/despise_zpsbad50df4.png~original", "PhotoObject/Enimo3"));
        // /asleep at index 19 closes the list, giving a size of 20.
        photoList.add(new Photo("/asleep_zpsd1a49774.png~original", "PhotoObject/Enimo3"));
        return photoList;
    }

    /**
     * Builds 14 entries labelled PhotoObject/Enimo4 whose order does not follow the chat-NNN
     * numbers: /chat-013 is at index 0, /chat-014 at 2 and /chat-001 at 13, so a name's number
     * cannot be turned into its index.
     */
    public static List<Photo> listEnimo4() {
        List<Photo> photoList = new ArrayList<>();
        photoList.add(new Photo("/chat-013_zps56e58e52.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-012_zpsf1b7f7e6.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-014_zpsa473d8c1.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-011_zpsbdfdea49.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-010_zpsbd119c8e.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-009_zps51969cc2.png~original", "PhotoObject/Enimo4"));
        // After /chat-009 the list jumps to /chat-007, /chat-004 and /chat-008, so the departure
        // from numeric order continues through the middle of the list too.
        photoList.add(new Photo("/chat-007_zpse8bfc2fa.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-004_zpsb2b21b83.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-008_zps358a8e9c.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-006_zpsd98c62ad.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-003_zpsa0fef477.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-002_zpsc245009a.png~original", "PhotoObject/Enimo4"));
        photoList.add(new Photo("/chat-005_zpsfb0c592a.png~original", "PhotoObject/Enimo4"));
        // /chat-001 at index 13 here becomes index 33 in listMessFull, the last element of that
        // combined list.
        photoList.add(new Photo("/chat-001_zps56b39940.png~original", "PhotoObject/Enimo4"));
        return photoList;
    }

    /**
     * Builds 57 entries labelled PhotoObject/EnimoAnimal: one entry for each number /oa1 through
     * /oa52 plus a second entry for each of /oa2 to /oa6, each pair differing only in the suffix
     * after the number. Both entries of a pair are kept, which is why the size is 57 rather than
     * 52.
     */
    public static List<Photo> listEnimoAnimal() {
        List<Photo> photoList = new ArrayList<>();
        photoList.add(new Photo("/oa1_zpsdc095646.png~original", "PhotoObject/EnimoAnimal"));
        // The two /oa2 entries sit at indices 1 and 2; the pairs continue in the same way up to
        // /oa6 at indices 9 and 10.
        photoList.add(new Photo("/oa2_zps841c6d36.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa2_zps893b7291.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa3_zpsa5f828b6.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa3_zpsa3715707.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa4_zps669da302.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa4_zps2783882c.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa5_zps9ef39335.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa5_zps199b04de.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa6_zps74236c81.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa6_zpsed4cf4e7.png~original", "PhotoObject/EnimoAnimal"));
        // From /oa7 on there is one entry per number, so /oaN is at index N+4: /oa7 at 11, /oa20
        // at 24.
        photoList.add(new Photo("/oa7_zps77800c78.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa8_zps7f57b189.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa9_zps5b06b559.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa10_zps4bbab1eb.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa11_zps15bf918e.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa12_zps691acff8.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa13_zpsd40e0865.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa14_zps61565a7e.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa15_zps999bbb53.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa16_zps563c8d4c.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa17_zpsae4eb697.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa18_zpsa66340e7.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa19_zpsc7070f0e.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa20_zpsa083b8db.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa21_zps7644926f.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa22_zps2655f9e8.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa23_zps27a429b6.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa24_zps9ec0f907.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa25_zps67386c57.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa26_zps592c34f7.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa27_zpsc1d22af6.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa28_zps6d08d9b2.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa29_zpsf5dcf021.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa30_zpsb9564a44.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa31_zps1fd76fac.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa32_zps56508a72.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa33_zps4180dead.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa34_zpseee3a4d6.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa35_zps934e46fd.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa36_zps5e3bf474.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa37_zpsaebeffdc.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa38_zpsb7bf0819.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa39_zps06d90b41.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa40_zps9b30e044.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa41_zps304c7a97.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa42_zps3b758afb.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa43_zpsb1b15e3e.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa44_zps3541257e.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa45_zps5c2f10bf.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa46_zps7692f2b4.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa47_zps142b273b.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa48_zps267f814c.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa49_zpse9d25995.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa50_zps293d9fb2.png~original", "PhotoObject/EnimoAnimal"));
        photoList.add(new Photo("/oa51_zps670b1e63.png~original", "PhotoObject/EnimoAnimal"));
        // /oa52 at index 56 is the final entry; adding one more pair earlier in the list would
        // shift it to 57.
        photoList.add(new Photo("/oa52_zps2d42ad33.png~original", "PhotoObject/EnimoAnimal"));
        return photoList;
    }


    /**
     * Builds the 42 entries labelled PhotoObject/EnimoChibiNoen that listNoenFull places between
     * its snowman and ball stickies. The order is neither ascending nor descending, /cb49 at index
     * 0, /cb35 at 1 and /cb6 at 41, so an entry's index cannot be computed from its cb number.
     */
    public static List<Photo> listEnimoCBNoen() {
        List<Photo> photoList = new ArrayList<>();
        // The cbN prefixes here also occur in listEnimoChibi, but with different suffixes and a
        // different label, so matching on /cb49_ alone would not tell the two groups apart.
        photoList.add(new Photo("/cb49_zps290dc662.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb35_zps47ebd430.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb43_zps745f3304.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb44_zps3a374940.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb45_zpsec04c3df.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb42_zps16e6cc7b.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb39_zps475fae7e.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb41_zps4ffc75bf.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb37_zpsc8c988e5.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb36_zps629b82ac.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb34_zpsc32b2fae.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb31_zps52c83fca.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb33_zps36aa00c5.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb28_zps0ae5e757.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb32_zpsbb661de1.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb22_zps587a456c.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb29_zps4c3bfbc2.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb30_zpsdc6da7fa.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb27_zps831b873c.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb26_zps2d80791b.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb25_zpsc2fe4f97.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb23_zps03c59907.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb17_zpsfea26f49.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb21_zps7b5b571d.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb19_zps0fee7a4b.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb18_zps267543bd.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb20_zps3eb7785d.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb14_zps1380a459.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb16_zps08202c53.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb15_zpsb112ccaf.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb11_zpsb70e6783.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb10_zpsbe787eb9.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb12_zpsc0c3c4e7.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb9_zps608c8f5c.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb7_zps8c1b6e2c.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb4_zps9203b06e.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb8_zpsfe098ec3.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb1_zps22f4ab36.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb5_zps3d30d3d9.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb3_zps1f84cab9.png~original", "PhotoObject/EnimoChibiNoen"));
        photoList.add(new Photo("/cb2_zps63036ee9.png~original", "PhotoObject/EnimoChibiNoen"));
        // /cb6 at index 41 is the last chibi entry, so in listNoenFull the first ball sticky comes
        // immediately after it.
        photoList.add(new Photo("/cb6_zps8f2c5ffd.png~original", "PhotoObject/EnimoChibiNoen"));
        return photoList;
    }


    /**
     * Builds 73 entries labelled PhotoObject/EnimoMeme: /c1 to /c72 in numeric order, with /cN at
     * index N-1, followed by one entry built with a different constructor.
     */
    public static List<Photo> listEnimoMeme() {
        List<Photo> photoList = new ArrayList<>();
        photoList.add(new Photo("/c1_zps1c96dc60.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c2_zpsd687da4c.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c3_zps3d9ca187.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c4_zps4dfc065a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c5_zpsa7327834.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c6_zps2650681c.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c7_zpsc497b8cf.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c8_zps0fed76a5.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c9_zpse17b8207.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c10_zps065c7350.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c11_zps9c8c9cb5.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c12_zpscee2418c.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c13_zps70a54fbf.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c14_zpsecfa0b82.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c15_zps78b03476.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c16_zps1c43f21a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c17_zpsdbd82368.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c18_zps60a4bb83.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c19_zpsd9c0cb7a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c20_zpsa335721c.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c21_zpsab6b2a7a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c22_zps8da9b3e0.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c23_zpsb3bc8c85.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c24_zps39d25793.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c25_zps4bb8021a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c26_zps2e247885.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c27_zps881502bb.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c28_zpsd1e381c4.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c29_zpsd69ddd42.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c30_zpsa7689770.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c31_zps42d8503c.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c32_zps8167822e.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c33_zpsc7d2e227.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c34_zps9c40bf8c.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c35_zps8486b3e9.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c36_zps0a4829be.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c37_zpsc25ecc1a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c38_zpsc282e12a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c39_zps2f42ba67.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c40_zps377543bd.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c41_zpsa6a5c476.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c42_zps1ab79095.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c43_zps6d31f3ef.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c44_zpsb100504a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c45_zps5e91b79f.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c46_zps026caf16.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c47_zpsde4e6206.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c48_zpse6ddac7f.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c49_zpsbad67307.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c50_zpse636d6d1.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c51_zps96b0cb01.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c52_zpsf900ef71.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c53_zpsc14f1443.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c54_zpsbe36732f.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c55_zps6817ce8d.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c56_zpsc622d61c.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c57_zpsd2d58cbb.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c58_zpsb52ea8f9.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c59_zps5699a65d.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c60_zps705f16af.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c61_zps97dde8b4.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c62_zps5a73c51a.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c63_zpsca66afcd.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c64_zps0ac9ffed.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c65_zps8b413fe7.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c66_zps8c1e3fcc.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c67_zps961b1064.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c68_zps090129f8.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c69_zps8fa3e410.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c70_zpsd6607768.png~original", "PhotoObject/EnimoMeme"));
        photoList.add(new Photo("/c71_zps1dd3349a.png~original", "PhotoObject/EnimoMeme"));
        // /c72 at index 71 is the last of the numbered entries.
        photoList.add(new Photo("/c72_zpsc6167a19.png~original", "PhotoObject/EnimoMeme"));
        // The only entry in this class created with the three-argument Photo constructor, passing
        // AppConstants.memePackage between the path and the label. It is appended last, at index
        // 72, so every /cN entry keeps its N-1 position whether or not this entry is present.
        photoList.add(new Photo("/iconext2_zpscwgxev1v.png~original", AppConstants.memePackage, "PhotoObject/EnimoMeme"));
        return photoList;
    }


    /**
     * Builds the 20 PhotoObject/EnimoHalloween entries that listHalloFull puts first, with /on1 to
     * /on7 filling indices 0 to 6.
     */
    public static List<Photo> listEnimoHalloween() {
        List<Photo> photoList = new ArrayList<>();
        photoList.add(new Photo("/on1_zpsc95b9fad.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on2_zps16db7601.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on3_zps0c5030a1.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on4_zps7b203f2a.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on5_zps9380598e.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on6_zps0425dc7c.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on7_zps3722c2d2.png~original", "PhotoObject/EnimoHalloween"));
        // The sequence goes from /on7 straight to /on9, so from here on /onN sits at index N-2:
        // /on9 at 7 and /on21 at 19. This keeps the count at 20, which is the index where
        // listHalloFull's Sticky block begins.
        photoList.add(new Photo("/on9_zpsb603df1f.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on10_zpsf00f1a32.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on11_zps5a4e25bf.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on12_zpsc397eca9.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on13_zps0ac456a9.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on14_zps6465aa50.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on15_zpsf06ccddf.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on16_zps45b47c78.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on17_zpsc82628d1.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on18_zpsa44aed76.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on19_zps94be5515.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on20_zpsdcb9d010.png~original", "PhotoObject/EnimoHalloween"));
        photoList.add(new Photo("/on21_zps7e97f45c.png~original", "PhotoObject/EnimoHalloween"));
        return photoList;
    }

    /**
     * Builds 50 entries, /a1 to /a50, labelled PhotoObject/EnimoVang, each /aN at index N-1. As
     * the base of listVangDen, its size of 50 is the index at which the EnimoDen block starts
     * there.
     */
    public static List<Photo> listEnimoVang() {
        List<Photo> photoList = new ArrayList<>();

        photoList.add(new Photo("/a1_zpsda9fcbda.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a2_zpsdcc6cb46.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a3_zps7ab39bc6.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a4_zpse1a5b752.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a5_zps52dc02d8.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a6_zps3d41a81d.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a7_zpsf59eeeee.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a8_zps6c5e0db1.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a9_zpseb13944d.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a10_zps1f8331b1.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a11_zps6b948b00.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a12_zpsb7771d21.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a13_zpsd1355ad8.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a14_zps47c59986.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a15_zpsa4e38b61.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a16_zpsf8b9613f.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a17_zps899833d0.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a18_zpsa998d417.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a19_zps98a0fd9b.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a20_zps3a3dea36.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a21_zpsbbbec764.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a22_zpscd58b5fc.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a23_zpsca56b218.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a24_zps5b13f33b.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a25_zps1331eac7.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a26_zps83a471f5.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a27_zps16d44ed5.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a28_zpsd871c5a0.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a29_zps26198e82.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a30_zps41d4a3f3.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a31_zps0c4cd361.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a32_zpsc7cbf7e2.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a33_zps0aca4366.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a34_zpsc40db564.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a35_zps3be8d7ba.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a36_zps6cb0a042.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a37_zps20fa7429.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a38_zps6f6b231f.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a39_zps476ec88c.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a40_zps450f4248.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a41_zpsbcc80f49.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a42_zpsbbfcb0b5.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a43_zps85c9c640.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a44_zps58d2a709.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a45_zps553355de.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a46_zps608ce9b8.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a47_zps84de3026.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a48_zpsf30fbba3.png~original", "PhotoObject/EnimoVang"));
        photoList.add(new Photo("/a49_zpsf02d6919.png~original", "PhotoObject/EnimoVang"));
        // /a50 at index 49 is the last Vang entry; adding an /a51 would move the first EnimoDen
        // entry in listVangDen from index 50 to 51.
        photoList.add(new Photo("/a50_zps2b337f4b.png~original", "PhotoObject/EnimoVang"));
        return photoList;

    }

    /**
     * Builds 30 entries, /b01 to /b30, labelled PhotoObject/EnimoDen with two-digit numbers, so
     * /bNN is at index NN-1 here and at NN+49 inside listVangDen.
     */
    public static List<Photo> listEnimoDen() {
        List<Photo> photoList = new ArrayList<>();

        photoList.add(new Photo("/b01_zpsf7a4d2fb.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b02_zps80bf3f5b.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b03_zpse26aa431.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b04_zpscb8ded37.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b05_zps4b184c41.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b06_zpsef36d765.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b07_zps85dabe52.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b08_zpsb0fbe97c.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b09_zpscf79d4fc.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b10_zpscd7f876a.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b11_zpsb4276756.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b12_zps1d70a95f.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b13_zps591f5f34.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b14_zps243c2bdf.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b15_zpsd27c9cd2.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b16_zps296b8029.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b17_zpsf27033ef.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b18_zps13ca23b4.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b19_zpsded1c3e3.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b20_zpsdd6d353f.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b21_zps1bd1a474.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b22_zps2a112035.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b23_zpsd26f3e00.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b24_zps87543db6.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b25_zps050648f3.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b26_zpsc4ab1d28.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b27_zpsb1ce3267.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b28_zps1cc30284.png~original", "PhotoObject/EnimoDen"));
        photoList.add(new Photo("/b29_zps68256a5d.png~original", "PhotoObject/EnimoDen"));
        // /b30 at index 29 here becomes index 79 in listVangDen, the final element of that
        // combined list.
        photoList.add(new Photo("/b30_zps8e6b3f26.png~original", "PhotoObject/EnimoDen"));
        return photoList;

    }

    /**
     * Builds 68 entries labelled PhotoObject/EnimoChibi in ascending cb order. Even where a cb
     * number matches one in listEnimoCBNoen, the suffix and label differ, so the two lists hold
     * distinct entries.
     */
    public static List<Photo> listEnimoChibi() {
        List<Photo> photoList = new ArrayList<>();

        // /cb1 to /cb21 occupy indices 0 to 20, so in this first run /cbN is at index N-1.
        photoList.add(new Photo("/cb1_zpse8af806a.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb2_zpsa62bd2c0.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb3_zps95f38195.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb4_zps7ae3038a.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb5_zps57cf2641.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb6_zps31803554.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb7_zpsd23954fe.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb8_zps76ada7fa.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb9_zps616253c9.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb10_zpsf680f390.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb11_zpsb8e98918.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb12_zpsb65d2a4e.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb13_zps37351506.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb14_zps66202401.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb15_zpsc84487b5.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb16_zps1e622acd.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb17_zps4fa6572c.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb18_zpsc4c9f738.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb19_zps60783790.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb20_zpse3b5e34e.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb21_zps34fefacb.png~original", "PhotoObject/EnimoChibi"));
        // The numbering resumes at /cb23 after /cb21, so from here /cbN is at index N-2: /cb23 at
        // 21 and /cb60 at 58.
        photoList.add(new Photo("/cb23_zps4b17f074.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb24_zpsf2c2cfc4.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb25_zps7afeef30.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb26_zps9c231673.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb27_zpscf216ac7.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb28_zpsa5785ddf.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb29_zps487dfd4f.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb30_zps0b947856.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb31_zps4d9368ca.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb32_zps460f6747.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb33_zps8972259f.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb34_zps428dc8b3.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb35_zps8e4b24f9.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb36_zps5665d682.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb37_zps2fb95e7d.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb38_zpsd9b6521f.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb39_zps3f08dca3.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb40_zps2551c46e.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb41_zps3e01708a.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb42_zpsbb2011a3.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb43_zpsba7846a4.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb44_zps2cfe82bc.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb45_zps2f457df5.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb46_zpse15655e4.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb47_zpsf252b494.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb48_zps98d9b5e4.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb49_zpsdfde1d32.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb50_zpsc9e7f11f.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb51_zps23d2109e.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb52_zpsb545c412.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb53_zps520d739a.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb54_zpsa21a680a.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb55_zps562fb74e.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb56_zps71348046.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb57_zps8cd9d242.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb58_zps60a4f82a.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb59_zps5754adb0.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb60_zpsc30c40c6.png~original", "PhotoObject/EnimoChibi"));
        // After /cb60 the next entry is /cb62, which shifts the rule to index N-3: /cb62 at 59 and
        // /cb70 at 67, the last of the 68 entries.
        photoList.add(new Photo("/cb62_zps499b6cb2.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb63_zps04237c1c.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb64_zps879b99af.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb65_zps51764348.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb66_zps9dc6fbec.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb67_zps6a06ec0d.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb68_zps0236f659.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb69_zps1e69965c.png~original", "PhotoObject/EnimoChibi"));
        photoList.add(new Photo("/cb70_zps4d8150cd.png~original", "PhotoObject/EnimoChibi"));
        return photoList;
    }
}
