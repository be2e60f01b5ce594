package unnamed;

import android.util.SparseArray;

/**
 * Binding field names by their BR id, as DataBinderMapperImpl.convertBrIdToString reads them.
 */
public class BrIdNames {
  /**
   * Capacity 10 covers ids 0 to 9. The ids must stay in step with the generated BR constants.
   */
  public static final SparseArray<String> names = new SparseArray<String>(10);

  static {
    // Id 0 is data binding's "_all", which stands for every field at once.
    names.put(0, "_all");
    names.put(1, "addon");
    names.put(2, "collider");
    names.put(3, "imageUrl");
    names.put(4, "infoType");
    names.put(5, "item");
    names.put(6, "point");
    names.put(7, "progressCount");
    names.put(8, "title");
    names.put(9, "viewModel");
  }
}
