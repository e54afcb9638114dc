// Stands in for the transport library's event store: events kept in memory per target with the time
// they were stored, the callback types its sections use, and its metadata entries.
package store;

import com.google.android.datatransport.Encoding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import targets.Target;

public class EventStore {
    public static final Encoding DEFAULT_FORMAT = Encoding.of("proto");

    /**
     * Events live only in this map and are gone when the process ends, unlike the library's event
     * store, which keeps them in an SQLite database.
     */
    private final Map<Target, List<Object[]>> events = new LinkedHashMap<>();

    /** Produces a value under the store's guard. */
    public interface Producer {
        Object j();
    }

    /** Maps a value read from the store (a cursor, a row) to a result. */
    public interface Transform {
        Object apply(Object value);
    }

    /** The text encoding of stored payloads. */
    public static final java.nio.charset.Charset DEFAULT_ENCODING = java.nio.charset.Charset.forName("UTF-8");

    /** One step of work on the database or on a query's cursor. */
    public interface Operation<T, U> {
        U apply(T value);
    }

    /** Runs {@code operation} on {@code cursor} and closes the cursor, also when it fails. */
    public static <T> T withCursor(android.database.Cursor cursor, Operation<android.database.Cursor, T> operation) {
        try {
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public synchronized void persist(Target target, Object event, long timeMillis) {
        events.computeIfAbsent(target, t -> new ArrayList<>()).add(new Object[]{event, timeMillis});
    }

    public synchronized List<Object> load(Target target) {
        List<Object> result = new ArrayList<>();
        for (Object[] entry : events.getOrDefault(target, new ArrayList<>())) {
            result.add(entry[0]);
        }
        return result;
    }

    /** Removes the events stored before {@code cutoffMillis}; returns how many were removed. */
    public synchronized int cleanUp(long cutoffMillis) {
        int removed = 0;
        for (Iterator<List<Object[]>> lists = events.values().iterator(); lists.hasNext(); ) {
            List<Object[]> list = lists.next();
            for (Iterator<Object[]> it = list.iterator(); it.hasNext(); ) {
                if ((Long) it.next()[1] < cutoffMillis) {
                    it.remove();
                    removed++;
                }
            }
            if (list.isEmpty()) {
                lists.remove();
            }
        }
        return removed;
    }

    /** The targets that have events waiting, in the order they first got one. */
    public synchronized List<Target> activeTargets() {
        return new ArrayList<>(events.keySet());
    }

    public static final class MetadataEntry {
        public final String key;
        public final String value;

        /** The third argument (passed as null by its caller) is not used. */
        public MetadataEntry(String key, String value, Object unused) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MetadataEntry && Objects.equals(key, ((MetadataEntry) o).key) && Objects.equals(value, ((MetadataEntry) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
