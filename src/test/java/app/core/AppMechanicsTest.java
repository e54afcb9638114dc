/*
 * Tests three pieces of app infrastructure under Robolectric. First, the activity tracker that the
 * app manager exposes: started and resumed counts follow lifecycle moves, and the list of
 * activities loses an activity once it is destroyed. Second, the Timber tree planted at startup,
 * which lets only info and warn messages reach Android's log. Third, a compose transformer that
 * runs upstream work on an RxJava io thread and delivers results on the main looper.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.base.AppComponentProvider;
import io.reactivex.Observable;
import pl.evronia.absposcall.pages.SplashActivity;
import timber.log.Timber;

/** The application's activity tracker and log tree, and the io/main scheduling transformer. */
@RunWith(RobolectricTestRunner.class)
public class AppMechanicsTest {
    @Test
    public void trackerCountsStartedAndResumedActivitiesAndDropsDestroyedOnes() {
        // The tracker is reached through the running application object, so it sees every activity
        // Robolectric builds in this test.
        ActivityTracker tracker = ((AppComponentProvider) RuntimeEnvironment.getApplication()).getAppManager().activityTracker;
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // After setup() the single splash activity counts once as started and once as resumed.
        assertEquals(1, tracker.startedCount);
        assertEquals(1, tracker.resumedCount);
        // The list entries are references, so get() is needed to compare against the live
        // activity.
        assertSame(splash.get(), tracker.activities.get(0).get());
        // Pausing drops the resumed count and stopping drops the started count; both are back to
        // zero before destroy.
        splash.pause().stop();
        assertEquals(0, tracker.startedCount);
        assertEquals(0, tracker.resumedCount);
        splash.destroy();
        assertTrue(tracker.activities.isEmpty());
    }

    @Test
    public void plantedLogTreePassesInfoAndWarnOnly() {
        // The tree must already be planted by the application before the test logs anything.
        assertTrue(Timber.forest().stream().anyMatch(t -> t instanceof FilteredLogTree));
        ShadowLog.clear();
        Timber.tag("T67").v("verbose");
        Timber.tag("T67").d("debug");
        Timber.tag("T67").i("info");
        Timber.tag("T67").w("warn");
        Timber.tag("T67").e("error");
        // distinct() collapses repeated entries, so the list shows which messages got through; the
        // next line checks every recorded entry's level.
        List<String> logged = ShadowLog.getLogsForTag("T67").stream().map(l -> l.msg).distinct().collect(Collectors.toList());
        assertEquals(List.of("info", "warn"), logged);
        assertTrue(ShadowLog.getLogsForTag("T67").stream().allMatch(l -> l.type == Log.INFO || l.type == Log.WARN));
    }

    @Test
    public void transformerSubscribesOnIoAndDeliversOnMain() throws Exception {
        List<String> threads = new ArrayList<>();
        Observable.fromCallable(() -> Thread.currentThread().getName())
                .compose(SchedulingTransformer.INSTANCE)
                .subscribe(upstream -> threads.add(upstream + "|" + Thread.currentThread().getName()));
        // Polls for up to 100 rounds of 20 ms, about 2 seconds, idling the main looper each round
        // so the result posted there is delivered.
        for (int i = 0; i < 100 && threads.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, threads.size());
        // RxCachedThreadScheduler is the name prefix of RxJava's io scheduler threads, so the
        // callable ran there.
        assertTrue(threads.get(0), threads.get(0).startsWith("RxCachedThreadScheduler"));
        // The part after "|" is the subscriber's thread, which must be the main looper's thread.
        assertTrue(threads.get(0).endsWith("|" + Looper.getMainLooper().getThread().getName()));
    }
}
