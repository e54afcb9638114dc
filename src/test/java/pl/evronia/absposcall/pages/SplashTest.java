/*
 * Robolectric tests of SplashActivity's start-up flow. launch builds the activity from the
 * package's launch intent and drives it through setup, and the tests then advance the main looper
 * by two seconds so a delayed navigation can fire. Afterwards they check which activity and
 * service were started through the ShadowApplication queues, which hand out each started intent
 * once. The cached-user helper puts a UserData under "user_cache_key" before launching, so the
 * splash sees a logged-in user.
 */
package pl.evronia.absposcall.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.databinding2.LoadingBinding;
import appmanager.AppManagerImpl;
import kotlin.Pair;
import pl.evronia.absposcall.R;
import pl.evronia.absposcall.app.AppState;
import pl.evronia.absposcall.app.CallApplication;
import pl.evronia.absposcall.data.models.UserData;
import pl.evronia.absposcall.services.CallService;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final CallApplication app = (CallApplication) RuntimeEnvironment.getApplication();

    /**
     * Uses the launcher intent so the activity gets the same intent it would get from the home
     * screen; setup() runs it through create, start, resume and visible before returning it.
     */
    private SplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return (SplashActivity) Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * The cache must be filled before launch, because these tests expect the splash to choose its
     * route from the cached user. Both active and inactive users must reach HomeActivity. The
     * shadow is returned so the caller can check for the service start.
     */
    private ShadowApplication startWithCachedUser(boolean active) {
        app.getComponent().userCacheProvider.get().put("user_cache_key", new UserData("7:anna", "t", active));
        SplashActivity splash = launch();
        // Nothing has been started before this point, so the navigation is posted with a delay of
        // at most two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowApplication shadow = shadowOf(app);
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // only newer starts.
        assertEquals(HomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing() && splash.navigatedHome);
        return shadow;
    }

    @Test
    public void freshInstallShowsProgressAndStatusThenOpensLogin() {
        // Registered before launch so every posted value is recorded, including the empty string
        // posted first.
        List<String> posted = new ArrayList<>();
        ((AppManagerImpl) app.getAppManager()).statusText.observeForever(posted::add);
        SplashActivity splash = launch();
        LoadingBinding binding = (LoadingBinding) splash.getBinding();
        assertEquals(Arrays.asList("", app.getString(R.string.start_app), app.getString(R.string.init_app)), posted);
        assertEquals(app.getString(R.string.init_app), binding.versionText.getText().toString());
        assertEquals(View.VISIBLE, binding.progressBar.getVisibility());
        assertEquals(View.GONE, binding.actionButton.getVisibility());
        // No activity has started yet, because the main looper has not been advanced.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing() && splash.navigatedToLogin);
        // With no cached user, no service is started.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void cachedActiveUserOpensHomeAndStartsCallService() {
        // An active user (true as the third UserData argument) must also start CallService.
        Intent service = startWithCachedUser(true).getNextStartedService();
        assertEquals(CallService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void cachedInactiveUserOpensHomeWithoutService() {
        assertNull(startWithCachedUser(false).getNextStartedService());
    }

    @Test
    public void stateSixShowsButtonWhichOpensLoginOnce() {
        SplashActivity splash = launch();
        LoadingBinding binding = (LoadingBinding) splash.getBinding();
        // Posts the seventh AppState constant with a null second element straight into the
        // manager's LiveData, bypassing the timed flow.
        splash.appManager.appState.setValue(new Pair<>(AppState.values()[6], null));
        assertEquals(View.GONE, binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, binding.actionButton.getVisibility());
        binding.actionButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // setupViews' observers are gone (adapters of the same function are equal), and the flag stays set
        assertFalse(splash.appManager.appState.hasObservers() || splash.appManager.statusText.hasObservers());
        // Advancing past the delay after the click must start nothing more, so login opens only
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(splash.navigatedToLogin);
    }
}
