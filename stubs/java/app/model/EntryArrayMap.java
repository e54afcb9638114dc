// Stand-in for the protobuf runtime's small sorted map: the first `capacity` keys (in sort order)
// live in an array of entries, the rest in a sorted overflow map; makeImmutable freezes both.
package app.model;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class EntryArrayMap extends AbstractMap<Object, Object> {
    private final int capacity;
    private final Comparator<Object> comparator;
    private final List<Entry> entries = new ArrayList<>();
    private final TreeMap<Object, Object> overflow;
    protected boolean immutable;

    /** A null comparator sorts the keys by their natural order. */
    public EntryArrayMap(int capacity, Comparator<Object> comparator) {
        this.capacity = capacity;
        this.comparator = comparator;
        this.overflow = new TreeMap<>(comparator);
    }

    public int getArrayEntryCount() {
        return entries.size();
    }

    public Map.Entry<Object, Object> getArrayEntry(int index) {
        return entries.get(index);
    }

    public Iterable<Map.Entry<Object, Object>> getOverflowEntries() {
        return immutable ? Collections.unmodifiableMap(overflow).entrySet() : overflow.entrySet();
    }

    public void makeImmutable() {
        immutable = true;
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int cmp = compare(key, entries.get(mid).key);
            if (cmp == 0) {
                return entries.get(mid).setValue(value);
            }
            if (cmp < 0) {
                high = mid - 1;
            } else {
                low = mid + 1;
            }
        }
        if (low >= capacity) {
            return overflow.put(key, value);
        }
        entries.add(low, new Entry(key, value));
        if (entries.size() > capacity) {
            Entry last = entries.remove(capacity);
            overflow.put(last.key, last.value);
        }
        return null;
    }

    /**
     * The iterator walks a copied, unmodifiable list, so AbstractMap's remove of a present key and
     * clear on a non-empty map throw UnsupportedOperationException even while the map is mutable.
     * The protobuf runtime's small sorted map supports both.
     */
    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return new AbstractSet<Map.Entry<Object, Object>>() {
            @Override
            public int size() {
                return entries.size() + overflow.size();
            }

            @Override
            public Iterator<Map.Entry<Object, Object>> iterator() {
                List<Map.Entry<Object, Object>> all = new ArrayList<>(entries);
                for (Map.Entry<Object, Object> entry : getOverflowEntries()) {
                    all.add(entry);
                }
                return Collections.unmodifiableList(all).iterator();
            }
        };
    }

    @SuppressWarnings("unchecked")
    private int compare(Object a, Object b) {
        return comparator != null ? comparator.compare(a, b) : ((Comparable<Object>) a).compareTo(b);
    }

    private void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    private final class Entry implements Map.Entry<Object, Object> {
        final Object key;
        Object value;

        Entry(Object key, Object value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public Object getKey() {
            return key;
        }

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public Object setValue(Object newValue) {
            checkMutable();
            Object old = value;
            value = newValue;
            return old;
        }
    }
}
