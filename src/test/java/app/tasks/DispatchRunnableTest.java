/*
 * DispatchRunnable runs whatever task object it wraps, and these tests check each kind. A pending
 * FailureCallback fails once with TIMEOUT, a ServiceCallbackHandler delivers status 4, and a plain
 * Runnable runs at the default thread priority. A BackgroundTransitionTask moves a MeasurementHost
 * to the background, a held WakeLockHolder is force-released, and a ReleasableHolder releases its
 * resource. The host helper builds a MeasurementHost whose session timer posts the shared timeout
 * runnable on the main handler, so the tests can see whether going to the background removes that
 * timer.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import async.FailureCallback;
import async.ReleasableHolder;
import callbacks.ServiceCallback;
import callbacks.ServiceCallbackHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import measurement.BackgroundTransitionTask;
import measurement.MeasurementCore;
import measurement.MeasurementHost;
import measurement.MeasurementHostHolder;
import measurement.ScreenInfo;
import measurement.SessionState;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import wakelock.WakeLockHolder;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    @Test
    public void timeoutServiceCallbackAndThreadPriority() {
        FailureCallback pending = new FailureCallback();
        new DispatchRunnable(pending).run();
        // The TIMEOUT failure reaches pending.result as the cause of an ExecutionException.
        ExecutionException failure = assertThrows(ExecutionException.class, pending.result::get);
        assertEquals("TIMEOUT", failure.getCause().getMessage());
        assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());
        // Running again over the callback that has already failed logs nothing more, so the
        // failure is delivered only once.
        new DispatchRunnable(pending).run();
        assertEquals(1, ShadowLog.getLogsForTag("Rpc").size());

        List<Integer> statuses = new ArrayList<>();
        new DispatchRunnable(new ServiceCallbackHandler(new ServiceCallback(result -> statuses.add(result.statusCode)))).run();
        assertEquals(List.of(4), statuses);

        // The priority is lowered first, so the check shows that DispatchRunnable resets it to the
        // default before it runs the runnable.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        int[] seen = {-1};
        // The cast gives the lambda its target type, so it is wrapped as a plain Runnable.
        new DispatchRunnable((Runnable) () -> seen[0] = Process.getThreadPriority(Process.myTid())).run();
        assertEquals(Process.THREAD_PRIORITY_DEFAULT, seen[0]);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The session timer's callback; its identity lets hasCallbacks tell whether a background
     * transition removed it.
     */
    private final Runnable timeout = () -> { };

    private MeasurementHost host(boolean trackEngagement, boolean sessionTracking) {
        MeasurementCore.Config config = new MeasurementCore.Config();
        config.flags.put("track_engagement", trackEngagement);
        config.sessionTrackingDisabled = !sessionTracking;
        MeasurementHost host = new MeasurementHost(new MeasurementCore(config), new SessionState(new SessionState.Timer(main, timeout)));
        host.initialized = true;
        // With the transition happening at 25_000, this earlier update gives the tracked
        // engagement time 25_000 − 10_000 = 15_000.
        host.session.lastUpdate = 10_000;
        host.core.screens().previous = new ScreenInfo("Home", "HomeActivity", 7);
        return host;
    }

    private static Bundle goToBackground(MeasurementHost host) {
        // The first time value becomes the logged event's timestamp, and the second becomes the
        // session's lastUpdate and lastSessionUpdate.
        new DispatchRunnable(new BackgroundTransitionTask(new MeasurementHostHolder(host), 1_700_000_000_000L, 25_000)).run();
        // Every transition sets the background flag and logs an _ab event with origin auto,
        // whatever the flags are; only its params differ.
        assertTrue(host.core.storage().backgroundFlag.get());
        MeasurementCore.Event event = host.core.events().logged.get(0);
        assertEquals("auto _ab 1700000000000", event.origin + " " + event.name + " " + event.timestamp);
        return event.params;
    }

    @Test
    public void backgroundTransitionReportsEngagementWhenTracked() {
        MeasurementHost tracked = host(true, true);
        main.postDelayed(timeout, 60_000);
        Bundle params = goToBackground(tracked);
        assertFalse(main.hasCallbacks(timeout));
        // _et is the 15_000 worked out from lastUpdate, and _sn and _si come from the previous
        // screen, "Home" with id 7.
        assertEquals("15000 Home 7", params.getLong("_et") + " " + params.getString("_sn") + " " + params.getLong("_si"));
        assertEquals("25000 true 25000", tracked.session.lastUpdate + " " + tracked.session.engagementReported + " " + tracked.session.lastSessionUpdate);

        MeasurementHost untracked = host(false, true);
        // With track_engagement off, the params are empty and lastUpdate stays at 10000, but the
        // session time still moves to 25000.
        assertTrue(goToBackground(untracked).isEmpty());
        assertEquals("10000 false 25000", untracked.session.lastUpdate + " " + untracked.session.engagementReported + " " + untracked.session.lastSessionUpdate);
        MeasurementHost noSessions = host(true, false);
        main.postDelayed(timeout, 60_000);
        // With session tracking off, the timer stays posted and lastSessionUpdate stays 0.
        assertTrue(goToBackground(noSessions).isEmpty());
        assertTrue(main.hasCallbacks(timeout));
        assertEquals(0, noSessions.session.lastSessionUpdate);
    }

    @Test
    public void wakeLockIsForceReleasedAndReleasableReleased() {
        WakeLockHolder holder = new WakeLockHolder(RuntimeEnvironment.getApplication(), "calls");
        holder.wakeLock.acquire();
        // The held lock is given a count of 3 and one reference, so the force release can be seen
        // to clear both.
        holder.refCount = 3;
        holder.references.add("owner");
        new DispatchRunnable(holder).run();
        assertFalse(holder.isHeld());
        assertEquals("0 []", holder.refCount + " " + holder.references);
        assertEquals("calls ** IS FORCE-RELEASED ON TIMEOUT **", ShadowLog.getLogsForTag("WakeLock").get(0).msg);
        holder.refCount = 2;
        holder.references.add("owner");
        // The lock is no longer held, so this run leaves the count of 2 and the reference alone
        // and logs nothing new.
        new DispatchRunnable(holder).run();
        assertEquals("2 [owner]", holder.refCount + " " + holder.references);

        int[] released = {0};
        ReleasableHolder releasable = new ReleasableHolder(() -> released[0]++);
        new DispatchRunnable(releasable).run();
        assertEquals(1, released[0]);
        // A holder with a null resource is run without calling release again, so the count stays
        // at 1.
        releasable.resource = null;
        new DispatchRunnable(releasable).run();
        assertEquals(1, released[0]);
    }
}
