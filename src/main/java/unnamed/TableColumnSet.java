/*
 * Presents a table g4 as a set in one of three forms: its column keys, entries pairing each column
 * key with a map, or the entries of the backing map d. d maps row keys to row maps keyed by
 * column, as the removal loops show. Reads and writes go straight to the table or to d, so changes
 * through this set change the table. Kinds 1 and 2 reach the table through a TableView.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Collections2;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.google.common.collect.g4;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/**
 * One Set class with three behaviours. The constructor used fixes kind, and every
 * method branches on it.
 */
public final class TableColumnSet extends TableViewBase {
    /**
     * For kind 0 this is the table itself, and for kinds 1 and 2 it is the TableView. Each method
     * casts it to match.
     */
    public final Object source;
    // 0: column keys of the table; 1: column map entries of the view; otherwise entries of the backing map.
    public int kind;

    public TableColumnSet(g4 table) {
        super(table);
        this.kind = 0;
        this.source = table;
    }

    public TableColumnSet(TableView view) {
        super(view.table);
        this.kind = 1;
        this.source = view;
    }

    public TableColumnSet(g4 table, int i) {
        // The int argument is ignored, and this builds the same kind-0 set as the one-argument
        // constructor.
        this(table);
    }

    public TableColumnSet(TableView view, int i) {
        super(view.table);
        // Only this constructor produces kind 2, the set over the backing map's entries.
        this.kind = 2;
        this.source = view;
    }

    @Override
    public final boolean contains(Object obj) {
        int i = this.kind;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                return ((g4) obj2).containsColumn(obj);
            case 1:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    TableView tableView = (TableView) obj2;
                    // An entry matches only when its key is a column and its value equals the map
                    // the view's row gives for that key. Non-entries and unknown keys give false.
                    if (tableView.table.containsColumn(entry.getKey())) {
                        Map row = tableView.row(entry.getKey());
                        Objects.requireNonNull(row);
                        return ((Map) row).equals(entry.getValue());
                    }
                }
                return false;
            default:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry2 = (Map.Entry) obj;
                    // Null keys and non-map values are rejected before the backing entry set is
                    // consulted.
                    if (entry2.getKey() != null && (entry2.getValue() instanceof Map)) {
                        g4 g4Var = ((TableView) obj2).table;
                        return Collections2.d(entry2, g4Var.d.entrySet());
                    }
                }
                return false;
        }
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((g4) obj).f();
            case 1:
                // Both modes walk a key set and hand each key to a KeyMapper built with this set:
                // mode 2 for column keys, mode 3 for the backing map's row keys.
                return Maps.c(((TableView) obj).table.columnKeySet(), new KeyMapper(this, 2));
            default:
                return Maps.c(((TableView) obj).table.d.keySet(), new KeyMapper(this, 3));
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        Object obj2 = this.source;
        switch (i) {
            case 0:
                // A null argument returns false without scanning any rows.
                if (obj != null) {
                    boolean z2 = false;
                    Iterator it = ((g4) obj2).d.values().iterator();
                    while (it.hasNext()) {
                        Map map = (Map) it.next();
                        // Removes the column from each row map, and a row left empty is dropped
                        // through the iterator. Example: rows r1={c1,c2} and r2={c1}. Removing c1
                        // leaves r1={c2}, deletes r2, and returns true.
                        if (map.keySet().remove(obj)) {
                            if (map.isEmpty()) {
                                it.remove();
                            }
                            z2 = true;
                        }
                    }
                    return z2;
                }
                return false;
            case 1:
                // contains is checked first, so only an entry whose value matches the current map
                // has its key passed to g4.e.
                if (!contains(obj) || !(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                g4.e(((TableView) obj2).table, entry.getKey());
                return true;
            default:
                if (obj instanceof Map.Entry) {
                    Map.Entry entry2 = (Map.Entry) obj;
                    if (entry2.getKey() != null && (entry2.getValue() instanceof Map)) {
                        g4 g4Var = ((TableView) obj2).table;
                        // Removes the row only when the backing entry set holds an equal entry.
                        if (g4Var.d.entrySet().remove(entry2)) {
                            return true;
                        }
                    }
                }
                return false;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                Preconditions.checkNotNull(collection);
                boolean z = false;
                Iterator it = ((g4) this.source).d.values().iterator();
                while (it.hasNext()) {
                    Map map = (Map) it.next();
                    // Same sweep as remove, but every column key in the collection is removed from
                    // each row in one pass, and emptied rows are dropped.
                    if (Iterators.removeAll(map.keySet().iterator(), collection)) {
                        if (map.isEmpty()) {
                            it.remove();
                        }
                        z = true;
                    }
                }
                return z;
            case 1:
                Preconditions.checkNotNull(collection);
                return Sets.d(this, collection.iterator());
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                Preconditions.checkNotNull(collection);
                boolean z = false;
                Iterator it = ((g4) obj).d.values().iterator();
                while (it.hasNext()) {
                    Map map = (Map) it.next();
                    // Keeps only the listed column keys in each row and deletes rows left empty.
                    // Example: retaining {c2} on r1={c1,c2} and r2={c1} leaves only r1={c2}.
                    if (map.keySet().retainAll(collection)) {
                        if (map.isEmpty()) {
                            it.remove();
                        }
                        z = true;
                    }
                }
                return z;
            case 1:
                Preconditions.checkNotNull(collection);
                boolean z2 = false;
                TableView tableView = (TableView) obj;
                // The loop iterates over a copied list of column keys, so it can change the table
                // without walking the live key set while it changes.
                Iterator it2 = Lists.newArrayList(tableView.table.columnKeySet().iterator()).iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    g4 g4Var = tableView.table;
                    // A column stays only if the collection holds an equal entry pairing its key
                    // with its current column map.
                    if (!collection.contains(Maps.immutableEntry(next, g4Var.column(next)))) {
                        g4.e(g4Var, next);
                        z2 = true;
                    }
                }
                return z2;
            default:
                return super.retainAll(collection);
        }
    }

    @Override
    public final int size() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                // Kind 0 counts by walking the whole iterator, so its cost grows with the number
                // of column keys.
                return Iterators.size(iterator());
            case 1:
                // Kind 1 has exactly one entry per column key.
                return ((TableView) obj).table.columnKeySet().size();
            default:
                // Kind 2 has one element per entry in the backing map d.
                return ((TableView) obj).table.d.size();
        }
    }
}
