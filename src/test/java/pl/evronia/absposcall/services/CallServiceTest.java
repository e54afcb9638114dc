/*
 * Tests CallService against StandInBackend, a local server that holds one active user ("7:anna")
 * and one inactive user ("7:ola") and records each call report it receives. login goes through the
 * app's repository and caches the user from the answer. The service is created through
 * Robolectric, phone-state broadcasts are delivered by draining the main looper, and awaitReports
 * polls the backend's report list. Tests that reach the backend call start(app) before logging in,
 * and the backend is closed after every test.
 */
package pl.evronia.absposcall.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.List;

import backend.StandInBackend;
import network.ApiService;
import network.RepositoryImpl;
import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.data.models.UserLoginData;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    private static final String NUMBER = "+48 600 100 200";
    private final CallApplication app = (CallApplication) RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test, so each test gets a fresh backend with no reports.
     */
    private final StandInBackend backend = new StandInBackend().addUser("7:anna", "secret", true).addUser("7:ola", "pass", false);

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void serviceRunsInForegroundAndListensToPhoneStateUntilDestroyed() {
        // start only records the intent in the shadow; the service is then built from that
        // recorded intent, and create() runs its onCreate.
        CallService.start(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CallService.class.getName(), started.getComponent().getClassName());
        ServiceController<CallService> controller = Robolectric.buildService(CallService.class, started).create();
        CallService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(CallService.CHANNEL_ID));
        // The service's delegate receiver must be registered for the phone-state action while the
        // service lives, and destroy must unregister it.
        assertTrue(listens(service.delegate));
        controller.destroy();
        assertFalse(listens(service.delegate));
    }

    @Test
    public void ringingCallIsReportedForTheCachedActiveUser() throws Exception {
        backend.start(app);
        login("7:anna", "secret");
        // Creating the service is enough to report calls; it does not have to be started through
        // start().
        Robolectric.buildService(CallService.class).create();
        send(ringing(NUMBER));
        JsonObject report = awaitReports(1).get(0);
        assertEquals("7:anna", report.get("username").getAsString());
        assertEquals(NUMBER, report.get("phoneNumber").getAsString());
    }

    @Test
    public void onlyAnActiveCachedUserIsReportedOncePerRinging() throws Exception {
        backend.start(app);
        Robolectric.buildService(CallService.class).create();
        // Expected outcome of the sequence: "+48 1" (no user) and "+48 2" (inactive user) produce
        // nothing; the first "+48 3" is reported, the repeat while still ringing is not, IDLE ends
        // the call, and the last ringing is reported. That makes two reports.
        send(ringing("+48 1")); // no cached user
        login("7:ola", "pass");
        send(ringing("+48 2")); // inactive user
        login("7:anna", "secret");
        send(ringing("+48 3"));
        send(ringing("+48 3")); // the same call still ringing
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        send(ringing("+48 3")); // a new call
        List<JsonObject> reports = awaitReports(2);
        // awaitReports returns the backend's own list, so running the looper for another half
        // second lets a wrongly sent third report appear before the size is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, reports.size());
        for (JsonObject report : reports) {
            assertEquals("+48 3", report.get("phoneNumber").getAsString());
        }
        // The graph keeps one CallSettings of this application.
        assertSame(app.component.callSettingsProvider.get(), app.component.callSettingsProvider.get());
        assertSame(app, app.component.callSettingsProvider.get().application);
    }

    /** Logs in through the app's repository and caches the user the answer gives, as the login screen does. */
    private void login(String username, String password) throws Exception {
        RepositoryImpl repository = (RepositoryImpl) app.component.repositoryProvider.get();
        // blockingGet waits on the test thread for the backend's answer before the response is
        // saved.
        repository.saveLoginResponse(((ApiService) repository.api).login(
                "https://api.service.example:443/api/integration/login", new UserLoginData(username, password)).blockingGet());
        app.component.userCacheProvider.get().put("user_cache_key", repository.userData(username));
    }

    /**
     * sendBroadcast only queues the delivery; idling the main looper delivers it before the next
     * step, which keeps the calls in order.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches by identity, so only the service's own receiver instance counts, and only when its
     * filter has the phone-state action.
     */
    private boolean listens(BroadcastReceiver receiver) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver == receiver && wrapper.intentFilter.hasAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
                return true;
            }
        }
        return false;
    }

    private static Intent ringing(String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }

    /**
     * Reports arrive off the main thread, so the loop uses wall-clock time: it advances the looper
     * in 50 ms steps for up to 10 s. It returns the list even if fewer reports arrived, so the
     * caller's size or index checks fail in that case.
     */
    private List<JsonObject> awaitReports(int count) {
        for (long end = System.currentTimeMillis() + 10_000; backend.callReports.size() < count
                && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return backend.callReports;
    }
}
