/*
 * Sorts objects by trying a fixed sequence of comparators in order and returning the first nonzero
 * result. Equality, hash code and string form all come from that comparator array.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;

public final class CompoundOrdering extends Ordering<Object> implements Serializable {
  public final Comparator[] comparators;

  public CompoundOrdering(Comparator primary, Comparator secondary) {
    this.comparators = new Comparator[] {primary, secondary};
  }

  /**
   * A Collection is turned into an array directly. Any other iterable is first drained into a list
   * through its iterator, so a single-use iterable is used up here.
   */
  public CompoundOrdering(Iterable comparators) {
    this.comparators = (Comparator[]) (comparators instanceof Collection ? (Collection) comparators
        : Lists.newArrayList(comparators.iterator())).toArray(new Comparator[0]);
  }

  @Override
  public int compare(Object left, Object right) {
    // Example: with comparators A then B, if A returns 0 and B returns -3, the result is -3. If
    // every comparator returns 0, the loop ends and 0 is returned.
    for (int i = 0; i < comparators.length; i++) {
      int result = comparators[i].compare(left, right);
      if (result != 0) {
        return result;
      }
    }
    return 0;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof CompoundOrdering) {
      CompoundOrdering that = (CompoundOrdering) object;
      // Two instances are equal only when their arrays hold equal comparators in the same order.
      return Arrays.equals(this.comparators, that.comparators);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(comparators);
  }

  @Override
  public String toString() {
    return "Ordering.compound(" + Arrays.toString(comparators) + ")";
  }

  private static final long serialVersionUID = 0;
}
