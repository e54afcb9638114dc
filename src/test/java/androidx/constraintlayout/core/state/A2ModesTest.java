/*
 * Robolectric tests that build a_2 from different argument types and check what each form is
 * expected to do. The cases are easing curves and a clip-item predicate, event-store query,
 * clean-up and scheduling, grouping of metadata rows, native-component handover, and the callbacks
 * run after a report is enqueued or a job ends.
 */
package androidx.constraintlayout.core.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.Intent;
import android.database.MatrixCursor;

import crash.NativeComponent;
import crash.NativeComponentProxy;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import reports.ReportCoordinator;
import reports.SessionReport;
import startup.StartupScheduler;
import store.EventStore;
import store.EventStore.MetadataEntry;
import store.StoreCleanup;
import store.StoreQuery;
import targets.Target;
import com.google.android.gms.tasks.Tasks;

@RunWith(RobolectricTestRunner.class)
public class A2ModesTest {
    @Test
    public void easingInterpolatorAndClipItemPredicate() {
        assertEquals(0.3f, new a_2("linear").getInterpolation(0.3f), 1e-4f);
        // The zero tolerance expects the named standard curve to equal the cubic with those four
        // control values exactly.
        assertEquals(new a_2("cubic(0.4, 0, 0.2, 1)").getInterpolation(0.3f), new a_2("standard").getInterpolation(0.3f), 0f);
        // The cast selects the predicate constructor. An item made from text passes, and one made
        // from an intent has no text and fails.
        a_2 hasText = new a_2((java.util.function.Predicate<ClipData.Item>) item -> item.getText() != null);
        assertTrue(hasText.test(new ClipData.Item("7")));
        assertFalse(hasText.test(new ClipData.Item(new Intent())));
    }

    @Test
    public void storeSectionsQueryCleanUpAndScheduleEachActiveTarget() {
        EventStore store = new EventStore();
        Target a = new Target("a");
        long now = System.currentTimeMillis();
        // Target a has an event from a minute ago and one from now, and b has one from now. A
        // 30-second clean-up should therefore drop exactly one event.
        store.persist(a, "old", now - 60_000);
        store.persist(a, "new", now);
        store.persist(new Target("b"), "b1", now);
        // The query is expected to return the target's payloads in the order they were persisted.
        assertEquals(List.of("old", "new"), new a_2(new StoreQuery(store, a)).j());
        assertEquals(1, new a_2(new StoreCleanup(store, 30_000)).j());
        assertEquals(List.of("new"), new a_2(new StoreQuery(store, a)).j());
        List<String> scheduled = new ArrayList<>();
        // Scheduling is expected to return null and call the callback once per target with attempt
        // 1, which gives a1 and b1.
        assertNull(new a_2(new StartupScheduler(store, (target, attempt) -> scheduled.add(target.name + attempt))).j());
        assertEquals(List.of("a1", "b1"), scheduled);
    }

    private static MetadataEntry entry(int i) {
        return new MetadataEntry("k" + i, "v" + i, null);
    }

    @Test
    public void metadataRowsAreGroupedByIdAndNativeComponentHandedOver() {
        MatrixCursor rows = new MatrixCursor(new String[]{"event_id", "name", "value"});
        for (int i = 1; i <= 3; i++) {
            // Odd indices go to id 1 and even to id 2, so rows 1 and 3 fall under id 1 and row 2
            // under id 2.
            rows.addRow(new Object[]{i % 2 == 1 ? 1L : 2L, "k" + i, "v" + i});
        }
        Map<Long, Set<MetadataEntry>> groups = new HashMap<>();
        // Id 2 already holds a set with entry 0. The assertions expect row 2 to be added to that
        // set, and id 1 to get a new set.
        groups.put(2L, new HashSet<>(Set.of(entry(0))));
        assertNull(new a_2(groups).apply(rows));
        rows.close();
        assertEquals(Set.of(entry(1), entry(3)), groups.get(1L));
        assertEquals(Set.of(entry(0), entry(2)), groups.get(2L));

        NativeComponentProxy proxy = new NativeComponentProxy();
        NativeComponent component = new NativeComponent() { };
        new a_2(proxy).handle(() -> component);
        assertSame(component, proxy.component.get());
    }

    @Test
    public void enqueueResultDeletesTheReportOnlyOnSuccessAndLatchCountsEveryJob() throws IOException {
        File file = File.createTempFile("report", ".json");
        a_2 onEnqueued = new a_2(new ReportCoordinator());
        // A failed task should return false and keep the file. A successful one should return true
        // and delete the file.
        assertEquals(false, onEnqueued.then(Tasks.forException(new IOException("offline"))));
        assertTrue(file.exists());
        assertEquals(true, onEnqueued.then(Tasks.forResult(new SessionReport("s1", file))));
        assertFalse(file.exists());
        // A second success for the file that is already deleted still returns true, and only a
        // warning about the delete is logged.
        assertEquals(true, onEnqueued.then(Tasks.forResult(new SessionReport("s1", file))));
        List<ShadowLog.LogItem> warnings = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        assertEquals("Crashlytics report could not be enqueued to DataTransport", warnings.get(0).msg);
        assertEquals("Crashlytics could not delete report file: " + file.getPath(), warnings.get(warnings.size() - 1).msg);

        // The latch counts down for success and failure alike, so two calls take it from 2 to 0.
        CountDownLatch latch = new CountDownLatch(2);
        a_2 countDown = new a_2(latch);
        assertNull(countDown.then(Tasks.forResult("ok")));
        countDown.then(Tasks.forException(new IOException()));
        assertEquals(0, latch.getCount());
    }
}
