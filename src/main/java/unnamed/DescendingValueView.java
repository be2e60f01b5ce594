/*
 * Value view over a SubRangeView that iterates in descending key order over keys strictly below
 * the range's upper bound. An empty range yields the shared empty iterator.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;

import java.util.NavigableMap;

public final class DescendingValueView extends ValueCollectionView {
    public final SubRangeView source;

    public DescendingValueView(SubRangeView source) {
        super(source);
        this.source = source;
    }

    @Override
    public final UnmodifiableIterator descendingIterator() {
        if (this.source.bounds.isEmpty()) { return EmptyIterators.EMPTY; }
        // Passing false to headMap leaves out the upper bound key itself.
        NavigableMap buffer = this.source.backing.map.headMap(this.source.bounds.upperBound, false).descendingMap();
        return new IteratorWrapper(buffer.values().iterator(), 7, this);
    }
}
