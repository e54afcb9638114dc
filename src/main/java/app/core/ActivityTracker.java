/*
 * Counts the app's activities once this is registered with an Application for lifecycle callbacks.
 * Each created activity joins the list, and its entry leaves when it is destroyed. Start/stop and
 * resume/pause move two counters up and down in pairs, so each counter tells how many activities
 * sit between those two events.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Weak references keep this list from holding an activity in memory after the platform has let
     * it go.
     */
    public final List<WeakReference<Activity>> activities = new ArrayList();
    public int resumedCount;
    public int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activities.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        for (WeakReference<Activity> weakReference : this.activities) {
            // The match is by identity, not equals, so only the same Activity instance counts.
            if (weakReference.get() != null && weakReference.get() == activity) {
                this.activities.remove(weakReference);
                // Returning right after remove ends the for-each before its iterator touches the
                // changed list, which would throw ConcurrentModificationException; only the first
                // match goes.
                return;
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.resumedCount--;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.resumedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.startedCount--;
    }
}
