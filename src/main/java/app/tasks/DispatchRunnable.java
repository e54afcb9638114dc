/*
 * Holds one deferred action per instance and carries it out in run(). The action is one of six: a
 * timeout failure on a callback, a fixed result on a service callback, a plain runnable at default
 * thread priority, a background-transition measurement event, a forced wake-lock release, or a
 * resource release. Each constructor stores its argument as target together with the kind number
 * that run() uses to pick the branch and the cast.
 */
package app.tasks;

import async.FailureCallback;
import async.ReleasableHolder;
import async.ReleasableResource;
import callbacks.ServiceCallbackHandler;
import measurement.BackgroundTransitionTask;
import measurement.ExperimentFlags;
import measurement.MeasurementHostHolder;
import measurement.SessionState;
import results.ResultHolder;
import wakelock.WakeLockHolder;

import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import java.io.IOException;

/**
 * Runs one of several deferred actions; {@code kind} tells which one the target belongs to.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Only the constructors set this, always together with target, so the cast in run() matches
     * the stored object. Kinds 0 to 5 are used, and any value other than 0 to 4 falls to the
     * releasable-holder branch.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(ServiceCallbackHandler handler) {
        this.kind = 1;
        this.target = handler;
    }

    public DispatchRunnable(FailureCallback callback) {
        this.kind = 0;
        this.target = callback;
    }

    public DispatchRunnable(Runnable runnable) {
        this.kind = 2;
        this.target = runnable;
    }

    public DispatchRunnable(BackgroundTransitionTask task) {
        this.kind = 3;
        this.target = task;
    }

    public DispatchRunnable(WakeLockHolder wakeLockHolder) {
        this.kind = 4;
        this.target = wakeLockHolder;
    }

    public DispatchRunnable(ReleasableHolder releasableHolder) {
        this.kind = 5;
        this.target = releasableHolder;
    }

    @Override
    public final void run() {
        // Stays true unless the engagement experiment is off in the background branch, and is
        // passed to session.update as its second argument.
        boolean reportedEngagement = true;
        switch (this.kind) {
            case 0:
                // Fails the callback with an IOException carrying TIMEOUT. The warning is logged
                // only when fail returns true, and the branch ends either way.
                if (((FailureCallback) this.target).fail(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 1:
                ServiceCallbackHandler handler = (ServiceCallbackHandler) this.target;
                handler.callback.setResult(new ResultHolder(4));
                return;
            case 2:
                // Resets this thread's priority before running the target, so the target runs at
                // default priority whatever the thread had before.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                ((Runnable) this.target).run();
                return;
            case 3:
                BackgroundTransitionTask task = (BackgroundTransitionTask) this.target;
                MeasurementHostHolder holder = task.holder;
                long eventTime = task.eventTime;
                long elapsedTime = task.elapsedTime;
                holder.host.assertReady();
                holder.host.core.logger().verbose.log("Application going to the background");
                holder.host.core.storage().backgroundFlag.set(true);
                Bundle bundle = new Bundle();
                if (!holder.host.core.config.isSessionTrackingDisabled()) {
                    // This runs only when session tracking is enabled. When tracking is disabled,
                    // the event below carries an empty bundle.
                    holder.host.session.timer.cancel();
                    if (holder.host.core.config.isEnabled(null, ExperimentFlags.TRACK_ENGAGEMENT)) {
                        // Report the time spent since the last update as engagement time.
                        SessionState session = holder.host.session;
                        // Engagement time is elapsedTime minus the previous update; for example, a
                        // previous update of 1000 and elapsedTime 4000 give _et 3000. Storing
                        // elapsedTime as lastUpdate makes the next report count from this moment.
                        long previous = session.lastUpdate;
                        session.lastUpdate = elapsedTime;
                        bundle.putLong("_et", elapsedTime - previous);
                        com.google.android.gms.measurement.internal.f_2.x(holder.host.core.screens().current(true), bundle, true);
                    } else {
                        reportedEngagement = false;
                    }
                    holder.host.session.update(false, reportedEngagement, elapsedTime);
                }
                // Logged in every case, with the task's event time, whether or not the
                // session-tracking block ran.
                holder.host.core.events().logEvent("auto", "_ab", eventTime, bundle);
                return;
            case 4:
                WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
                // Holding the holder's lock keeps the held check, the clearing of references and
                // the release together, so no other code that locks on the same object can run
                // between them.
                synchronized (wakeLockHolder.lock) {
                    if (wakeLockHolder.isHeld()) {
                        String tag = String.valueOf(wakeLockHolder.tag);
                        Log.e("WakeLock", tag.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.clearReferences();
                        // Still held: drop the count to one and release the last reference.
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.refCount = 1;
                            wakeLockHolder.release(0);
                            return;
                        }
                        return;
                    }
                    return;
                }
            default:
                ReleasableHolder releasableHolder = (ReleasableHolder) this.target;
                synchronized (releasableHolder.lock) {
                    // Read under the lock; a null resource means nothing is released and the
                    // branch simply ends.
                    ReleasableResource resource = releasableHolder.resource;
                    if (resource != null) {
                        resource.release();
                    }
                }
        }
    }
}
