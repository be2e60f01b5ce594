package unnamed;

import java.util.Map;

/**
 * Puts four tag-to-layout-id pairs into the map; the first id comes before the map, as
 * LayoutIds calls it.
 */
public class MapHelper {
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void putPairs(int id1, Map map, String tag1, int id2, String tag2, int id3,
      String tag3, int id4, String tag4) {
    // If a tag repeats, the later id wins. The ids are stored boxed as Integer.
    map.put(tag1, id1);
    map.put(tag2, id2);
    map.put(tag3, id3);
    map.put(tag4, id4);
  }
}
