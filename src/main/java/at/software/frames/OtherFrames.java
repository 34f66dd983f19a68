/*
 * Builds a fixed, ordered list of eight Photo entries, stems g1 to g8 at indexes 0 to 7, each
 * pairing a "/Thumb2/" JPEG path with a PNG path under one shared folder; init creates a new
 * ArrayList per call and keeps no state.
 */
package at.software.frames;

import at.software.items.Photo;

import java.util.ArrayList;
import java.util.List;

public final class OtherFrames {

  /**
   * Third argument of all eight entries; it differs from the MenFrames folder, so same-stem
   * entries of the two lists still differ here.
   */
  private static final String FOLDER_OTHER = "FrameFaceChange/oher";

  public static List<Photo> init() {
    List<Photo> list = new ArrayList<>();
    list.add(new Photo("/Thumb2/g1_zps22e2a3c4.jpg~original", "/g1_zps48a3fa34" + ".png~original", FOLDER_OTHER));
    list.add(new Photo("/Thumb2/g2_zpsb7cc0384.jpg~original", "/g2_zpsc1d4ac95" + ".png~original", FOLDER_OTHER));
    list.add(new Photo("/Thumb2/g3_zps041e227a.jpg~original", "/g3_zps9a2788d3" + ".png~original", FOLDER_OTHER));
    list.add(new Photo("/Thumb2/g4_zps112d1e5b.jpg~original", "/g4_zpse0b7efc4" + ".png~original", FOLDER_OTHER));
    list.add(new Photo("/Thumb2/g5_zpse5658f0a.jpg~original", "/g5_zps43021a1c" + ".png~original", FOLDER_OTHER));
    list.add(new Photo("/Thumb2/g6_zps68b9b018.jpg~original", "/g6_zps68bb9c41" + ".png~original", FOLDER_OTHER));
    list.add(new Photo("/Thumb2/g7_zps5bba458a.jpg~original", "/g7_zps020f5869" + ".png~original", FOLDER_OTHER));
    list.add(new Photo("/Thumb2/g8_zps69e5d2b1.jpg~original", "/g8_zps540b74c7" + ".png~original", FOLDER_OTHER));
    // Always exactly eight entries, in the order added.
    return list;
  }

}
