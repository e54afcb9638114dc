/*
 * Freezes a map keyed by field descriptors, first replacing each repeated field's list value with
 * a read-only view so the lists cannot be changed through the map afterwards.
 */
package app.model;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImmutableSortedMap extends EntryArrayMap {

    public ImmutableSortedMap(int capacity) {
        super(capacity, null);
    }

    /**
     * Wraps the list values of repeated fields as read-only lists before the map is frozen.
     */
    @Override
    public final void makeImmutable() {
        // The lists are wrapped before the parent freezes the map, and the wrapping is skipped
        // when the map is already immutable; the array entries and the overflow entries are
        // handled the same way.
        if (!immutable) {
            for (int i = 0; i < getArrayEntryCount(); i++) {
                Map.Entry entry = getArrayEntry(i);
                if (((FieldDescriptor) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
            for (Map.Entry entry : getOverflowEntries()) {
                if (((FieldDescriptor) entry.getKey()).isRepeated()) {
                    entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
                }
            }
        }
        super.makeImmutable();
    }
}
