/*
 * Fixed-size list of two leading elements followed by an array. Index 0 and index 1 return the
 * fields, and higher indices read the array shifted by two.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public final class PairedList extends AbstractList implements Serializable, RandomAccess {
  public final Object first;
  public final Object second;
  public final Object[] rest;

  public PairedList(Object first, Object second, Object[] rest) {
    this.first = first;
    this.second = second;
    this.rest = Preconditions.checkNotNull(rest);
  }

  @Override
  public int size() {
    // Saturated addition caps the size at Integer.MAX_VALUE instead of overflowing.
    return IntMath.saturatedAdd(rest.length, 2);
  }

  @Override
  public Object get(int index) {
    switch (index) {
      case 0:
        return first;
      case 1:
        return second;
      default:
        // With a 3-element rest, the size is 5: index 4 maps to rest[2], while index 5 and
        // negative indices fail this check.
        Preconditions.checkElementIndex(index, size());
        return rest[index - 2];
    }
  }

  private static final long serialVersionUID = 0;
}
