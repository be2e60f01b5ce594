package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.Multisets;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * An implementation of {@link FilterableMultimap} that applies predicates to a multimap's keys.
 */
public class KeyFilteredMultimap extends BaseMultimap implements FilterableMultimap {
  public final Multimap unfiltered;
  public final Predicate keyPredicate;

  public KeyFilteredMultimap(Multimap unfiltered, Predicate keyPredicate) {
    this.unfiltered = Preconditions.checkNotNull(unfiltered);
    this.keyPredicate = Preconditions.checkNotNull(keyPredicate);
  }

  @Override
  public final Map createAsMap() {
    return Maps.filterKeys(unfiltered.asMap(), keyPredicate);
  }

  @Override
  public Multimap getUnfiltered() {
    return unfiltered;
  }

  @Override
  public final Predicate getEntryPredicate() {
    return Maps.h(keyPredicate);
  }

  @Override
  public final void clear() {
    // Clearing the filtered key set removes only matching keys, together with all their values,
    // from the backing multimap.
    keySet().clear();
  }

  @Override
  public final boolean containsKey(Object key) {
    // The backing multimap is checked first, so the predicate runs only for keys that are actually
    // present.
    if (unfiltered.containsKey(key)) {
      return keyPredicate.apply(key);
    }
    return false;
  }

  @Override
  public Collection createEntries() {
    return new EntriesView(this);
  }

  @Override
  public final Set createKeySet() {
    return Sets.filter(unfiltered.keySet(), keyPredicate);
  }

  @Override
  public final Multiset createKeys() {
    return Multisets.filter(unfiltered.keys(), keyPredicate);
  }

  @Override
  public final Collection createValues() {
    return new ValuesView(this);
  }

  @Override
  public Collection get(Object key) {
    // A matching key returns the backing collection itself, so changes made through it write
    // through. Other keys get a set-shaped or list-shaped empty view for that key.
    if (keyPredicate.apply(key)) {
      return unfiltered.get(key);
    } else if (unfiltered instanceof SetMultimap) {
      return new NullableSetView(key);
    } else {
      return new EmptyValuesCollection(key);
    }
  }

  @Override
  public final Iterator entryIterator() {
    throw new AssertionError("should never be called");
  }

  @Override
  public Collection removeAll(Object key) {
    // A key that is absent or fails the predicate removes nothing. It returns an empty set or list
    // matching the kind of the backing multimap.
    return containsKey(key)
        ? unfiltered.removeAll(key)
        : unfiltered instanceof SetMultimap ? Collections.emptySet() : Collections.emptyList();
  }

  @Override
  public final int size() {
    int size = 0;
    // Sums the value collections of the filtered asMap. Example: key a with 2 values and key b
    // with 3, where only a matches, gives 2.
    for (Collection collection : (Collection<Collection>) asMap().values()) {
      size += collection.size();
    }
    return size;
  }
}
